/*
 * Wraps the JSON chunks array as StaticResourceModel entries on top of what ApiResponseBaseModel
 * carries.
 */
package com.welbevia.welbevia.ucshared.models.appconfig

import android.annotation.SuppressLint

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.common.web.StaticResourceModel
import com.welbevia.welbevia.ucshared.models.ApiResponseBaseModel

/**
 * Gson leaves the list null when the chunks key is absent.
 */
@SuppressLint("ParcelCreator")
data class ResourceModelList(
    @SerializedName("chunks") val staticResourceModelList: ArrayList<StaticResourceModel>?
) : ApiResponseBaseModel()
