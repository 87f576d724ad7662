/*
 * Pairs a template type with a data store key, both mapped from the JSON keys type and
 * data_store_key, and is parcelable.
 */
package com.welbevia.welbevia.service_selection.fragments.area_price_summary.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
class TemplateModel(
    @SerializedName("type")
    val type: String,
    @SerializedName("data_store_key")
    val dataStoreKey: String
) : Parcelable
