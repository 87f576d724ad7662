package com.welbevia.welbevia.service_selection.fragments.new_package.models

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel
import com.welbevia.welbevia.ucshared.models.create_request.Duration
import com.welbevia.welbevia.ucshared.models.create_request.BulletModel
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel
import com.welbevia.welbevia.ucshared.models.create_request.VariantPrices

/**
 * The server's answer when a package item is edited (catalogs picked or dropped in the editable
 * sheet or the variants sheet, qna/getPackageItemDetails): the item's filter catalogs, price and
 * duration as they stand after the edit, and the icon the sheet's saving line shows. The callers copy them into the cart item; data.value is
 * the value the edit's analytics event reports.
 */
data class EditPackageModel(
    @SerializedName("filter_catalog_list")
    val filterCatalogList: ArrayList<NewPackageItemModel.FilterCatalogList>?,
    @SerializedName("price")
    val priceModel: NewPackageItemModel.PriceModel,
    @SerializedName("duration")
    val duration: Duration?,
    @SerializedName("data")
    val data: Data? = null,
    @SerializedName("icon")
    val iconModel: NewPackageItemModel.IconModel? = null,
    @SerializedName("variants")
    val variants: List<VariantDetails>? = null
) : ResponseBaseModel() {
    /** A variant of the edited item as it stands after the edit (the variants sheet copies it into its rows). */
    data class VariantDetails(
        @SerializedName("id") val id: String?,
        @SerializedName("quantity") val quantity: Int = 0,
        @SerializedName("price_info") val priceInfo: String? = null,
        @SerializedName("prices") val prices: VariantPrices? = null,
        @SerializedName("bullets") val bullets: List<BulletModel>? = null
    )

    data class Data(
        @SerializedName("value")
        val value: Any?
    )
}
