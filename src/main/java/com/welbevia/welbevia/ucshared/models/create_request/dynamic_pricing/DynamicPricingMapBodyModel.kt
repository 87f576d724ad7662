/*
 * Request body naming a key, a city and catalog ids for the dynamic pricing map. The device and
 * version values are plain constructor parameters passed only to BodyBaseModel and not kept as
 * fields here.
 */
package com.welbevia.welbevia.ucshared.models.create_request.dynamic_pricing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.create_request.CatalogIdItem
import com.welbevia.welbevia.ucshared.models.postbox.BodyBaseModel
import java.util.ArrayList

class DynamicPricingMapBodyModel(
    @field:Expose
    @field:SerializedName("key_name")
    private val keyName: String,
    @field:Expose
    @field:SerializedName("city_key")
    private val cityKey: String,
    @field:Expose
    @field:SerializedName("catalogs")
    private val catalogItemList: ArrayList<CatalogIdItem>,
    mDeviceId: String,
    mVersionName: String,
    mVersionCode: String
) : BodyBaseModel(mDeviceId, mVersionName, mVersionCode)
