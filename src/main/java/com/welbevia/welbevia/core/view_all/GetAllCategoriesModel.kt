/*
 * Builds the request body for fetching all categories: Gson writes the nullable city key as
 * "city_key", and the device id and version name and code go to the BodyBaseModel constructor.
 */
package com.welbevia.welbevia.core.view_all

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.postbox.BodyBaseModel

class GetAllCategoriesModel(
    @SerializedName("city_key") @Expose private val cityKey: String?,
    mDeviceId: String,
    mVersionName: String,
    mVersionCode: String
) : BodyBaseModel(mDeviceId, mVersionName, mVersionCode)
