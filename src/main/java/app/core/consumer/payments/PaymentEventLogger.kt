package app.core.consumer.payments

import android.content.Context
import com.welbevia.welbevia.ucshared.log.UcSharedLogger

/** The payment flow's own event log: milestones of one payment, kept in order and written to the app log. */
object PaymentEventLogger {
    val events = mutableListOf<String>()

    fun logEvent(context: Context, event: String) {
        events.add(event)
        UcSharedLogger.logInfo(context, "payment event: $event")
    }

    fun trackEvent(name: String, isRevenue: Boolean, serviceName: String?, amount: Int, quantity: Int) {
        events.add(name)
        UcSharedLogger.logInfo(this, "payment event: $name $serviceName revenue=$isRevenue amount=$amount quantity=$quantity")
    }
}
