package app.client.consumer.payments.offers

/** Only its Listener is named (by the payment options screen, which implements it). */
class OffersAdapter {
    /** Events of the payment offers list. */
    interface Listener
}
