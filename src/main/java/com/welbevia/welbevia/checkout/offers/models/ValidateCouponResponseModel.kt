/*
 * Gson target for a coupon validation reply: optional title, description and action texts, plus
 * isCouponApplied, which stays false when is_coupon_applied is missing.
 */
package com.welbevia.welbevia.checkout.offers.models

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel
import com.welbevia.welbevia.ucshared.models.TextModel

data class ValidateCouponResponseModel(
    @SerializedName("title")
    val title: TextModel? = null,
    @SerializedName("desc")
    val desc: TextModel? = null,
    @SerializedName("action")
    val action: TextModel? = null,
    @SerializedName("is_coupon_applied")
    val isCouponApplied: Boolean = false
) : ResponseBaseModel()
