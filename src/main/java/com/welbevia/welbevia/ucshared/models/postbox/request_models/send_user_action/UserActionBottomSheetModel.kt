/*
 * Describes the bottom sheet in SendUserActionResponseModel: an image PictureObject under
 * image_url, a text, and an optional ToggleData, each nullable. Gson fills it from JSON. For a
 * Parcel round trip, writeToParcel and the parcel constructor handle the three fields in one fixed
 * order (image, text, toggle), nesting PictureObject and ToggleData as Parcelables.
 */
package com.welbevia.welbevia.ucshared.models.postbox.request_models.send_user_action

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject

data class UserActionBottomSheetModel(
        @field:SerializedName("image_url")
        val imageUrl: PictureObject?,
        @field:SerializedName("text")
        val text: String?,
        @field:SerializedName("toggle")
        val toggle: ToggleData?
) : Parcelable {

    /**
     * Each nested Parcelable is read with its own class's loader; a null written by
     * writeParcelable reads back as null, so a missing image or toggle survives the round trip.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(PictureObject::class.java.classLoader),
            parcel.readString(),
            parcel.readParcelable(ToggleData::class.java.classLoader))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(imageUrl, flags)
        parcel.writeString(text)
        parcel.writeParcelable(toggle, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserActionBottomSheetModel> {
        override fun createFromParcel(parcel: Parcel): UserActionBottomSheetModel {
            return UserActionBottomSheetModel(parcel)
        }

        override fun newArray(size: Int): Array<UserActionBottomSheetModel?> {
            return arrayOfNulls(size)
        }
    }

}
