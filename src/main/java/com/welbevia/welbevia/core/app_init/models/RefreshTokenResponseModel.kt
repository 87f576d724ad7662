/*
 * Gson model for a token refresh reply, adding a nullable token read from the JSON key token to
 * ResponseBaseModel.
 */
package com.welbevia.welbevia.core.app_init.models

import android.annotation.SuppressLint

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel

@SuppressLint("ParcelCreator")
class RefreshTokenResponseModel() : ResponseBaseModel() {

    @SerializedName("token")
    val token: String? = null
}
