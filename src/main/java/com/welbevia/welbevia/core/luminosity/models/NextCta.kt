/*
 * Describes a call-to-action button: its text, background and border colours as strings, the
 * action to run on tap, and optional analytics.
 */
package com.welbevia.welbevia.core.luminosity.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.extras.Analytics
import com.welbevia.welbevia.ucshared.extras.TapAction
import com.welbevia.welbevia.ucshared.models.TextModel
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code, so a NextCta can be carried in an Intent or Bundle.
 * tapAction is its only non-nullable property.
 */
@Parcelize
data class NextCta(
        @SerializedName("text")
        val text: TextModel?,

        @SerializedName("bg_color")
        val bg_color: String?,

        @SerializedName("border_color")
        val border_color: String?,

        @SerializedName("tap_action")
        val tapAction: TapAction,

        @SerializedName("analytics")
        val analytics: Analytics?
): Parcelable
