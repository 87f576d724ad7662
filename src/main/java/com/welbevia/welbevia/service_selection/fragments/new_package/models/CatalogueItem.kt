/*
 * Models one catalogue entry with its images and a style id; only constructor fields are parsed
 * and parcelled.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
class CatalogueItem(
    @SerializedName("images")
    val images: ArrayList<ImageData>,
    @SerializedName("display_title")
    val displayTitle: String?,
    @SerializedName("style_id")
    val styleId: String,
    @SerializedName("style_type")
    private val styleType: String,
    @SerializedName("is_selected")
    var isSelected: Boolean
) : Parcelable {
    /**
     * Starts at -1 until set; it is not parcelled, so a copy restored from a parcel is back at -1.
     */
    @IgnoredOnParcel var index: Int = -1

    // local highlight - no need to persist
    @IgnoredOnParcel var highlighted: Boolean = false
}
