/*
 * Groups a list of catalogue entries under one key, as parsed from JSON and passed as a
 * Parcelable.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class CatalogueItems(
    @SerializedName("items")
    val items: ArrayList<CatalogueItem>,
    @SerializedName("key")
    val key: String
) : Parcelable
