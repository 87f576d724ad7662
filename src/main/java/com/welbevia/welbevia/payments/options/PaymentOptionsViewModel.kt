package com.welbevia.welbevia.payments.options

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.welbevia.welbevia.payments.models.PaymentsActivityModel
import com.welbevia.welbevia.payments.paymentsnew.deserializer.PaymentsItemBaseModel
import com.welbevia.welbevia.payments.paymentsnew.response.EligibilityData
import com.welbevia.welbevia.payments.paymentsnew.response.PaymentOptionEligibilityResponseModel
import com.welbevia.welbevia.payments.paymentsnew.response.PaymentsSubmitOrCreateRequestResponseModel
import com.welbevia.welbevia.payments.paymentsnew.response.WalletModel
import com.welbevia.welbevia.payments.session.PaymentSession
import com.welbevia.welbevia.ucshared.log.UcSharedLogger
import com.welbevia.welbevia.ucshared.network.builders.ApiCallback
import com.welbevia.welbevia.ucshared.network.builders.ApiRequest
import com.welbevia.welbevia.ucshared.network.builders.ApiRequestBuilder
import com.welbevia.welbevia.ucshared.toast.ToastManager
import org.json.JSONObject
import platform.core.modules.payments.PaymentsConfig

/**
 * The payment step of a checkout: creating the request for a mode (cash), the submitted payment's
 * outcome through the payment session, wallet readiness and eligibility.
 */
class PaymentOptionsViewModel(private val config: PaymentsConfig) : ViewModel() {

    /** A wallet's state as the wallet check reads it. */
    class WalletStatus(val isReady: Boolean, val message: String?)

    val paymentEvents = MutableLiveData<PaymentOptionsEvent>()
    val redirectUrl = MutableLiveData<String>()
    val paymentStatus = MutableLiveData<String>()
    val loaderState = MutableLiveData<Boolean>()
    val eligibilityResponse = MutableLiveData<Map<String?, EligibilityData>>()
    val createRequestResponse = MutableLiveData<PaymentsSubmitOrCreateRequestResponseModel>()
    var eligibilityMap: Map<String?, EligibilityData> = emptyMap()
    var walletStatus: WalletStatus? = null
    var amountToPay = 0.0
    var paymentSession: PaymentSession? = null
    private var activityModel: PaymentsActivityModel? = null
    private var submitResponse: PaymentsSubmitOrCreateRequestResponseModel? = null

    fun initPaymentSession() {
        paymentSession?.init()
    }

    fun setPaymentsActivityModel(model: PaymentsActivityModel) {
        activityModel = model
    }

    fun setSubmitResponse(response: PaymentsSubmitOrCreateRequestResponseModel) {
        submitResponse = response
    }

    fun proceedWithWallet() {
        paymentStatus.value = "wallet_ready"
    }

    /** Creates the booking for the pre-request paid by the mode (cash: nothing to pay now). */
    fun createRequest(creditApplied: Boolean, couponCode: String?, paymentMode: String, preRequestId: String?) {
        loaderState.value = true
        ApiRequestBuilder<Map<String, Any?>>().setRequest(Endpoint("/v2/growth/checkout/createRequest"))
            .setBody(mapOf("pre_request_id" to preRequestId, "payment_mode" to paymentMode, "credit_applied" to creditApplied,
                "coupon_code" to couponCode))
            .setCallback(object : ApiCallback {
                override fun onSuccess(data: String) {
                    loaderState.value = false
                    createRequestResponse.value = Gson().fromJson(data, PaymentsSubmitOrCreateRequestResponseModel::class.java)
                }

                override fun onError(code: Int, message: String?) {
                    loaderState.value = false
                    ToastManager.getInstance().show(message)
                }
            }).build().execute()
    }

    /**
     * The created request's payment: a payment page is opened; a request without a gateway
     * transaction has nothing left to pay and succeeds; otherwise the gateway is awaited.
     */
    fun submitPayment(paymentId: String?, requestId: String?, gatewayId: Int, transactionId: String?, userSubscriptionId: String?,
                      carePackageId: String?, userVoucherId: String?, paymentChecksum: String?) {
        val response = submitResponse
        when {
            response?.paymentUrl != null -> redirectUrl.value = response.paymentUrl
            transactionId == null -> onPaymentResult("success", false, null, null, null, null, response)
            else -> paymentStatus.value = "pending"
        }
    }

    /** The gateway's outcome goes to the payment session; any error counts as failed. */
    fun onPaymentResult(status: String, error: Boolean, errorMessage: String?, responseJson: JSONObject?, txnId: String?,
                        option: PaymentsItemBaseModel?, model: PaymentsSubmitOrCreateRequestResponseModel?) {
        val outcome = if (error) "failed" else status
        paymentSession?.onPaymentResult(outcome, errorMessage, model ?: submitResponse)
        paymentStatus.value = outcome
    }

    fun resetPaymentState() {
        submitResponse = null
        loaderState.value = false
    }

    fun logDortarixPayload(payload: String?) {
        UcSharedLogger.logDebug(this, "gateway payload: ${payload ?: "none"}")
    }

    /** Asks whether the wallets may pay the amount; the answer (by payment method) comes on eligibilityResponse. */
    fun checkWalletEligibility(amount: Double, cityKey: String?, gatewayId: Int?) {
        ApiRequestBuilder<Map<String, Any?>>().setRequest(Endpoint("/v2/monet/customers/checkWalletEligibility"))
            .setBody(mapOf("amount" to amount, "city_key" to cityKey, "gateway_id" to gatewayId, "app_version" to config.getAppVersion()))
            .setCallback(object : ApiCallback {
                override fun onSuccess(data: String) {
                    val map = PaymentOptionEligibilityResponseModel.fromJson(JSONObject(data)).eligibility.orEmpty().associateBy { it.paymentMethod }
                    eligibilityMap = map
                    eligibilityResponse.value = map
                }

                override fun onError(code: Int, message: String?) {
                    eligibilityMap = emptyMap()
                    eligibilityResponse.value = eligibilityMap
                }
            }).build().execute()
    }

    /** A wallet with no eligibility entry may pay; one with an entry pays only when eligible. */
    fun isEligible(option: PaymentsItemBaseModel?): Boolean {
        val method = (option as? WalletModel)?.paymentOptionKeyData?.optionsArrayList?.firstOrNull()?.paymentMethod
        return eligibilityMap[method]?.isEligible ?: true
    }

    /** The address saved on the address screen during payment. */
    fun handleSavedAddressResult(addressJson: String, isSaved: String) {
        UcSharedLogger.logDebug(this, "address saved during payment ($isSaved): $addressJson")
    }

    private class Endpoint(override val path: String) : ApiRequest

    class Factory(private val config: PaymentsConfig) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = PaymentOptionsViewModel(config) as T
    }
}
