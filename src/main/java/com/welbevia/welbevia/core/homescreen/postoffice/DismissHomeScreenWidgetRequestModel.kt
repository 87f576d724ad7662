/*
 * Request body that names a home-screen widget by a type string and an optional key, with the
 * device id and app version values passed up to BodyBaseModel.
 */
package com.welbevia.welbevia.core.homescreen.postoffice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.postbox.BodyBaseModel

class DismissHomeScreenWidgetRequestModel(
        @Expose
        @SerializedName("type") private val type: String,
        @Expose
        @SerializedName("key") private val key: String?,
        mDeviceId: String,
        mVersionName: String,
        mVersionCode: String
) : BodyBaseModel(mDeviceId, mVersionName, mVersionCode)
