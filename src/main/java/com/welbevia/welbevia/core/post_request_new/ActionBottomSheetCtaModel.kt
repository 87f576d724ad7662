/*
 * Parcelable model for one call-to-action button on a bottom sheet, pairing its display text with
 * an action string. writeToParcel writes the text and then the action, and the Parcel constructor
 * reads them back in the same order through CREATOR.
 */
package com.welbevia.welbevia.core.post_request_new

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.TextModel

data class ActionBottomSheetCtaModel(
    @SerializedName("text")
    private val text: TextModel,
    @SerializedName("action")
    val action: String
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them, and a null for either one throws here
     * because of the non-null assertions.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(TextModel::class.java.classLoader)!!,
        parcel.readString()!!
    ){

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(text, flags)
        parcel.writeString(action)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static field that Android looks up to rebuild this
     * type from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ActionBottomSheetCtaModel> {
        override fun createFromParcel(parcel: Parcel): ActionBottomSheetCtaModel {
            return ActionBottomSheetCtaModel(parcel)
        }

        override fun newArray(size: Int): Array<ActionBottomSheetCtaModel?> {
            return arrayOfNulls(size)
        }
    }
}
