/*
 * Request body for a pending-cart lookup by pre-request id. It fills in the device id and app
 * version itself and attaches the current city key and coordinates.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.request

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.core.common.util.AppUtil
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.models.postbox.BodyBaseModel

/**
 * The superclass arguments are read at construction from the application context and CodeUtil, so
 * building this body depends on UcSharedApplication.appContext being available.
 */
class PreRequestPendingCartRequestBody(@SerializedName("pre_request_id")
                                       private val preRequestId: String):
        BodyBaseModel(AppUtil.getAndroidId(UcSharedApplication.appContext),
                CodeUtil.getAppVersionName(),
                CodeUtil.getAppVersionCode()) {
    /**
     * Reads LocationUtilImpl's city key and coordinates once, when the body is created.
     */
    val location = PreRequestLocation(LocationUtilImpl.cityKey,
            LocationUtilImpl.lat,
            LocationUtilImpl.long)

    /**
     * Only cityKey has an explicit JSON name. Latitude and longitude use Gson's field naming.
     */
    class PreRequestLocation(@SerializedName("city_key") private val cityKey: String,
                             val latitude: Number,
                             val longitude: Number)
}
