/*
 * The content of an info sheet that Gson reads from the key bottom_cta into the private field cta.
 * InfoStripCta carries this sheet as actionData, and the sheet can hold another InfoStripCta, so
 * the two types can nest.
 */
package com.welbevia.welbevia.ucshared.models.checkout

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InfoSheetData(
        @SerializedName("image") private val image: PictureObject?,
        @SerializedName("header") val header: String?,
        @SerializedName("info_list") val infoList: List<InfoListItem>?,
        @SerializedName("bottom_cta") private val cta: InfoStripCta?
) : Parcelable
