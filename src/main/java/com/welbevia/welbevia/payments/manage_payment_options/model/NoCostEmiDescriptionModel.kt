/*
 * Parcelable pair of JSON strings, "subheading" and "category_key", read by Gson through their
 * serialized names.
 */
package com.welbevia.welbevia.payments.manage_payment_options.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes and reads both strings in constructor order.
 */
@Parcelize
data class NoCostEmiDescriptionModel(
  @SerializedName("subheading") val subheading: String,
  @SerializedName("category_key") val category_key: String
) :
  Parcelable
