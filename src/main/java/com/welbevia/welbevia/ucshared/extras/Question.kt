/*
 * Holds a question's type string and its nested QuestionData, filled by Gson from the "type" and
 * "data" keys. It lets the pair cross Android Parcels, with the nested data written through
 * QuestionData's own Parcelable code.
 */
package com.welbevia.welbevia.ucshared.extras

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Question(@SerializedName("type") private val type: String?,
                    @SerializedName("data") val questionData: QuestionData?) : Parcelable {

    /**
     * Reads type first and then data, matching the write order in writeToParcel; swapping either
     * side would misread the stream.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readParcelable<QuestionData>(QuestionData::class.java.classLoader)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeParcelable(questionData, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Question> = object : Parcelable.Creator<Question> {
            override fun createFromParcel(source: Parcel): Question = Question(source)
            override fun newArray(size: Int): Array<Question?> = arrayOfNulls(size)
        }
    }
}
