/*
 * Holds an event value and event position string pair, made parcelable by a hand-written
 * Parcelable implementation rather than @Parcelize.
 */
package com.welbevia.welbevia.ucshared.extras

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PageLoad(
    @SerializedName("event_value") val eventValue: String?,
    @SerializedName("event_position") val eventPosition: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the Parcel constructor's read order, eventValue then eventPosition,
     * or the two fields come back swapped.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(eventValue)
        dest.writeString(eventPosition)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PageLoad?> = object : Parcelable.Creator<PageLoad?> {
            override fun createFromParcel(`in`: Parcel): PageLoad {
                return PageLoad(`in`)
            }

            override fun newArray(size: Int): Array<PageLoad?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads the two strings in the order writeToParcel wrote them, and a null string comes back as
     * null.
     */
    constructor(`in`: Parcel) : this(`in`.readString(), `in`.readString())

}
