/*
 * Gson-mapped, parcelable search bar theme holding one nullable border color string from
 * "border_color".
 */
package com.welbevia.welbevia.ucshared.models.subscription

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class SearchBarTheme(
        @SerializedName("border_color") val borderColor: String?
) : Parcelable
