/*
 * Loads the wallet ledger for one city as numbered pages. loadInitial asks the wallet-info request
 * contract for page 0, and loadAfter asks for each following key. Both build the same request body
 * with the device id and app version, and attach the RequestManager headers. Each response is
 * mapped through UcWalletMapper, and its ledger transactions are handed to the paging callback
 * together with the next page number.
 */
package com.welbevia.welbevia.core.wallet_new

import androidx.paging.PageKeyedDataSource
import com.welbevia.postoffice.client.ResponseCallback
import com.welbevia.postoffice.client.ResponseErrorModel
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.core.postbox.RequestContract
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.models.postbox.UcCommonRequestModel
import com.welbevia.welbevia.ucshared.models.postbox.request_models.uc_wallet.wallet_info.request.UcWalletInfoRequestModel
import com.welbevia.welbevia.ucshared.models.postbox.request_models.uc_wallet.wallet_info.response.UcWalletInfoResponseModel
import engine.RequestManager

internal class WalletPageDataSource(private val cityKey: String,
                                    private val ucWalletMapper: UcWalletMapper
): PageKeyedDataSource<Int, Transaction>() {

    /**
     * Left empty, so nothing is ever loaded before page 0.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Transaction>) {}

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Transaction>) {
        val requestModelBuilder = UcCommonRequestModel.Builder<UcWalletInfoResponseModel>().withRequestContract(RequestContract.UcWalletInfo()).setExposedBody(
            UcWalletInfoRequestModel(
                0, cityKey, CodeUtil.getDeviceId(UcSharedApplication.context),
                CodeUtil.getAppVersionName(), CodeUtil.getAppVersionCode()))
        requestModelBuilder.setHeaders(RequestManager.getInstance().headers).setResponseListener(object : ResponseCallback<UcWalletInfoResponseModel> {
            override fun onSuccess(responseModel: UcWalletInfoResponseModel) {
                // A missing ledger or transaction list is treated as an empty list.
                val transactions = ucWalletMapper.mapResponseModelToModel(responseModel).ledger?.transactions ?: listOf()
                // Passes no previous key and next key 1, so the first follow-up request asks for
                // page 1. An empty first page never reaches onResult, so the list receives no
                // initial data.
                if(transactions.isNotEmpty()) { callback.onResult(transactions, null, 1) }
            }

            // Errors end the load without calling the callback.
            override fun onError(errorModel: ResponseErrorModel) {}
        }).build().execute()
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Transaction>) {
        val requestModelBuilder = UcCommonRequestModel.Builder<UcWalletInfoResponseModel>().withRequestContract(RequestContract.UcWalletInfo()).setExposedBody(
            UcWalletInfoRequestModel(
                params.key, cityKey, CodeUtil.getDeviceId(UcSharedApplication.context),
                CodeUtil.getAppVersionName(), CodeUtil.getAppVersionCode()))
        requestModelBuilder.setHeaders(RequestManager.getInstance().headers).setResponseListener(object : ResponseCallback<UcWalletInfoResponseModel> {
            override fun onSuccess(responseModel: UcWalletInfoResponseModel) {
                val transactions = ucWalletMapper.mapResponseModelToModel(responseModel).ledger?.transactions?:listOf()
                // For example, key 3 delivers page 3 and hands on key 4. An empty page skips
                // onResult, so no further key follows from it.
                if(transactions.isNotEmpty()) { callback.onResult(transactions, params.key + 1) }
            }

            override fun onError(errorModel: ResponseErrorModel) {}
        }).build().execute()
    }
}
