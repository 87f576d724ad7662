/*
 * Holds a styled safety notice that Gson fills from JSON: a text, border and background colour
 * strings, and an icon, all nullable. The Parcel constructor and writeToParcel let the object pass
 * between Android components, and both walk the four fields in one fixed order.
 */
package com.welbevia.welbevia.payments.paymentsnew.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject
import com.welbevia.welbevia.ucshared.models.TextModel

data class SafetyInfoModel(
        @SerializedName("text")
        val text: TextModel?,
        @SerializedName("border_color")
        val borderColor: String?,
        @SerializedName("background_color")
        val backgroundColor: String?,
        @SerializedName("icon")
        val icon: PictureObject?
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order: text, border colour, background colour, icon.
     * Swapping two of the writes would put the wrong values into the later fields.
     */
    constructor(source: Parcel) : this(
            source.readParcelable<TextModel>(TextModel::class.java.classLoader),
            source.readString(),
            source.readString(),
            source.readParcelable<PictureObject>(PictureObject::class.java.classLoader)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(text, flags)
        writeString(borderColor)
        writeString(backgroundColor)
        writeParcelable(icon, flags)
    }

    companion object CREATOR : Parcelable.Creator<SafetyInfoModel> {
        override fun createFromParcel(source: Parcel): SafetyInfoModel = SafetyInfoModel(source)
        override fun newArray(size: Int): Array<SafetyInfoModel?> = arrayOfNulls(size)
    }
}
