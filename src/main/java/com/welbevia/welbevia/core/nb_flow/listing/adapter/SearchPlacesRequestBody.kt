/*
 * Gson request body for a place search: the query text, components, a location and radius, and a
 * session token, serialized next to the device and version fields that BodyBaseModel takes.
 */
package com.welbevia.welbevia.core.nb_flow.listing.adapter

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.postbox.BodyBaseModel

/**
 * Only fields marked with Expose are written by a Gson instance that honors that annotation, and
 * components falls back to an empty string when no value is given.
 */
class SearchPlacesRequestBody(
    @SerializedName("input")
    @Expose
    private val input: String?,
    @SerializedName("components")
    @Expose
    private val components: String? = "",
    @SerializedName("location")
    @Expose
    private val location: String?,
    @SerializedName("radius")
    @Expose
    private val radius: Int?,
    @SerializedName("sessiontoken")
    @Expose
    private val sessiontoken: String?,
    mDeviceId: String,
    mVersionName: String,
    mVersionCode: String
) : BodyBaseModel(mDeviceId, mVersionName, mVersionCode)
