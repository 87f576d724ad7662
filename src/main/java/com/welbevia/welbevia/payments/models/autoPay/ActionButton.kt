/*
 * Models an action button read from JSON through Gson. The SerializedName keys map snake_case
 * names onto its four nullable strings. As a Parcelable, it writes and reads those four strings in
 * one fixed order.
 */
package com.welbevia.welbevia.payments.models.autoPay

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ActionButton(
    @SerializedName("type")
    var type: String?,

    @SerializedName("text")
    var text: String?,

    @SerializedName("background_color")
    var backgroundColor: String?,

    @SerializedName("text_color")
    var textColor: String?
) : Parcelable {
    /**
     * All four fields are Strings, so swapping two reads would compile and give each field the
     * other's value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The write order must stay in step with the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(text)
        parcel.writeString(backgroundColor)
        parcel.writeString(textColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActionButton> {
        override fun createFromParcel(parcel: Parcel): ActionButton {
            return ActionButton(parcel)
        }

        override fun newArray(size: Int): Array<ActionButton?> {
            return arrayOfNulls(size)
        }
    }
}
