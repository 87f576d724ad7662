/*
 * Gson response model for search v2 that carries home-screen templates, a predicted search and
 * tracking data; each field stays null when the JSON omits it.
 */
package com.welbevia.welbevia.core.search_v2

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.core.homescreen.postoffice.response.HomeScreenTemplate
import com.welbevia.welbevia.ucshared.extras.TrackingData
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel

class CategoriesSearchV2ResponseModel : ResponseBaseModel() {

    @SerializedName ("templates")
    var templates : List<HomeScreenTemplate>? = null

    @SerializedName ("predicted_search")
    var predictedSearch: PredictedSearch?=null

    @SerializedName("tracking_data")
    var trackingData : TrackingData? = null
}
