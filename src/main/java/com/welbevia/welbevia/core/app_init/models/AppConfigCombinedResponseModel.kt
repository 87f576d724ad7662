/*
 * Holds the combined app-initialization response that Gson fills from one JSON body. The app
 * configuration and location info are declared non-null, while web resources and the user popup
 * model may be absent, and all of it sits on the shared response base fields.
 */
package com.welbevia.welbevia.core.app_init.models

import android.annotation.SuppressLint
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.extras.LocationInfo
import com.welbevia.welbevia.ucshared.extras.UpdateAndInfoDialogModel
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel
import com.welbevia.welbevia.ucshared.models.appconfig.AppConfigResponses
import com.welbevia.welbevia.ucshared.models.appconfig.ResourceModelList

@SuppressLint("ParcelCreator")
class AppConfigCombinedResponseModel (
    @SerializedName("app_config")
    val appConfig: AppConfigResponses,
    @SerializedName("location_info")
    val locationInfo: LocationInfo,
    @SerializedName("web_resources")
    val resourceList: ResourceModelList?,
    @SerializedName("user_popup_info")
    var updateAndInfoDialogModel: UpdateAndInfoDialogModel?
) : ResponseBaseModel()
