/*
 * Request body for accepting an invite: an action, raw branch JSON, and user, advertising, country
 * and city identifiers, plus device and version values passed to BodyBaseModel.
 */
package com.welbevia.welbevia.core.referral.models

import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.postbox.BodyBaseModel

/**
 * The six serialized fields are private, so outside code can reach only the device and version
 * values.
 */
data class AcceptInviteRequestModel(
    @Expose @SerializedName("action") private val action: String?,
    @Expose @SerializedName("branch_data") private val branchData: JsonObject?,
    @Expose @SerializedName("user_id") private val userId: String,
    @Expose @SerializedName("advertising_id") private val advertisingId: String,
    @Expose @SerializedName("country_id") private val countryId: String,
    @Expose @SerializedName("city_key") private val cityKey: String,
    val mDeviceId: String,
    val mVersionName: String,
    val mVersionCode: String
) : BodyBaseModel(mDeviceId, mVersionName, mVersionCode)
