/*
 * Request body for fetching one page of reviews by city and category keys, sent together with the
 * device id and app version fields passed to BodyBaseModel.
 */
package com.welbevia.welbevia.core.luminosity.models.reviews

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.postbox.BodyBaseModel

class ReviewListRequestModel(
        @SerializedName("city_key")
        private val cityKey: String?,
        @SerializedName("category_key")
        private val categoryKey: String?,
        @SerializedName("page_no")
        private val pageNo: String?,
        mDeviceId: String,
        mVersionName: String,
        mVersionCode: String) : BodyBaseModel(
        mDeviceId,
        mVersionName,
        mVersionCode
) {

}
