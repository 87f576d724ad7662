/*
 * Fetches wallet info for a city and exposes it as LiveData, alongside a loading flag.
 * fetchWalletInfo builds a request carrying device and app version details and sets the flag true;
 * the response callbacks clear it. Only a success maps the response through UcWalletMapper and
 * publishes the result.
 */
package com.welbevia.welbevia.core.wallet_new

import androidx.lifecycle.MutableLiveData
import com.welbevia.postoffice.client.ResponseCallback
import com.welbevia.postoffice.client.ResponseErrorModel
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.core.postbox.RequestContract
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.models.postbox.UcCommonRequestModel
import com.welbevia.welbevia.ucshared.models.postbox.request_models.uc_wallet.wallet_info.request.UcWalletInfoRequestModel
import com.welbevia.welbevia.ucshared.models.postbox.request_models.uc_wallet.wallet_info.response.UcWalletInfoResponseModel
import engine.RequestManager

class UcWalletRepository(val ucWalletMapper: UcWalletMapper) {

    val walletInfoModel: MutableLiveData<WalletInfoModel> = MutableLiveData()
    /**
     * Starts false, so observers see an idle state before any fetch.
     */
    val isWaitingForWalletInfo: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }

    private fun fetchWalletInfoFromServer(cityKey: String) {
        // Raised before the request runs; both onSuccess and onError lower it again.
        isWaitingForWalletInfo.value = true
        UcCommonRequestModel.Builder<UcWalletInfoResponseModel>()
            .withRequestContract(RequestContract.UcWalletInfo())
            .setExposedBody(
                UcWalletInfoRequestModel(
                    0,
                    cityKey,
                    CodeUtil.getDeviceId(UcSharedApplication.context),
                    CodeUtil.getAppVersionName(),
                    CodeUtil.getAppVersionCode()
                )
            )
            .setHeaders(RequestManager.getInstance().headers)
            .setResponseListener(object : ResponseCallback<UcWalletInfoResponseModel> {
                override fun onSuccess(responseModel: UcWalletInfoResponseModel) {
                    isWaitingForWalletInfo.value = false
                    // The loading flag is cleared before the new model is published.
                    walletInfoModel.value = ucWalletMapper.mapResponseModelToModel(responseModel)
                }

                // Errors only end the loading state; walletInfoModel keeps whatever it held
                // before, or stays unset.
                override fun onError(errorModel: ResponseErrorModel) {
                    isWaitingForWalletInfo.value = false
                }
            })
            .build()
            .execute()
    }

    fun fetchWalletInfo(cityKey: String) {
        fetchWalletInfoFromServer(cityKey)
    }
}
