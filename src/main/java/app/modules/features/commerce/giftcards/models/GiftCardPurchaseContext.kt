package app.modules.features.commerce.giftcards.models

import com.google.gson.annotations.SerializedName

/**
 * The order a gift card purchase opened: what the payment is taken for.
 */
data class GiftCardPurchaseContext(
    @SerializedName("order_id") val orderId: String? = null,
    @SerializedName("amount") val amount: Double = 0.0,
    @SerializedName("currency") val currency: String? = null
)
