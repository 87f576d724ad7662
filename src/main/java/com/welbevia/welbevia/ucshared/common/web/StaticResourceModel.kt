/*
 * Pairs a key with a URL, read by Gson from JSON and passable as a Parcelable.
 */
package com.welbevia.welbevia.ucshared.common.web

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StaticResourceModel(
  @SerializedName ("key") val key : String,
  @SerializedName ("url") val url : String
) : Parcelable
