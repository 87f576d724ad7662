package app.platform.features.payments.sheets

/** Only its Listener is named (by the payment options screen, which implements it). */
class ConfirmBottomSheet {
    /** Events of the confirm sheet. */
    interface Listener
}
