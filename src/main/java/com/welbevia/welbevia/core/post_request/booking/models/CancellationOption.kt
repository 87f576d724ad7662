/*
 * Pairs an option key with its display text, which Gson parses from JSON and the Parcelable code
 * carries as two strings.
 */
package com.welbevia.welbevia.core.post_request.booking.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CancellationOption(
    @SerializedName("key") val key: String,
    @SerializedName("display_string") val displayText: String
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Writes the key and then displayText, the order the constructor reads them. Every write is
     * guarded with ?., so a null parcel writes nothing.
     */
    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel?.writeString(key)
        parcel?.writeString(displayText)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<CancellationOption> {
        override fun createFromParcel(parcel: Parcel) = CancellationOption(parcel)
        override fun newArray(size: Int): Array<CancellationOption?> = arrayOfNulls(size)
    }

}
