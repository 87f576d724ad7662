/*
 * Describes a bottom sheet with a title, a subtitle and two call-to-action buttons, which Gson
 * fills from snake_case keys. Each nested TextModel and ActionBottomSheetCtaModel is written as
 * its own Parcelable, and the constructor reads all four back in the same order.
 */
package com.welbevia.welbevia.core.post_request.booking.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.TextModel

data class ActionBottomSheetModel(
    @SerializedName("title") val title: TextModel,
    @SerializedName("sub_title") val sub_title: TextModel,
    @SerializedName("primary_cta") val primary_cta: ActionBottomSheetCtaModel,
    @SerializedName("secondary_cta") val secondary_cta: ActionBottomSheetCtaModel
) : Parcelable {
    /**
     * All four fields are non-null, so each read is forced with !!. A parcel with a null nested
     * object throws instead of yielding a partial sheet.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(TextModel::class.java.classLoader)!!,
        parcel.readParcelable(TextModel::class.java.classLoader)!!,
        parcel.readParcelable(ActionBottomSheetCtaModel::class.java.classLoader)!!,
        parcel.readParcelable(ActionBottomSheetCtaModel::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(title, flags)
        parcel.writeParcelable(sub_title, flags)
        // The primary button is written before the secondary one. Swapping these two writes
        // without swapping the matching reads would not fail, because both have the same type, but
        // the buttons would trade places after unparcelling.
        parcel.writeParcelable(primary_cta, flags)
        parcel.writeParcelable(secondary_cta, flags)
    }

    override fun describeContents(): Int = 0


    companion object CREATOR : Parcelable.Creator<ActionBottomSheetModel> {

        override fun createFromParcel(parcel: Parcel) = ActionBottomSheetModel(parcel)

        override fun newArray(size: Int): Array<ActionBottomSheetModel?> = arrayOfNulls(size)
    }
}
