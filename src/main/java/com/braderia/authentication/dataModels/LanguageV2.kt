/*
 * One language entry with code, key and display value, mapped by Gson from same-named JSON keys;
 * value is the text the language sheet shows and compares.
 */
package com.braderia.authentication.dataModels

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LanguageV2(
    @SerializedName("code")
    val code: String,
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value: String
) : Serializable, Parcelable
