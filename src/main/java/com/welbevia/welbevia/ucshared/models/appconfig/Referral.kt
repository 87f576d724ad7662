/*
 * Holds the is_on flag from JSON; Parcelize generates its Parcelable code from the constructor
 * property.
 */
package com.welbevia.welbevia.ucshared.models.appconfig

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Referral(
    @SerializedName("is_on")
    val isOn: Boolean
) : Parcelable
