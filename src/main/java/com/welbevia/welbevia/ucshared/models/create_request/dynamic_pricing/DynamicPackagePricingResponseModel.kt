/*
 * Holds the priced catalogs returned for a package pricing request, each pairing a ref_id with a
 * PriceModel. Equality and hashing work by value on both levels, so two responses are equal when
 * their lists hold equal items in the same order.
 */
package com.welbevia.welbevia.ucshared.models.create_request.dynamic_pricing

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel

class DynamicPackagePricingResponseModel(@field:SerializedName("catalogs") val catalogs: List<CatalogItem>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DynamicPackagePricingResponseModel) return false

        // List equality compares element by element in order, using CatalogItem.equals below.
        if (catalogs != other.catalogs) return false

        return true
    }

    override fun hashCode(): Int = catalogs.hashCode()

    override fun toString(): String = "DynamicPackagePricingResponseModel(catalogs=$catalogs)"

    class CatalogItem(
        @field:SerializedName("ref_id") val refId: String,
        @field:SerializedName("price") val price: NewPackageItemModel.PriceModel
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CatalogItem) return false

            if (refId != other.refId) return false
            // This depends on PriceModel's own equals.
            if (price != other.price) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines as 31 times the refId hash plus the price hash, which stays consistent with
            // equals.
            var result = refId.hashCode()
            result = 31 * result + price.hashCode()
            return result
        }

        override fun toString(): String = "CatalogItem(refId=$refId, price=$price)"
    }
}
