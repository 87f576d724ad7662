/*
 * Holds one answer option, parsed by Gson from the JSON keys text, subtext and answer_tag, and
 * passes it between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * move the same three nullable strings, and the CREATOR companion rebuilds instances from a
 * Parcel.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HomeScreenItemBodyQuestionAnswerData(
    @SerializedName("text") val text: String?,
    @SerializedName("subtext") val subtext: String?,
    @SerializedName("answer_tag") val answer_tag:String?
) : Parcelable {
    /**
     * Reads the strings in the order writeToParcel writes them (text, subtext, answer_tag);
     * changing one order without the other mixes up the fields.
     */
    constructor(parcel : Parcel) :
            this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
                )
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(subtext)
        dest.writeString(answer_tag)
    }

    /**
     * Android finds this companion by the name CREATOR when unparcelling, so the name must stay.
     */
    companion object CREATOR : Parcelable.Creator<HomeScreenItemBodyQuestionAnswerData> {
        override fun createFromParcel(parcel: Parcel): HomeScreenItemBodyQuestionAnswerData {
            return HomeScreenItemBodyQuestionAnswerData(parcel)
        }

        override fun newArray(size: Int): Array<HomeScreenItemBodyQuestionAnswerData?> {
            return arrayOfNulls(size)
        }
    }


}
