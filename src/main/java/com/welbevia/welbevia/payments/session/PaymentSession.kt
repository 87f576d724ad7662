package com.welbevia.welbevia.payments.session

import android.app.Activity
import com.welbevia.welbevia.payments.paymentsnew.response.PaymentsSubmitOrCreateRequestResponseModel
import com.welbevia.welbevia.ucshared.models.GiftCardContext
import platform.core.modules.payments.PaymentsConfig
import java.lang.ref.WeakReference

/** How a flow ends a payment: what happens on success and on failure. */
interface PaymentResultHandler {
    fun onPaymentSuccess(activity: Activity, requestId: String?)
    fun onPaymentFailure(activity: Activity, requestId: String?, message: String?)
}

/** One payment of a request, from its screen: the outcome is handed to the flow's result handler. */
class PaymentSession(
    activity: Activity,
    val config: PaymentsConfig,
    val requestId: String?,
    val giftCardContext: GiftCardContext?,
    private val handler: PaymentResultHandler
) {
    private val activityRef = WeakReference(activity)
    var isActive = false
        private set

    fun init() {
        isActive = true
    }

    /** "success" or "charged" succeed; anything else fails. Only the first outcome of a session counts. */
    fun onPaymentResult(status: String, message: String?, response: PaymentsSubmitOrCreateRequestResponseModel?) {
        val activity = activityRef.get() ?: return
        if (!isActive) return
        isActive = false
        val id = response?.requestId ?: requestId
        if (status == "success" || status == "charged") handler.onPaymentSuccess(activity, id)
        else handler.onPaymentFailure(activity, id, message)
    }
}
