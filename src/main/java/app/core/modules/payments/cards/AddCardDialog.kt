package app.core.modules.payments.cards

import com.welbevia.welbevia.payments.paymentsnew.models.AddCard

/** Only its Listener is named (by the payment options screen, which implements it). */
class AddCardDialog {
    /** The card entered in the add-card dialog was submitted; isOneClickEnabled: pay with it in one click next time. */
    interface Listener {
        fun onAddCardSubmitted(card: AddCard, isOneClickEnabled: Boolean)
    }
}
