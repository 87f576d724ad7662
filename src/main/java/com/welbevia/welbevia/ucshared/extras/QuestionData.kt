/*
 * Carries three nullable string keys read from JSON (a question tag, a section key and an item
 * key) and flattens them into a Parcel as three strings in a fixed order.
 */
package com.welbevia.welbevia.ucshared.extras

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class QuestionData(@SerializedName("question_tag") private val questionTag: String?,
                        @SerializedName("section_key") val sectionKey: String?,
                        @SerializedName("item_key") val itemKey: String?) : Parcelable {

    /**
     * The three readString calls must run in the same order as the writes in writeToParcel, since
     * nothing in the parcel labels which string is which; a null that was written comes back as
     * null.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(questionTag)
        dest.writeString(sectionKey)
        dest.writeString(itemKey)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionData> = object : Parcelable.Creator<QuestionData> {
            override fun createFromParcel(source: Parcel): QuestionData = QuestionData(source)
            override fun newArray(size: Int): Array<QuestionData?> = arrayOfNulls(size)
        }
    }
}
