/*
 * Payload behind an accept-referral call to action: an optional deeplink, one category and a list
 * of categories, all nullable. writeToParcel writes the two strings and then the list, and the
 * parcel constructor reads them in that order, pairing createStringArrayList with writeStringList.
 */
package com.welbevia.welbevia.core.referral.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AcceptReferralCtaData(
    @SerializedName("deeplink")
    val deeplink: String?,
    @SerializedName("category")
    val category: String?,
    @SerializedName("categories")
    val categories: ArrayList<String>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deeplink)
        parcel.writeString(category)
        // A null categories list comes back as null, not as an empty list.
        parcel.writeStringList(categories)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AcceptReferralCtaData> {
        override fun createFromParcel(parcel: Parcel): AcceptReferralCtaData {
            return AcceptReferralCtaData(parcel)
        }

        override fun newArray(size: Int): Array<AcceptReferralCtaData?> {
            return arrayOfNulls(size)
        }
    }


}
