/*
 * A checkout strip that Gson reads from JSON, made up of an optional image, text and call to
 * action. Parcelize generates its Parcelable code.
 */
package com.welbevia.welbevia.ucshared.models.checkout

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CheckoutInfoStripModel(
        @SerializedName("image") val image : PictureObject?,
        @SerializedName("text") val text: String?,
        @SerializedName("cta") val cta : InfoStripCta?
): Parcelable {
}
