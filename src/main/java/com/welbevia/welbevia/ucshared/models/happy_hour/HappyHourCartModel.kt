/*
 * Wraps one nullable sub_title string as Parcelable so it can travel between Android components.
 * writeToParcel and the Parcel constructor must read and write fields in the same order.
 */
package com.welbevia.welbevia.ucshared.models.happy_hour

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HappyHourCartModel(
    @SerializedName("sub_title") val subTitle : String?
) : Parcelable {

    /**
     * Reads exactly the one string that writeToParcel writes, so any new field must be added to
     * both in matching order.
     */
    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = HappyHourCartCreator()
    }

    class HappyHourCartCreator : Parcelable.Creator<HappyHourCartModel> {
        override fun createFromParcel(parcel: Parcel): HappyHourCartModel {
            return HappyHourCartModel(parcel)
        }

        override fun newArray(size: Int): Array<HappyHourCartModel?> {
            return arrayOfNulls(size)
        }
    }
}
