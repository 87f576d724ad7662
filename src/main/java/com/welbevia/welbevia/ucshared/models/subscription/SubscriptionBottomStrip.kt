/*
 * Describes a bottom strip's text and background colors plus its normal and max-discount action
 * texts, filled by Gson and parcelled by hand. All four fields are nullable strings, so
 * writeString and readString carry nulls through the round trip. The companion object itself is
 * the CREATOR that Android looks up, and it builds instances through the Parcel constructor.
 */
package com.welbevia.welbevia.ucshared.models.subscription

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubscriptionBottomStrip(
        @SerializedName("text_color") val textColor: String?,
        @SerializedName("bg_color") val bgColor: String?,
        @SerializedName("action_text") val actionText: String?,
        @SerializedName("max_discount_action_text") val maxDiscountActionText: String?
                             ) : Parcelable {
    /**
     * Reads strings in the order writeToParcel writes them: text color, background, action, then
     * max discount.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(textColor)
        parcel.writeString(bgColor)
        parcel.writeString(actionText)
        parcel.writeString(maxDiscountActionText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionBottomStrip> {
        override fun createFromParcel(parcel: Parcel): SubscriptionBottomStrip {
            return SubscriptionBottomStrip(parcel)
        }

        override fun newArray(size: Int): Array<SubscriptionBottomStrip?> {
            return arrayOfNulls(size)
        }

    }

}
