/*
 * Request body for the reward type call. City key and country id are sent as city_key and
 * country_id; device and version values go to BodyBaseModel.
 */
package com.welbevia.welbevia.core.bottomnavigation.fragments.projects.reward

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.postbox.BodyBaseModel

class RewardTypeRequestModel(

    @SerializedName("city_key")
    private val cityKey: String,

    @SerializedName("country_id")
    private var countryId: String?,

    mDeviceId: String,

    mVersionName: String,

    mVersionCode: String

) : BodyBaseModel(mDeviceId, mVersionName, mVersionCode)
