/*
 * Bundles everything about a trial subscription offer: a message, subscription info, card data and
 * bottom sheet data, mapped from JSON and carried as a single Parcelable. Parcelling nests:
 * writeToParcel writes each nested object through its own writeToParcel, and the parcel
 * constructor rebuilds them in the same order.
 */
package com.welbevia.welbevia.core.review.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.extras.TrialSubscriptionBottomSheetData

data class TrialSubscriptionData(
    @SerializedName("message") val message: String?,
    @SerializedName("subscription_info") val subscription_info: SubscriptionInfo?,
    @SerializedName("trial_subscription_card_data") val trial_subscription_card_data: TrialSubscriptionCardData?,
    @SerializedName("trial_subscription_bottom_sheet_data")
    val trial_subscription_bottom_sheet_data: TrialSubscriptionBottomSheetData?
) : Parcelable {
    /**
     * Reads the message first, then the three nested objects, each with its own class loader so
     * their creators can be found.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(SubscriptionInfo::class.java.classLoader),
        parcel.readParcelable(TrialSubscriptionCardData::class.java.classLoader),
        parcel.readParcelable(TrialSubscriptionBottomSheetData::class.java.classLoader)
    )

    /**
     * Order must stay message, subscription info, card data, bottom sheet data, since the parcel
     * constructor reads by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeParcelable(subscription_info, flags)
        parcel.writeParcelable(trial_subscription_card_data, flags)
        parcel.writeParcelable(trial_subscription_bottom_sheet_data, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrialSubscriptionData> {
        override fun createFromParcel(parcel: Parcel): TrialSubscriptionData {
            return TrialSubscriptionData(parcel)
        }

        override fun newArray(size: Int): Array<TrialSubscriptionData?> {
            return arrayOfNulls(size)
        }
    }
}
