/*
 * Describes one call-to-action that Gson maps from JSON using the @SerializedName keys. It carries
 * text, colors, font, a tap action, analytics, an optional timer end time and text for after
 * expiry.
 */
package com.welbevia.welbevia.ucshared.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.extras.Analytics
import com.welbevia.welbevia.ucshared.extras.TapAction

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CallToActionModel(
    @SerializedName("type") val type: OverlayTextType?,
    @SerializedName("text") val text: String?,
    @SerializedName("text_color") val textColor: String?,
    @SerializedName("bg_color") val bgColor: String?,
    @SerializedName("border_color") val borderColor: String?,
    @SerializedName("font_weight") val fontWeight: String?,
    @SerializedName("font_size") var fontSize: Int = 0,
    @SerializedName("tap_action") val tapAction: TapAction?,
    @SerializedName("analytics") val analytics: Analytics?,
    @SerializedName("timer_end_time") val timerEndTime: Long?,
    @SerializedName("other_attributes") val otherAttributes: OtherAttributes?,
    @SerializedName("expired_text") val expiredText: String?
) : Parcelable
