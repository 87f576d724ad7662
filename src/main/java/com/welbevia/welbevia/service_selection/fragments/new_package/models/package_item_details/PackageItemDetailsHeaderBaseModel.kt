/*
 * Defines the header variants of a package item details template as a sealed Parcelable hierarchy:
 * either a title with an optional subtitle, or a title over a list of icon bullets.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.create_request.common.IconModel
import kotlinx.android.parcel.Parcelize

sealed class PackageItemDetailsHeaderBaseModel : Parcelable {

    @Parcelize
    data class TitleSubtitleModel(
        @SerializedName("title")
        val title: String,
        @SerializedName("subtitle")
        val subtitle: String?
    ) : PackageItemDetailsHeaderBaseModel()

    @Parcelize
    data class HeaderBulletsModel(
        @SerializedName("title")
        val title: String,
        @SerializedName("bullets")
        val bullets: List<BulletModel>
    ) : PackageItemDetailsHeaderBaseModel() {

        /**
         * BulletModel is not a header variant, but it must be Parcelable so that Parcelize can
         * write its parent's bullets list.
         */
        @Parcelize
        data class BulletModel(
            @SerializedName("icon")
            val icon: IconModel,
            @SerializedName("text")
            val text: String
        ) : Parcelable
    }
}
