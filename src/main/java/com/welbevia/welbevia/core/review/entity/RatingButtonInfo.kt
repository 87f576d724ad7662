/*
 * Holds the look and rating value of one rating button. It has separate text colour, icon,
 * background and border values for the selected state. Gson fills it from JSON through the
 * SerializedName keys. It implements Parcelable so Android components can pass it along:
 * writeToParcel writes all thirteen properties in declaration order, and the Parcel constructor
 * reads them back in that same order, so the two lists must always change together.
 */
package com.welbevia.welbevia.core.review.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject

data class RatingButtonInfo (
    @SerializedName("text")
    val  text: String?,
    @SerializedName("text_color")
    val  textColor: String?,
    @SerializedName("font_size")
    val fontSize: Int,
    @SerializedName("font_weight")
    val fontWeight: String?,
    @SerializedName("bg_color")
    val  bgColor: String?,
    @SerializedName("border_color")
    val borderColor: String?,
    @SerializedName("border_radius")
    val borderRadius: String?,
    @SerializedName("rating")
    val rating: Number?,
    @SerializedName("icon")
    val icon: PictureObject?,
    @SerializedName("selected_text_color")
    val  selectedTextColor: String?,
    @SerializedName("selected_icon")
    val selectedIcon: PictureObject?,
    @SerializedName("selected_bg_color")
    val selectedBgColor: String?,
    @SerializedName("selected_border_color")
    val selectedBorderColor: String?
): Parcelable {

    /**
     * Values are read by position, so reordering any line shifts every later value. fontSize is a
     * non-null Int, so it uses readInt; rating comes back through readSerializable and a safe
     * cast, so a null rating that was written restores as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as? Number,
        parcel.readParcelable(PictureObject::class.java.classLoader),
        parcel.readString(),
        parcel.readParcelable(PictureObject::class.java.classLoader),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(textColor)
        parcel.writeInt(fontSize)
        parcel.writeString(fontWeight)
        parcel.writeString(bgColor)
        parcel.writeString(borderColor)
        parcel.writeString(borderRadius)
        // Number is written as a Serializable so a boxed subtype such as Integer or Double keeps
        // its concrete type on the way back. writeSerializable also accepts null.
        parcel.writeSerializable(rating)
        parcel.writeParcelable(icon, flags)
        parcel.writeString(selectedTextColor)
        parcel.writeParcelable(selectedIcon, flags)
        parcel.writeString(selectedBgColor)
        parcel.writeString(selectedBorderColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RatingButtonInfo> {
        override fun createFromParcel(parcel: Parcel): RatingButtonInfo {
            return RatingButtonInfo(parcel)
        }

        override fun newArray(size: Int): Array<RatingButtonInfo?> {
            return arrayOfNulls(size)
        }
    }
}
