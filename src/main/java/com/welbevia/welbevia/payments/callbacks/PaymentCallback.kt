package com.welbevia.welbevia.payments.callbacks

import com.welbevia.welbevia.payments.paymentsnew.response.PaymentsSubmitOrCreateRequestResponseModel
import org.json.JSONObject

/**
 * The payment screen as the gateway results reach it (the Amazon Pay completion and cancel
 * receivers): progress on or off, then the outcome of the payment.
 */
interface PaymentCallback {
    fun showProgress(show: Boolean)

    /**
     * status is "success", "failed" (or "false" when the answer could not be read); hasError with
     * errorMessage says why; jsonObject is the gateway's answer and rawResponse its text when it
     * could not be parsed.
     */
    fun onPaymentResult(status: String, hasError: Boolean, errorMessage: String?, jsonObject: JSONObject?, rawResponse: String?,
                        submitResponseModel: PaymentsSubmitOrCreateRequestResponseModel? = null)
}
