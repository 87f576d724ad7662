/*
 * Pairs an item uuid with an optional price and an optional map of string keys to counts;
 * @Parcelize supplies the Parcel code.
 */
package com.welbevia.welbevia.ucshared.models

import android.os.Parcelable

import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ModifiedPackageItemFields(
    val uuid: String,
    val price: NewPackageItemModel.PriceModel?,
    val variantsQuantityMap: Map<String, Int>?
) : Parcelable
