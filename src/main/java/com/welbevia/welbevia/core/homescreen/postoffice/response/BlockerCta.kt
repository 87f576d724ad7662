/*
 * Describes a blocker call-to-action parsed from camelCase JSON keys: style, label text, tracking
 * data and a BlockerTapAction, each nullable and parcelable through Parcelize.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.extras.TrackingData

import kotlinx.parcelize.Parcelize

@Parcelize
class BlockerCta(
        @SerializedName("styles") val styleBlocker: BlockerCtaStyle?,
        @SerializedName("text") val text: String?,
        @SerializedName("trackingData") val trackingData: TrackingData?,
        @SerializedName("tapAction") val blockerTapAction: BlockerTapAction?
) : Parcelable
