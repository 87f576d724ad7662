/*
 * Holds the body for creating an FAQ, which Gson writes under the snake_case key named on each
 * field. The device and version details are passed to BodyBaseModel.
 */
package com.welbevia.welbevia.ucshared.faq

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.postbox.BodyBaseModel

class CreateFAQRequestModel(
        @SerializedName("question") private val question: RequestQuestion,
        @SerializedName("country_id") private val countryId: String?,
        @SerializedName("category_key") private val categoryKey: String?,
        @SerializedName("package_id") private val packageId: String?,
        mDeviceId: String,
        mVersionName: String,
        mVersionCode: String
) : BodyBaseModel(mDeviceId, mVersionName, mVersionCode)
