/*
 * Holds one selectable answer from JSON, made up of an option identifier, the button text and an
 * overriding_rating_text string, all optional and private, and sends them through a Parcel and
 * back.
 */
package com.welbevia.welbevia.core.review.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Option() : Parcelable {

    @SerializedName("option_id")
    private var optionId: String? = null

    @SerializedName("button_text")
    private var buttonText: String? = null

    @SerializedName("overriding_rating_text")
    private var overridingRatingText: String? = null

    /**
     * Strings are read back in the order they are written, and a field absent from the JSON stays
     * null and travels as null.
     */
    constructor(parcel: Parcel) : this() {
        optionId = parcel.readString()
        buttonText = parcel.readString()
        overridingRatingText = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(optionId)
        parcel.writeString(buttonText)
        parcel.writeString(overridingRatingText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Option> {
        override fun createFromParcel(parcel: Parcel): Option {
            return Option(parcel)
        }

        override fun newArray(size: Int): Array<Option?> {
            return arrayOfNulls(size)
        }
    }

}
