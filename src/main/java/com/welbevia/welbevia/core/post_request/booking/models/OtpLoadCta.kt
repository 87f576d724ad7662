/*
 * Carries a button's background colour, label and label colour as three nullable strings and
 * round-trips them through a Parcel. CREATOR hands the Parcel to the secondary constructor, which
 * reads the strings back in exactly the order writeToParcel writes them.
 */
package com.welbevia.welbevia.core.post_request.booking.models

import android.os.Parcel
import android.os.Parcelable

data class OtpLoadCta(
    val bgColor: String?,
    val text: String?,
    val textColor: String?
) : Parcelable {

    /* Parsable implementation */

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OtpLoadCta> = object : Parcelable.Creator<OtpLoadCta> {
            override fun createFromParcel(parcel: Parcel): OtpLoadCta = OtpLoadCta(parcel)

            override fun newArray(size: Int): Array<OtpLoadCta?> = arrayOfNulls(size)
        }
    }

    /**
     * All three fields are strings, so reading them in the wrong order would not fail but would
     * put each value in the wrong field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bgColor)
        parcel.writeString(text)
        parcel.writeString(textColor)
    }

    /* Custom overrides */

    override fun toString(): String {
        // Uses snake_case labels instead of the property names, so log output shows bg_color and
        // text_color.
        return "OtpLoadCta(bg_color=$bgColor, text=$text, text_color=$textColor)"
    }
}
