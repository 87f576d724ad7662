/*
 * Holds a list of color strings, a nested DataXXX object and a state string, all nullable, filled
 * from JSON keys by Gson and passed between Android components as a Parcel. The Parcel constructor
 * reads the fields in the same order that writeToParcel writes them.
 */
package com.welbevia.welbevia.checkout.summary.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class SelectionStyleAddRemoveBasicItem(
    @SerializedName("bg_gradiant_colors") val bgColor: ArrayList<String>?,
    @SerializedName("data") val data: DataXXX?,
    @SerializedName("state") val state: String?
) : Parcelable {
    /**
     * Any field can come back null: a string list written as null reads back as null, and
     * readParcelable returns null where a null Parcelable was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        parcel.readParcelable(DataXXX::class.java.classLoader),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(bgColor)
        parcel.writeParcelable(data, flags)
        parcel.writeString(state)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectionStyleAddRemoveBasicItem> {
        override fun createFromParcel(parcel: Parcel): SelectionStyleAddRemoveBasicItem {
            return SelectionStyleAddRemoveBasicItem(parcel)
        }

        override fun newArray(size: Int): Array<SelectionStyleAddRemoveBasicItem?> {
            return arrayOfNulls(size)
        }
    }
}
