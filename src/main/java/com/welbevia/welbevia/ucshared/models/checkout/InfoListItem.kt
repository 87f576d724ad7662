/*
 * One row of an info list, read by Gson. The type and image fields are private, so outside code
 * can read only title and subtitle. All four fields are still written to the parcel.
 */
package com.welbevia.welbevia.ucshared.models.checkout

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InfoListItem(
        @SerializedName("type") private val type: InfoListItemType?,
        @SerializedName("image") private val image: PictureObject?,
        @SerializedName("title") val title: String?,
        @SerializedName("subtitle") val subtitle: String?
): Parcelable
