package app.client.consumer.payments.cards

import com.welbevia.welbevia.payments.paymentsnew.models.AddCard

/** Only its Listener is named (by the payment options screen, which implements it). */
class AddCardFragment {
    /** The new card's details were submitted; saveCard: keep it for later payments. */
    interface Listener {
        fun onAddCardSubmit(data: AddCard, saveCard: Boolean)
    }
}
