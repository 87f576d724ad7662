/*
 * Builds a request body that carries a city key, serialized as city_key, plus the device id and
 * version values handed to BodyBaseModel.
 */
package com.welbevia.welbevia.core.bottomnavigation.fragments.profile.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.postbox.BodyBaseModel

class ProfileOptionsBodyModel(
        @Expose
        @SerializedName("city_key")
        private val mCityKey: String,
        mDeviceId: String,
        mVersionName: String,
        mVersionCode: String
) : BodyBaseModel(
        mDeviceId,
        mVersionName,
        mVersionCode
)
