/*
 * Carries four optional strings for a cancellation screen: a heading, a hint, an action text and
 * an action subtext. Gson maps them from JSON, and they are parcelled as four strings in
 * declaration order.
 */
package com.welbevia.welbevia.core.post_request.booking.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CancellationMetaData(
    @SerializedName("heading") val heading: String?,
    @SerializedName("hint_text") val hintText: String?,
    @SerializedName("action_text") val actionText: String?,
    @SerializedName("action_sub_text") val actionSubText: String?
) : Parcelable {
    /**
     * Reads the four strings by position. They all share one type, so reordering either this list
     * or writeToParcel would not fail; the text would just land in the wrong fields. A null string
     * round-trips as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(hintText)
        parcel.writeString(actionText)
        parcel.writeString(actionSubText)
    }

    override fun describeContents(): Int = 0


    companion object CREATOR : Parcelable.Creator<CancellationMetaData> {

        override fun createFromParcel(parcel: Parcel) = CancellationMetaData(parcel)

        override fun newArray(size: Int): Array<CancellationMetaData?> = arrayOfNulls(size)
    }

}
