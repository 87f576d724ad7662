package app.platform.modules.payments.status

/** Only its Listener is named (by the payment options screen, which implements it). */
class StatusHandler {
    /** The request's state changed: finishOnSuccess, the entered detail is complete and the payment may go; pendingMessage, that detail (e.g. the typed UPI id). */
    interface Listener {
        fun onRequestStatusChanged(finishOnSuccess: Boolean, pendingMessage: String?)
    }
}
