/*
 * Builds the request body for a page-detail fetch, which Gson serializes with keys for page id,
 * city and location plus an optional place id.
 */
package com.welbevia.welbevia.core.luminosity.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.core.homescreen.postoffice.DiscoveryLocation
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.models.postbox.BodyBaseModel

/**
 * This is a plain class rather than a data class, so no equals, hashCode or toString is generated.
 * placeId takes LocationUtilImpl.placeId at construction time.
 */
class PageDetailBodyModel(
    @SerializedName("page_id")
    private val pageId: String,

    @SerializedName("city_key")
    private val city_key: String,

    @SerializedName("location")
    private val location: DiscoveryLocation,
    val mDeviceId: String,
    val mVersionName: String,
    val mVersionCode: String,
    @Expose @SerializedName("place_id") private val placeId: String? = LocationUtilImpl.placeId
) : BodyBaseModel(mDeviceId, mVersionName, mVersionCode)
