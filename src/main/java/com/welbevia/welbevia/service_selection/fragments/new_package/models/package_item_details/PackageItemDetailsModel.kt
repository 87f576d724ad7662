/*
 * Holds one details template split into header, body and footer sections, each null when the JSON
 * leaves it out; showSeparatorBelow also stays null unless it is given.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details

import com.google.gson.annotations.SerializedName

data class PackageItemDetailsModel(
    @SerializedName("header")
    val header: PackageItemDetailsHeaderBaseModel?,
    @SerializedName("body")
    val body: PackageItemDetailsBodyBaseModel?,
    @SerializedName("footer")
    val footer: PackageItemDetailsFooterBaseModel?,
    @SerializedName("show_separator_below")
    val showSeparatorBelow: Boolean? = null
)
