package app.client.consumer.payments.cards

import com.welbevia.welbevia.payments.paymentsnew.models.StoredCard

/** Only its Listener is named (by the payment options screen, which implements it). */
class SavedCardsFragment {
    /** A saved card was tapped in the saved cards list. */
    interface Listener {
        fun onStoredCardClicked(cardModel: StoredCard)
    }
}
