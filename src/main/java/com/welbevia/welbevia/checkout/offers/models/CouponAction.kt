package com.welbevia.welbevia.checkout.offers.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The CTA of an offer/coupon row: its label and the action it runs (apply, remove, view). */
@Parcelize
data class CouponAction(
    @SerializedName("text") val text: String?,
    @SerializedName("action_type") val actionType: String?
) : Parcelable
