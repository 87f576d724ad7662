package app.platform.tracking.performance.payment

import android.os.SystemClock
import com.welbevia.welbevia.ucshared.log.UcSharedLogger

/**
 * Times a payment from its start to its result and logs how long it took.
 */
object PaymentCheckoutDelegate {
    private var startedAt = 0L

    @JvmStatic
    fun onPaymentStarted() {
        startedAt = SystemClock.elapsedRealtime()
    }

    @JvmStatic
    fun onPaymentResult() {
        if (startedAt == 0L) return
        UcSharedLogger.logDebug("payment", "gift card payment took ${SystemClock.elapsedRealtime() - startedAt} ms")
        startedAt = 0L
    }
}
