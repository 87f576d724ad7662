package com.welbevia.welbevia.service_selection.fragments.new_package.models

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel
import com.welbevia.welbevia.ucshared.models.create_request.Duration
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel

/**
 * The server's answer when a package item is edited (catalogs picked or dropped in the editable
 * sheet or the variants sheet, qna/getPackageItemDetails): the item's filter catalogs, price and
 * duration as they stand after the edit. The callers copy them into the cart item; data.value is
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
    val data: Data? = null
) : ResponseBaseModel() {
    data class Data(
        @SerializedName("value")
        val value: Any?
    )
}
