/*
 * Gson-mapped response of the upgrade request: app_config fills appConfig, whose reactConfig goes
 * to OTAHandler, and user_popup_info fills the optional dialog model.
 */
package com.welbevia.welbevia.core.appUpgrade

import android.annotation.SuppressLint

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.extras.UpdateAndInfoDialogModel
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel
import com.welbevia.welbevia.ucshared.models.appconfig.AppConfigResponses

/**
 * user_popup_info may be absent, so the dialog model is nullable.
 */
@SuppressLint("ParcelCreator")
class AppUpgradeResponseModel(@SerializedName("app_config")
                              val appConfig: AppConfigResponses,
                              @SerializedName("user_popup_info")
                              var updateAndInfoDialogModel: UpdateAndInfoDialogModel?
) : ResponseBaseModel() {
}
