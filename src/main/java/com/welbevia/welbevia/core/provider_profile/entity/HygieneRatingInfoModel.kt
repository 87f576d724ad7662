/*
 * Holds an icon and a text entry that Gson fills from the JSON keys "icon" and "text", and lets
 * the pair pass through an Android Parcel. writeToParcel and the Parcel constructor must handle
 * the fields in the same order: icon first, then text.
 */
package com.welbevia.welbevia.core.provider_profile.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject
import com.welbevia.welbevia.ucshared.models.TextModel

data class HygieneRatingInfoModel(
        @SerializedName("icon")
		val icon: PictureObject?,

        @SerializedName("text")
		val text: TextModel?
) : Parcelable {
	/**
	 * Reads the fields back in the order writeToParcel wrote them. A null field written by
	 * writeParcelable comes back as null.
	 */
	constructor(parcel: Parcel) : this(
    parcel.readParcelable(PictureObject::class.java.classLoader),
parcel.readParcelable(TextModel::class.java.classLoader))

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeParcelable(icon, flags)
		parcel.writeParcelable(text, flags)
	}

	override fun describeContents(): Int = 0

	companion object CREATOR : Parcelable.Creator<HygieneRatingInfoModel> {
		override fun createFromParcel(parcel: Parcel): HygieneRatingInfoModel {
			return HygieneRatingInfoModel(parcel)
		}

		override fun newArray(size: Int): Array<HygieneRatingInfoModel?> {
			return arrayOfNulls(size)
		}
	}
}
