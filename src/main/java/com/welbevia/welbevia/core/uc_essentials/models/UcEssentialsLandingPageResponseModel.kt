/*
 * Gson model for the essentials landing page response, holding templates and tracking data with
 * value equality over those two fields.
 */
package com.welbevia.welbevia.core.uc_essentials.models

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.core.homescreen.postoffice.response.HomeScreenTemplate
import com.welbevia.welbevia.ucshared.extras.TrackingData
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel

class UcEssentialsLandingPageResponseModel : ResponseBaseModel() {

    @SerializedName ("templates")
    var templates : List<HomeScreenTemplate>? = null

    @SerializedName("tracking_data")
    var trackingData : TrackingData? = null

    /**
     * Compares only templates and trackingData, ignoring anything inherited from
     * ResponseBaseModel; hashCode uses the same two fields, so equal models hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UcEssentialsLandingPageResponseModel) return false

        if (templates != other.templates) return false
        if (trackingData != other.trackingData) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field counts as 0 before the 31-multiplier combination.
        var result = templates?.hashCode() ?: 0
        result = 31 * result + (trackingData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UcEssentialsLandingPageResponseModel(templates=$templates, trackingData=$trackingData)"
    }

}
