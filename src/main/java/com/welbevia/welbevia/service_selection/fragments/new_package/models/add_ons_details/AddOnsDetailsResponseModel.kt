/*
 * Wraps the add-on details reply: Gson reads its template object into a single
 * PackageItemDetailsModel.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.models.add_ons_details

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsModel

data class AddOnsDetailsResponseModel(
    @SerializedName("template")
    val template: PackageItemDetailsModel
)
