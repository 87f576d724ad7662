package app.platform.modules.payments.dialogs

/** Only its Listener is named (by the payment options screen, which implements it). */
class ConfirmationDialog {
    /** Events of the payment confirmation dialog. */
    interface Listener
}
