/*
 * Carries two non-null Boolean flags, read by Gson from the "auth" and "location" keys.
 */
package com.welbevia.reactnative.core.deeplink.enums

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import android.os.Parcelable

@Parcelize
data class NativeParamsModel(
    @SerializedName("auth") val authentication: Boolean,
    @SerializedName("location") val location: Boolean
) : Parcelable
