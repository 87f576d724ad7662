package com.welbevia.welbevia.ucshared.models.subscription

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * What membership gives in a category (its discount: a RewardType name and its value) and how the
 * create-request screen shows it: the nudge bar's colours and texts ({{DISCOUNT}} in nudgeText is
 * filled in), its two-colour gradient and the colour of member prices. Read by CreateRequestActivity.
 */
@Parcelize
data class SubscriptionBenefits(
    @SerializedName("discount") val discount: Discount
) : Parcelable {

    @Parcelize
    data class Discount(
        @SerializedName("discount_type") val discountType: String = "",
        @SerializedName("discount_value") val discountValue: Int = 0
    ) : Parcelable

    @Parcelize
    data class Nudge(
        @SerializedName("background_color") val backgroundColor: String?,
        @SerializedName("text_color") val textColor: String?,
        @SerializedName("subscribed_text") val subscribedText: String?,
        @SerializedName("nudge_text") val nudgeText: String = ""
    ) : Parcelable

    @Parcelize
    data class Gradient(@SerializedName("colors") val colors: List<String>?) : Parcelable

    @Parcelize
    data class MemberPriceColor(@SerializedName("color") val color: String) : Parcelable
}
