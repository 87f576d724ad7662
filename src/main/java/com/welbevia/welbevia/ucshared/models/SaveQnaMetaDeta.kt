/*
 * Carries three nullable strings, source, action and actionKey, that Gson parses. A Parcel carries
 * them as three strings in that fixed order.
 */
package com.welbevia.welbevia.ucshared.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SaveQnaMetaDeta(
    @Expose
    @SerializedName("source")
    val source: String?,
    @Expose
    @SerializedName("action")
    val action: String?,
    @Expose
    @SerializedName("actionKey")
    val actionKey: String?
) : Parcelable {
    /**
     * Reads the strings in the same order writeToParcel writes them. Changing the order on only
     * one side would swap field values without any error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(source)
        parcel.writeString(action)
        parcel.writeString(actionKey)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SaveQnaMetaDeta> {
        override fun createFromParcel(parcel: Parcel): SaveQnaMetaDeta {
            return SaveQnaMetaDeta(parcel)
        }

        override fun newArray(size: Int): Array<SaveQnaMetaDeta?> {
            return arrayOfNulls(size)
        }
    }
}
