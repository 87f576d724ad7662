/*
 * Builds the home-screen request body from a city key and a DiscoveryLocation, plus optional
 * address fields, with the device id and version values handed to BodyBaseModel.
 */
package com.welbevia.welbevia.core.homescreen.postoffice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.models.postbox.BodyBaseModel

/**
 * The three trailing address parameters default to LocationUtilImpl values. Kotlin evaluates these
 * defaults on every constructor call, so each request carries whatever location state is current
 * when it is built. They sit after the version parameters, so a caller overrides them most easily
 * with named arguments.
 */
class HomeScreenRequestModel(
        @Expose
        @SerializedName("city_key") private val cityKey: String,
        @Expose
        @SerializedName("location") private val location: DiscoveryLocation,
        mDeviceId: String,
        mVersionName: String,
        mVersionCode: String,
        @Expose
        @SerializedName("formatted_address") private val formattedAddress: String? =
                LocationUtilImpl.formattedAddress,
        @Expose
        @SerializedName("place_id") private val placeId: String? = LocationUtilImpl.placeId,
        @Expose
        @SerializedName("geoProofingLocality") private val geoProofingLocality: String? =
                LocationUtilImpl.geoproofingLocality) :
        BodyBaseModel(mDeviceId, mVersionName, mVersionCode)
