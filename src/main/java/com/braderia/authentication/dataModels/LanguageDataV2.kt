/*
 * Language settings of one country: a default language and the supported ones, read by Gson from
 * the default_language and supported_languages keys, and passable through Parcel or Java
 * serialization.
 */
package com.braderia.authentication.dataModels

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LanguageDataV2(
    @SerializedName("default_language")
    val defaultLanguageV2: LanguageV2,
    @SerializedName("supported_languages")
    val supportedLanguageV2s: ArrayList<LanguageV2>
) : Serializable, Parcelable
