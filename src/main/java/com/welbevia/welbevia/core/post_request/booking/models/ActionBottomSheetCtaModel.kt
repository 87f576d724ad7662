/*
 * Holds a button's text and action string. Gson fills them from the JSON keys text and action, and
 * the model moves between Android components as a Parcelable. The Parcel constructor reads the
 * text first and then the action, which is the order writeToParcel writes them.
 */
package com.welbevia.welbevia.core.post_request.booking.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.TextModel

data class ActionBottomSheetCtaModel(
    @SerializedName("text") val text: TextModel,
    @SerializedName("action") val action: String
) : Parcelable {
    /**
     * Both reads use !!, so a parcel that holds a null text or action throws a
     * NullPointerException instead of building a model.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(TextModel::class.java.classLoader)!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(text, flags)
        parcel.writeString(action)
    }

    override fun describeContents(): Int = 0


    companion object CREATOR : Parcelable.Creator<ActionBottomSheetCtaModel> {

        override fun createFromParcel(parcel: Parcel) = ActionBottomSheetCtaModel(parcel)

        override fun newArray(size: Int): Array<ActionBottomSheetCtaModel?> = arrayOfNulls(size)
    }
}
