package app.core.feature.payments.sheets

/** Only its Listener is named (by the payment options screen, which implements it). */
class InfoBottomSheet {
    /** Events of the payment info sheet. */
    interface Listener
}
