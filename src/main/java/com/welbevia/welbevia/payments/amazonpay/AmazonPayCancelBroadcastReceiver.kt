/*
 * Passes a cancel broadcast to a PaymentCallback as a failed result with reason amazon_pay_cancel,
 * after hiding progress.
 */
package com.welbevia.welbevia.payments.amazonpay

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import java.lang.ref.WeakReference
import com.welbevia.welbevia.payments.callbacks.PaymentCallback

class AmazonPayCancelBroadcastReceiver(mInterface: PaymentCallback) : BroadcastReceiver() {

    /**
     * Held weakly so the receiver does not keep the callback alive; once it is collected, both
     * calls are skipped.
     */
    private val interfaceRef: WeakReference<PaymentCallback> = WeakReference(mInterface)

    override fun onReceive(oContext: Context, oIntent: Intent) {
        interfaceRef.get()?.showProgress(false)
        interfaceRef.get()?.let {
            it.onPaymentResult("failed", true, "amazon_pay_cancel", null, null)
        }
    }
}
