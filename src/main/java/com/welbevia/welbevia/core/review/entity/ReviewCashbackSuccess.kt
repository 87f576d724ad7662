/*
 * Holds the four strings of a cashback-success message: title, hero text, description and call to
 * action. They are mapped from JSON keys and made Parcelable.
 */
package com.welbevia.welbevia.core.review.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ReviewCashbackSuccess() : Parcelable {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("hero_text")
    var heroText: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("cta")
    var cta: String? = null

    /**
     * Reads four strings in the same order writeToParcel writes them. Because all four have the
     * same type, swapping two lines would still compile and run but would silently exchange their
     * values.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readString()
        heroText = parcel.readString()
        description = parcel.readString()
        cta = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(heroText)
        parcel.writeString(description)
        parcel.writeString(cta)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReviewCashbackSuccess> {
        override fun createFromParcel(parcel: Parcel): ReviewCashbackSuccess {
            return ReviewCashbackSuccess(parcel)
        }

        override fun newArray(size: Int): Array<ReviewCashbackSuccess?> {
            return arrayOfNulls(size)
        }
    }
}
