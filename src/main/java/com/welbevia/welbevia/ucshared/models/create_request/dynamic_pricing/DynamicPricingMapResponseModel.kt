/*
 * Wraps the optional pricing config returned for a dynamic pricing map request. Equality, hashing
 * and toString look only at that config, not at anything inherited from ResponseBaseModel.
 */
package com.welbevia.welbevia.ucshared.models.create_request.dynamic_pricing

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel
import com.welbevia.welbevia.ucshared.models.create_request.PricingConfigModel

class DynamicPricingMapResponseModel @JvmOverloads constructor(
    @field:SerializedName("pricing_config")
    val mpricingConfig: PricingConfigModel? = null
) : ResponseBaseModel() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DynamicPricingMapResponseModel) return false

        if (mpricingConfig != other.mpricingConfig) return false

        return true
    }

    override fun hashCode(): Int = mpricingConfig?.hashCode() ?: 0

    override fun toString(): String = "DynamicPricingMapResponseModel(mpricingConfig=$mpricingConfig)"
}
