/*
 * Holds one language entry as a code, key and value read from JSON. It can be passed as a
 * Parcelable or a Serializable.
 */
package com.welbevia.utilities.internationalization.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class LanguageData(@SerializedName("code") val code: String,
                        @SerializedName("key") val key: String,
                        @SerializedName("value") val value: String): Serializable, Parcelable
