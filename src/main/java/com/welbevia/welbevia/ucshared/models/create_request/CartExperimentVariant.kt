/*
 * Wraps one string read from the JSON key value; @Parcelize generates its Parcelable code.
 */
package com.welbevia.welbevia.ucshared.models.create_request

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CartExperimentVariant(
    @SerializedName("value")
    val value: String = ""
) : Parcelable
