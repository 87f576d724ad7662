/*
 * Holds a gift-card registration reply that Gson fills from its snake_case keys. Equality, hashing
 * and toString cover all seven constructor fields, so two replies match only when every field
 * matches.
 */
package com.welbevia.welbevia.ucshared.models.gift_card

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel
import com.welbevia.welbevia.ucshared.models.TextModel

/**
 * Parsed server reply to registering a gift card. Every property is private; callers read whether
 * it worked, its message (the title) and the card's id through the functions below.
 */
class RegisterGiftCardResponseModel(
    @SerializedName("is_valid") private val isValid: Boolean,
    @SerializedName("validation_errors") private var validationErrors: List<Any>?,
    @SerializedName("title") private val title: TextModel?,
    @SerializedName("desc") private val desc: TextModel?,
    @SerializedName("action") private val action: TextModel?,
    @SerializedName("is_coupon_applied") private val isCouponApplied: Boolean,
    @SerializedName("gift_card_id") private val giftCardId: String?
) : ResponseBaseModel() {

    /**
     * Reports only the is_valid flag; validation_errors plays no part in the result.
     */
    fun isSuccess() = isValid

    fun getMessage() = title

    /**
     * Returns gift_card_id, which is null when the reply carried no card id.
     */
    fun getCardNumber() = giftCardId

    /**
     * Compares fields in constructor order, and nullable lists and TextModels use their own
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegisterGiftCardResponseModel) return false

        if (isValid != other.isValid) return false
        if (validationErrors != other.validationErrors) return false
        if (title != other.title) return false
        if (desc != other.desc) return false
        if (action != other.action) return false
        if (isCouponApplied != other.isCouponApplied) return false
        if (giftCardId != other.giftCardId) return false

        return true
    }

    /**
     * Mixes fields in the same order as equals with a factor of 31, where booleans count as 1 or 0
     * and nulls count as 0. For example, with isValid true and everything else null or false, the
     * result goes 1, 31, 961, 29791, 923521, 28629151 and ends at 887503681.
     */
    override fun hashCode(): Int {
        var result = if (isValid) 1 else 0
        result = 31 * result + (validationErrors?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (desc?.hashCode() ?: 0)
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + (if (isCouponApplied) 1 else 0)
        result = 31 * result + (giftCardId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RegisterGiftCardResponseModel(isValid=$isValid, validationErrors=$validationErrors, title=$title, desc=$desc, action=$action, isCouponApplied=$isCouponApplied, giftCardId=$giftCardId)"
    }
}
