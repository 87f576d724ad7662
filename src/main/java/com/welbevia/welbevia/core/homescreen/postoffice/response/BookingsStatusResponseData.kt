/*
 * Gson maps the JSON fields items, show_more, tracking_data and key onto private constructor
 * properties, and each stays null when its field is absent.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.extras.TrackingData
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize here is imported from kotlinx.android.parcel, not kotlinx.parcelize as in
 * BlockerWidget.
 */
@Parcelize
class BookingsStatusResponseData(
        @SerializedName("items")
        private val requests: ArrayList<RequestModel>?,
        @SerializedName("show_more")
        private val additionalBookingsData: AdditionalRequestsModel?,
        @SerializedName("tracking_data")
        private val trackingData: TrackingData?,
        @SerializedName("key")
        private val key: String?
) : ResponseBaseModel()
