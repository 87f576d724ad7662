/*
 * Builds the request body for a category landing page, which Gson serializes with snake_case keys
 * for category, city and location.
 */
package com.welbevia.welbevia.core.luminosity.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.core.homescreen.postoffice.DiscoveryLocation
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.models.postbox.BodyBaseModel

/**
 * The device id and version strings are passed up to BodyBaseModel. placeId defaults to
 * LocationUtilImpl.placeId, read once when each body is constructed, so a later change to that
 * value does not change an existing body.
 */
data class CategoryLandingPageBodyModel(
    @SerializedName("category_key")
    private val category_key: String,

    @SerializedName("city_key")
    private val city_key: String,

    @SerializedName("location")
    private val location: DiscoveryLocation,
    val mDeviceId: String,
    val mVersionName: String,
    val mVersionCode: String,
    @Expose @SerializedName("place_id") private val placeId: String? = LocationUtilImpl.placeId
) : BodyBaseModel(mDeviceId, mVersionName, mVersionCode)
