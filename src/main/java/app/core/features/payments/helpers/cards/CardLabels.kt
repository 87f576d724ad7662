package app.core.features.payments.helpers.cards

import com.welbevia.welbevia.payments.models.CardUtil

/** The label of a card number: its brand ("" when unknown). */
object CardLabels {
    @JvmStatic
    fun getLabel(cardNumber: String?): String = CardUtil.getCardBrand(cardNumber)
}
