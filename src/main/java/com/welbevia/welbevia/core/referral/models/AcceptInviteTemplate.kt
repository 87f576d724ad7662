/*
 * Wraps one accept-invite template key and parcels it as a single int: writeToParcel writes the
 * enum ordinal, and the parcel constructor indexes it back into values().
 */
package com.welbevia.welbevia.core.referral.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AcceptInviteTemplate(
    @SerializedName("key")
    val key: AcceptInviteTemplateType
) : Parcelable {

    // The key is stored in the parcel by its ordinal
    constructor(parcel: Parcel) : this(AcceptInviteTemplateType.values()[parcel.readInt()])

    /**
     * Reordering AcceptInviteTemplateType constants changes which key each int maps to. With its
     * one constant, REFERRAL_STATUS is written as 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(key.ordinal)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AcceptInviteTemplate> {
        override fun createFromParcel(parcel: Parcel): AcceptInviteTemplate {
            return AcceptInviteTemplate(parcel)
        }

        override fun newArray(size: Int): Array<AcceptInviteTemplate?> {
            return arrayOfNulls(size)
        }
    }

}
