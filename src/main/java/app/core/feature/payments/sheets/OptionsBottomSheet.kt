package app.core.feature.payments.sheets

/** Only its Listener is named (by the payment options screen, which implements it). */
class OptionsBottomSheet {
    /** Events of the payment options sheet. */
    interface Listener
}
