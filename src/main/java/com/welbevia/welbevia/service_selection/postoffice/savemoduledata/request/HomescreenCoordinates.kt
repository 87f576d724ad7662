/*
 * Latitude and longitude pair sent under the JSON keys "lat" and "lng"; both values are required,
 * non-null doubles.
 */
package com.welbevia.welbevia.service_selection.postoffice.savemoduledata.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HomescreenCoordinates(
        @Expose
        @SerializedName("lat")
        val lat: Double,
        @Expose
        @SerializedName("lng")
        val lng: Double
)
