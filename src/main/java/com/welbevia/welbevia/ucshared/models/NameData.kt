package com.welbevia.welbevia.ucshared.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A person's name with its title ("Mr" or "Ms"); a new one has an empty name and the default title.
 */
data class NameData(
    @Expose
    @SerializedName("name")
    var name: String? = "",
    @Expose
    @SerializedName("title")
    var title: String? = defaultTitle()
) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(title)
    }

    override fun describeContents(): Int = 0

    /** Named CREATOR, as Android looks the creator up under that static field. */
    companion object CREATOR : Parcelable.Creator<NameData> {
        const val MALE = "Mr"
        const val FEMALE = "Ms"

        @JvmStatic
        fun defaultTitle(): String = MALE

        override fun createFromParcel(parcel: Parcel): NameData = NameData(parcel)

        override fun newArray(size: Int): Array<NameData?> = arrayOfNulls(size)
    }
}
