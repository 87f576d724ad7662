package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel

/**
 * The pre-request that holds a pending cart, with the category it was made in. Any field may be
 * missing.
 */
class PreRequestPendingCartResponse(
    @SerializedName("pre_request_id") val preRequestId: String?,
    @SerializedName("category_key") val categoryKey: String?,
    @SerializedName("category_name") val categoryName: String?
) : ResponseBaseModel()
