/*
 * Defines the footer variants of a package item details template as a sealed hierarchy that is
 * also Parcelable.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject
import kotlinx.android.parcel.Parcelize

sealed class PackageItemDetailsFooterBaseModel : Parcelable {

    /**
     * Parcelize builds the Parcel code from the three constructor properties; only category_key
     * may be null.
     */
    @Parcelize
    data class QuickTipModel(
        @SerializedName("image")
        val image: PictureObject,
        @SerializedName("text")
        val text: String,
        @SerializedName("category_key")
        val category_key: String?
    ) : PackageItemDetailsFooterBaseModel()
}
