/*
 * Groups a list of Available entries, a background color string, a default entry and UI details,
 * mapped from JSON keys by Gson and carried between Android components as a Parcel. writeToParcel
 * and the Parcel constructor must keep the same four-field order, because Parcel values are read
 * back by position.
 */
package com.welbevia.welbevia.checkout.summary.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SelectionStyleAddRemoveMultiOptionItem(
    @SerializedName("available") val available: List<Available>,
    @SerializedName("bg_color") val bgColor: String,
    @SerializedName("default") val default: SelectionStyleAddRemoveMultiOptionItemDefault,
    @SerializedName("ui_details") val uiDetails: UiDetails
) : Parcelable {
    /**
     * Every field is required here: each !! throws NullPointerException if the Parcel held null at
     * that position, for example a bgColor that was written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(Available.CREATOR)!!,
        parcel.readString()!!,
        parcel.readParcelable(SelectionStyleAddRemoveMultiOptionItemDefault::class.java.classLoader)!!,
        parcel.readParcelable(UiDetails::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeTypedList stores the element count and then each element, and createTypedArrayList
        // with Available.CREATOR reverses this on read.
        parcel.writeTypedList(available)
        parcel.writeString(bgColor)
        parcel.writeParcelable(default, flags)
        parcel.writeParcelable(uiDetails, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectionStyleAddRemoveMultiOptionItem> {
        override fun createFromParcel(parcel: Parcel): SelectionStyleAddRemoveMultiOptionItem {
            return SelectionStyleAddRemoveMultiOptionItem(parcel)
        }

        override fun newArray(size: Int): Array<SelectionStyleAddRemoveMultiOptionItem?> {
            return arrayOfNulls(size)
        }
    }
}
