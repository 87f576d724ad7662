/*
 * Links a rating value to a question text and its list of Option answers, which Gson fills and
 * which travel through a Parcel.
 */
package com.welbevia.welbevia.core.review.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class QuestionPerRating() : Parcelable {

    @SerializedName("rating")
    private var rating: Int? = null

    @SerializedName("text")
    private var text: String? = null

    @SerializedName("options")
    private var options: List<Option?>? = null

    constructor(parcel: Parcel) : this() {
        // A nullable Int cannot use readInt, so writeValue stores a type tag with the value (or a
        // null tag), and readValue returns a boxed Integer or null; the safe cast gives null for
        // anything else.
        rating = parcel.readValue(Int::class.java.classLoader) as? Int
        text = parcel.readString()
        options = parcel.createTypedArrayList(Option.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(rating)
        parcel.writeString(text)
        parcel.writeTypedList(options)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuestionPerRating> {
        override fun createFromParcel(parcel: Parcel): QuestionPerRating {
            return QuestionPerRating(parcel)
        }

        override fun newArray(size: Int): Array<QuestionPerRating?> {
            return arrayOfNulls(size)
        }
    }

}
