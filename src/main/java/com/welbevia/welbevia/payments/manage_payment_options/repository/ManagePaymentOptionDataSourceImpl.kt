/*
 * Builds signed payment-option requests and sends them through PostOfficeClient, pairing each with
 * a callback from ManagePaymentOptionsViewModel that wraps the caller's listener. Fetching uses
 * the shared interactor params with an empty JSON body. Removal packs the given identifiers, plus
 * device id and app version name and code, into a request body.
 */
package com.welbevia.welbevia.payments.manage_payment_options.repository

import com.welbevia.postoffice.client.PostOfficeClient
import com.welbevia.welbevia.payments.UcPaymentsInteractor
import com.welbevia.welbevia.payments.manage_payment_options.ManagePaymentOptionsViewModel
import com.welbevia.welbevia.payments.manage_payment_options.UcPaymentsRequestContract
import com.welbevia.welbevia.payments.manage_payment_options.model.DelinkOrRemoveRequest
import com.welbevia.welbevia.payments.manage_payment_options.model.ManagePaymentOptionRequest
import com.welbevia.welbevia.payments.manage_payment_options.model.RemovePaymentModeRequestBody
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.UcSharedApplication
import org.json.JSONObject

class ManagePaymentOptionDataSourceImpl : ManagePaymentOptionDataSource {

    override fun fetchPaymentOptions(
        responseListener: ManagePaymentOptionResponseListener
    ) {
        // The empty JSONObject is the request body; the params map and
        // ManagePaymentOptionsSignature carry everything else.
        val request = ManagePaymentOptionRequest(
            UcPaymentsInteractor.getParams().toMutableMap(),
            JSONObject(),
            UcPaymentsRequestContract.ManagePaymentOptionsSignature()
        )
        PostOfficeClient.execute(request, ManagePaymentOptionsViewModel.paymentOptionsCallback(responseListener))
    }

    override fun removePaymentMode(
        paymentMode: String?,
        upiId: ArrayList<Int>?,
        gatewayId: Int?,
        cardToken: String?,
        walletId: String?,
        customerId: String?,
        responseListener: ManagePaymentOptionResponseListener
    ) {
        val context = UcSharedApplication.getInstance()
        // RemovePaymentModeRequestBody takes its arguments by position, in an order unlike this
        // method's parameters (walletId before cardToken, upiId after customerId), so reordering
        // either list swaps fields without a compile error.
        val delinkOrRemoveRequest = DelinkOrRemoveRequest(
            RemovePaymentModeRequestBody(
                paymentMode,
                gatewayId,
                walletId,
                cardToken,
                customerId,
                upiId,
                CodeUtil.getDeviceId(context),
                CodeUtil.getAppVersionName(),
                CodeUtil.getAppVersionCode()
            ),
            UcPaymentsInteractor.getParams().toMutableMap(),
            UcPaymentsRequestContract.RemovePaymentModeSignature()
        )
        // The listener gets its result only through the delinkCallback wrapper, not from this
        // method directly.
        PostOfficeClient.execute(
            delinkOrRemoveRequest,
            ManagePaymentOptionsViewModel.delinkCallback(responseListener)
        )
    }

}
