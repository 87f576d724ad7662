/*
 * Parcelable model for a bottom sheet with a title, a subtitle and two call-to-action buttons,
 * each button being an ActionBottomSheetCtaModel. The four fields are written in a fixed order by
 * writeToParcel and read back in that same order by the Parcel constructor, so that CREATOR can
 * rebuild the sheet, for example when it is passed between screens.
 */
package com.welbevia.welbevia.core.post_request_new

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.TextModel

data class ActionBottomSheetModel(
    @SerializedName("title")
    private val title: TextModel,
    @SerializedName("sub_title")
    private val sub_title: TextModel,
    @SerializedName("primary_cta")
    private val primary_cta: ActionBottomSheetCtaModel,
    @SerializedName("secondary_cta")
    private val secondary_cta: ActionBottomSheetCtaModel
) : Parcelable {
    /**
     * Reads title, subtitle, primary and secondary button in that order, and each read has to
     * match the write order or the fields would be filled from the wrong values; a missing entry
     * throws at the non-null assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(TextModel::class.java.classLoader)!!,
        parcel.readParcelable(TextModel::class.java.classLoader)!!,
        parcel.readParcelable<ActionBottomSheetCtaModel>(ActionBottomSheetCtaModel::class.java.classLoader)!!,
        parcel.readParcelable<ActionBottomSheetCtaModel>(ActionBottomSheetCtaModel::class.java.classLoader)!!
    ) {
    }

    /**
     * Each nested model writes itself with its own writeToParcel, and the order here defines the
     * order the constructor reads in.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(title, flags)
        parcel.writeParcelable(sub_title, flags)
        parcel.writeParcelable(primary_cta, flags)
        parcel.writeParcelable(secondary_cta, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActionBottomSheetModel> {
        override fun createFromParcel(parcel: Parcel): ActionBottomSheetModel {
            return ActionBottomSheetModel(parcel)
        }

        override fun newArray(size: Int): Array<ActionBottomSheetModel?> {
            return arrayOfNulls(size)
        }
    }
}
