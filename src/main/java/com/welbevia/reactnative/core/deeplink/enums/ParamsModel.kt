/*
 * A parameter entry read by Gson from "key" and "required". It is Parcelable, so it can travel
 * inside a Bundle.
 */
package com.welbevia.reactnative.core.deeplink.enums

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ParamsModel(
    @SerializedName("key") val key: String,
    @SerializedName("required") val required: Boolean
): Parcelable
