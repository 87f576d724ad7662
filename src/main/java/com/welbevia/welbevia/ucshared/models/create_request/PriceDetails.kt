/*
 * Holds one price entry with id, type and numeric value; @Parcelize generates the Parcelable code.
 */
package com.welbevia.welbevia.ucshared.models.create_request

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PriceDetails(
    @SerializedName("_id") private val _id: String,
    @SerializedName("type") private val type: String,
    @SerializedName("value") private val value: Double
) : Parcelable
