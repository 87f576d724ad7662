/*
 * Nullable style attributes for blocker elements: background and border colors as strings and
 * border width as a float. BlockerCta and BlockerView both use it.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class BlockerCtaStyle(
        @SerializedName("backgroundColor") val backgroundColor: String?,
        @SerializedName("borderColor") val borderColor: String?,
        @SerializedName("borderWidth") val borderWidth: Float?
) : Parcelable
