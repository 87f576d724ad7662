/*
 * Describes a call-to-action's icon, text and colours as read from JSON, and can be passed between
 * Android components as a Parcelable.
 */
package com.welbevia.welbevia.core.referral.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel write and read code from the constructor properties, while the
 * SerializedName keys map the snake_case JSON fields onto them.
 */
@Parcelize
data class SingleInviteCtaMetaData(@SerializedName("icon") private val icon: String,
                                   @SerializedName("icon_color") private val iconColor: String,
                                   @SerializedName("text") private val text: String,
                                   @SerializedName("text_color") private val textColor: String,
                                   @SerializedName("bg_color") private val bgColor: String,
                                   @SerializedName("border_color") private val borderColor: String
) : Parcelable
