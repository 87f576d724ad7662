/*
 * Request body sent for an editable item, carrying location, city and category keys, a reference
 * id and a flow type, plus optional catalog, filter, discount, plan and bundle selections. Gson
 * writes each field under the snake_case key named in its SerializedName.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.create_request.CatalogIds
import com.welbevia.welbevia.ucshared.models.create_request.FlowType
import com.welbevia.welbevia.ucshared.models.postbox.BodyBaseModel

/**
 * Every property is private, so outside code can only build instances. The nullable lists and ids
 * default to null, so callers may leave them out. The last three arguments go straight to the
 * BodyBaseModel constructor.
 */
data class EditableItemDetailBodyModel(
    @Expose
    @SerializedName("lat")
    private val lat: Double,
    @Expose
    @SerializedName("lng")
    private val lng: Double,
    @Expose
    @SerializedName("city_key")
    private val cityKey: String,
    @Expose
    @SerializedName("category_key")
    private val categoryKey: String,
    @Expose
    @SerializedName("ref_id")
    private val refId: String,
    @Expose
    @SerializedName("flow_type")
    private val flowType: FlowType,
    @Expose
    @SerializedName("catalog_list")
    private val catalogList: List<CatalogIds>? = null,
    @Expose
    @SerializedName("filter_ids")
    private val filterIdList: List<String>? = null,
    @SerializedName("discount_ids")
    private val discountIds: List<String>? = null,
    @Expose
    @SerializedName("plan_id")
    private val carePackagePlanId: String? = null,
    @Expose
    @SerializedName("bundle_id")
    private val bundleId: String? = null,
    private val mDeviceId: String,
    private val mVersionName: String,
    private val mVersionCode: String,
) : BodyBaseModel(mDeviceId, mVersionName, mVersionCode)
