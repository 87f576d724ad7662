/*
 * Describes one referral category item as read from JSON by Gson: an id, a title, an image,
 * call-to-action text and colour, styling metadata and an action. It also implements Parcelable by
 * hand so it can be passed through a Parcel. writeToParcel and the Parcel constructor must handle
 * the seven fields in the same order, and the nested objects are written as parcelables
 * themselves.
 */
package com.welbevia.welbevia.core.referral.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject

data class ReferCategoriesItemData(
    @SerializedName("category_id") val categoryId: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("image_url") val imageUrl: PictureObject?,
    @SerializedName("cta_text") val ctaText: String?,
    @SerializedName("cta_text_color") val ctaTextColor: String?,
    @SerializedName("cta_metadata") val ctaMetadata: ReferCategoriesItemMetadata?,
    @SerializedName("action") val actionData: ActionData?
) : Parcelable {
    /**
     * Reads fields in the exact order writeToParcel writes them. Reordering either side would hand
     * the wrong strings to the wrong properties. Each nested readParcelable uses its own class's
     * loader.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(PictureObject::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(ReferCategoriesItemMetadata::class.java.classLoader),
        parcel.readParcelable(ActionData::class.java.classLoader)
    )

    /**
     * Null strings and null parcelables are written as null markers, so they come back as null
     * when read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryId)
        parcel.writeString(title)
        parcel.writeParcelable(imageUrl, flags)
        parcel.writeString(ctaText)
        parcel.writeString(ctaTextColor)
        parcel.writeParcelable(ctaMetadata, flags)
        parcel.writeParcelable(actionData, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object through the CREATOR name when it rebuilds instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ReferCategoriesItemData> {
        override fun createFromParcel(parcel: Parcel): ReferCategoriesItemData {
            return ReferCategoriesItemData(parcel)
        }

        override fun newArray(size: Int): Array<ReferCategoriesItemData?> {
            return arrayOfNulls(size)
        }
    }
}
