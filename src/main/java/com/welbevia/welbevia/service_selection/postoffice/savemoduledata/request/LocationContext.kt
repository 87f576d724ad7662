/*
 * Location part of a request body: a required city key and home screen coordinates, plus an
 * optional address that may be null, each sent under its snake_case JSON key.
 */
package com.welbevia.welbevia.service_selection.postoffice.savemoduledata.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.UcAddress

data class LocationContext(
        @Expose
        @SerializedName("city_key")
        val cityKey: String,
        @Expose
        @SerializedName("homescreen_coordinates")
        val homescreenCoordinates: HomescreenCoordinates,
        @Expose
        @SerializedName("homescreen_address")
        val homeScreenAddress: UcAddress?,
)
