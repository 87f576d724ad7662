package app.core.feature.payments.sheets

/** Only its Listener is named (by the payment options screen, which implements it). */
class DetailsBottomSheet {
    /** Events of the payment details sheet. */
    interface Listener
}
