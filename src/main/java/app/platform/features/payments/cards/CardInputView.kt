package app.platform.features.payments.cards

/** Only its Listener is named (by the payment options screen, which implements it). */
class CardInputView {
    /** Events of the card input view. */
    interface Listener
}
