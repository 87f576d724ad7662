/*
 * Gson-mapped, parcelable status bar theme pairing a light or dark type with a color string.
 */
package com.welbevia.welbevia.ucshared.models.subscription

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class StatusBarTheme(
        @SerializedName("type") val type: StatusBarType,
        @SerializedName("color") val color: String
) : Parcelable
