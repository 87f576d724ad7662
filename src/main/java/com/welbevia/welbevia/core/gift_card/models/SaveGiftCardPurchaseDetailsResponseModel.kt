/*
 * Gson target for the result of saving gift card purchase details: validity, validation errors,
 * payment URL, payment-screen flag and purchase context.
 */
package com.welbevia.welbevia.core.gift_card.models

import app.modules.features.commerce.giftcards.models.GiftCardPurchaseContext
import app.modules.features.shared.validation.ValidationError
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel

data class SaveGiftCardPurchaseDetailsResponseModel(
    @SerializedName("is_valid")
    val isValid: Boolean = false,
    @SerializedName("validation_errors") val validationErrors: List<ValidationError>? = emptyList(),
    @SerializedName("payment_url") val paymentUrl: String? = null,
    @SerializedName("usePaymentOptionsScreenV2") val usePaymentOptionsScreenV2: Boolean? = null,
    @SerializedName("gift_card_purchase_context") val giftCardPurchaseContext: GiftCardPurchaseContext? = null
) : ResponseBaseModel()
