package app.core.feature.payments.dialogs

/** Only its Listener is named (by the payment options screen, which implements it). */
class InputDialog {
    /** Events of the payment input dialog. */
    interface Listener
}
