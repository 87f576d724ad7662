package app.modules.features.commerce.giftcards.models

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.checkout.offers.models.GiftCardRedeemItemModel
import com.welbevia.welbevia.core.gift_card.models.GiftCardItemModel

/**
 * The user's gift cards: those they sent, and those they received and may redeem.
 */
data class ApplicableGiftCards(
    @SerializedName("sent") val giftCardItems: List<GiftCardItemModel>? = null,
    @SerializedName("received") val redeemItems: List<GiftCardRedeemItemModel>? = null
)
