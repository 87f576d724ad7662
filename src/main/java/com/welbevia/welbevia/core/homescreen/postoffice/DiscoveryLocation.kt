/*
 * Holds a latitude and longitude pair as floats, which Gson writes under the JSON keys "lat" and
 * "long".
 */
package com.welbevia.welbevia.core.homescreen.postoffice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DiscoveryLocation(
        @Expose
        @SerializedName("lat") private val lat: Float,
        @Expose
        @SerializedName("long") private val longitude: Float)
