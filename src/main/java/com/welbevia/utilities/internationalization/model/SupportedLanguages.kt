/*
 * Pairs a required default language with a list of customer-supported languages, all as
 * LanguageData parsed from JSON. It can be passed as a Parcelable or a Serializable.
 */
package com.welbevia.utilities.internationalization.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class SupportedLanguages(@SerializedName("default_language") val defaultLanguageData: LanguageData,
                              @SerializedName("supported_languages") val supportedLanguagesData: ArrayList<LanguageData>): Serializable, Parcelable
