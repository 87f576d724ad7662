/*
 * Gson target for a gift card list response: the gift card items plus an untyped metadata list,
 * each null when the key is absent.
 */
package com.welbevia.welbevia.core.gift_card.models

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel

data class AllGiftCardResponseModel(
    @SerializedName("gift_cards") val giftCardList: List<GiftCardItemModel>? = null,
    @SerializedName("data") val metaData: List<Any>? = null
) : ResponseBaseModel()
