/*
 * Carries the nullable title and subtitle strings Gson maps from JSON, with parcel code generated
 * by Parcelize.
 */
package com.welbevia.welbevia.payments.paymentsnew.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class EmiDataModel(
    @SerializedName("title") val title:String?,
    @SerializedName("subtitle") val subtitle:String?
) : Parcelable
