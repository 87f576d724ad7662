/*
 * Carries up to three numbered key and value string pairs for an event, each nullable and
 * defaulting to null, mapped by Gson and parcelable through @Parcelize.
 */
package com.welbevia.welbevia.ucshared.extras

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class EventValue(
    @SerializedName("key1") val key1: String? = null,
    @SerializedName("value1") val value1: String? = null,
    @SerializedName("key2") val key2: String? = null,
    @SerializedName("value2") val value2: String? = null,
    @SerializedName("key3") val key3: String? = null,
    @SerializedName("value3") val value3: String? = null

) : Parcelable
