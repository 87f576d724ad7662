/*
 * Names the preferred provider for a rebooking, sent as "preferred_provider_id".
 */
package com.welbevia.welbevia.service_selection.postoffice.savemoduledata.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RebookingContext (
    @Expose
    @SerializedName("preferred_provider_id")
    val preferredProviderId: String
)
