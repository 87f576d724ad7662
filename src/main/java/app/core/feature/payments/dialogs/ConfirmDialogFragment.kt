package app.core.feature.payments.dialogs

/** Only its Listener is named (by the payment options screen, which implements it). */
class ConfirmDialogFragment {
    /** Events of the payment confirmation dialog. */
    interface Listener
}
