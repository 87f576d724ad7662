/*
 * Holds the icon and colour styling for a referral category's call to action, mapped from JSON by
 * Gson. It implements Parcelable by hand, writing and reading its four strings in one fixed order.
 */
package com.welbevia.welbevia.core.referral.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReferCategoriesItemMetadata(
    @SerializedName("icon") val icon: String?,
    @SerializedName("icon_color") val iconColor: String?,
    @SerializedName("bg_color") val bgColor: String?,
    @SerializedName("border_color") val borderColor: String?
) : Parcelable {
    /**
     * The four reads match the write order in writeToParcel: icon, iconColor, bgColor,
     * borderColor.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    /**
     * Changing this order without changing the Parcel constructor to match would swap colour
     * values when the object is read back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(iconColor)
        parcel.writeString(bgColor)
        parcel.writeString(borderColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReferCategoriesItemMetadata> {
        override fun createFromParcel(parcel: Parcel): ReferCategoriesItemMetadata {
            return ReferCategoriesItemMetadata(parcel)
        }

        override fun newArray(size: Int): Array<ReferCategoriesItemMetadata?> {
            return arrayOfNulls(size)
        }
    }
}
