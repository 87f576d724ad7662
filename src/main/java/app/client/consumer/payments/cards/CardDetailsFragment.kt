package app.client.consumer.payments.cards

/** Only its Listener is named (by the payment options screen, which implements it). */
class CardDetailsFragment {
    /** Events of the card details form. */
    interface Listener
}
