/*
 * Response that wraps a list of package item details; as a data class, its generated equals and
 * hashCode cover only that list.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details

import android.annotation.SuppressLint
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel

@SuppressLint("ParcelCreator")
data class PackageItemDetailsResponseModel(
    val packageItemDetails: List<PackageItemDetailsModel>
) : ResponseBaseModel()
