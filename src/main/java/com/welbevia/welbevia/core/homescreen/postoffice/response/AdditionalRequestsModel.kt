/*
 * Parcelable wrapper for a response whose additional-request content sits under a nullable "data"
 * key.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
class AdditionalRequestsModel (@SerializedName("data") val data: AdditionalRequestsData?): Parcelable {
}
