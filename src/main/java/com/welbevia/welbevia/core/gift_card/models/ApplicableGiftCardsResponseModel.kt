/*
 * Gson target for the applicable gift cards response: the cards payload and whether registration
 * is enabled, each null when the response omits it.
 */
package com.welbevia.welbevia.core.gift_card.models

import app.modules.features.commerce.giftcards.models.ApplicableGiftCards
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel

data class ApplicableGiftCardsResponseModel(
    @SerializedName("gift_cards") val giftCards: ApplicableGiftCards? = null,
    @SerializedName("is_registration_enabled") val isRegistrationEnabled: Boolean? = null,
) : ResponseBaseModel()
