/*
 * Carries the location_match flag of a scheduler response, parsed by Gson, and writes it to a
 * Parcel after the data ResponseBaseModel writes.
 */
package com.welbevia.welbevia.checkout.scheduler.helper

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel

class ClusterMismatchResponseModel() : ResponseBaseModel() {
    /**
     * Starts as false; Gson sets it by reflection when location_match is present.
     */
    @SerializedName("location_match")
    val locationMatch: Boolean = false

    // The stored byte is consumed but not applied to locationMatch
    constructor(parcel: Parcel) : this() {
        parcel.readByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // One byte holds the flag, 1 for true and 0 for false; super.writeToParcel runs first, so
        // this byte follows the base class's data.
        parcel.writeByte(if (locationMatch) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClusterMismatchResponseModel> {
        override fun createFromParcel(parcel: Parcel): ClusterMismatchResponseModel {
            return ClusterMismatchResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<ClusterMismatchResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
