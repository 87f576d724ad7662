package com.welbevia.welbevia.service_selection.fragments.new_package.models

import com.google.gson.annotations.SerializedName

/**
 * The preference selection pages of a service (customerPreference/getPreferenceForCustomer and
 * getCustomerProfilePreferences): one PreferenceModelItem a page, shown in order, and the data the
 * screen's events carry.
 */
data class PreferenceDetailModel(
    @SerializedName("items")
    val items: ArrayList<PreferenceModelItem>,
    @SerializedName("tracking_data")
    val trackingData: PreferenceTrackingData?
)
