/*
 * Holds the data_store block of an accept-invite response as a Parcelable: a referral status, an
 * info section and a header image string. writeToParcel and the parcel constructor must handle the
 * fields in the same order, and CREATOR rebuilds instances and arrays.
 */
package com.welbevia.welbevia.core.referral.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AcceptInviteDataStore(
    @SerializedName("referral_status")
    val referralStatus: ReferralStatusModel?,
    @SerializedName("info_section")
    val referralInfoModel: ReferralInfoSection?,
    @SerializedName("top_header_left_image")
    val headerTopImage: String?
) : Parcelable {

    /**
     * Reads mirror the write order: status, info section, image. Swapping any two would feed one
     * field's bytes to another's reader.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(ReferralStatusModel::class.java.classLoader),
        parcel.readParcelable(ReferralInfoSection::class.java.classLoader),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(referralStatus, flags)
        parcel.writeParcelable(referralInfoModel, flags)
        parcel.writeString(headerTopImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AcceptInviteDataStore> {
        override fun createFromParcel(parcel: Parcel): AcceptInviteDataStore {
            return AcceptInviteDataStore(parcel)
        }

        override fun newArray(size: Int): Array<AcceptInviteDataStore?> {
            return arrayOfNulls(size)
        }
    }
}
