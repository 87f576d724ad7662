/*
 * Holds an icon, a text and an optional color for one bullet, read from JSON by Gson, and passes
 * it between Android components through a hand-written Parcelable: writeToParcel writes the three
 * strings, and CREATOR rebuilds the model with the Parcel constructor.
 */
package com.welbevia.welbevia.ucshared.models.create_request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BulletModel(
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("color")
    val color: String? = null
) : Parcelable {
    /**
     * Reads icon, text then color, the same order writeToParcel writes them; both may be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(text)
        parcel.writeString(color)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR must keep this name, because the Parcelable framework looks it up to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<BulletModel> {
        override fun createFromParcel(parcel: Parcel): BulletModel {
            return BulletModel(parcel)
        }

        override fun newArray(size: Int): Array<BulletModel?> {
            return arrayOfNulls(size)
        }
    }
}
