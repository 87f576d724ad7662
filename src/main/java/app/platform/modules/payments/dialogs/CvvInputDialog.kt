package app.platform.modules.payments.dialogs

/** Only its Listener is named (by the payment options screen, which implements it). */
class CvvInputDialog {
    /** The CVV of the chosen saved card was entered. */
    interface Listener {
        fun onCvvEntered(cvv: String?)
    }
}
