/*
 * Request body for a questions call, written by Gson under the keys in each @SerializedName.
 * Callers pass category, device, screen and booking details. User id, session id, city key, app
 * version and location are read from shared helpers when the object is built, so they reflect
 * state at construction time rather than at serialization time. The two constructors differ only
 * in whether a preferred provider id is passed.
 */
package com.welbevia.welbevia.ucshared.models.create_request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.UcSharedModuleInteractor
import com.welbevia.welbevia.ucshared.location.LocationUtilFacade
import com.welbevia.welbevia.ucshared.models.ScheduledBookingContext
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl

class GetQuestionsApiModel {

    @SerializedName("category_key_name")
    @Expose
    private var categoryKey: String?

    @SerializedName("device_id")
    @Expose
    private var deviceId: String

    /**
     * Both constructors fill this with a LatLongList, so it always holds two entries with latitude
     * first.
     */
    @SerializedName("lat_long")
    @Expose
    private val latLong: ArrayList<Double>

    @SerializedName("action")
    @Expose
    private var action: String?

    @SerializedName("scheduled_bookings_context")
    @Expose
    private var scheduledBookingContext: ScheduledBookingContext?

    @SerializedName("source_category_key")
    @Expose
    private var sourceCategory: String?

    @SerializedName("city_key")
    @Expose
    private val cityKey: String = LocationUtilFacade.cityKey

    /**
     * Fixed for every request, since no constructor assigns it.
     */
    @SerializedName("device")
    @Expose
    private val device: String = "android"

    /**
     * Property initializers like this and cityKey run before either constructor body, once per
     * instance.
     */
    @SerializedName("app_version")
    @Expose
    private val appVersion = UcSharedModuleInteractor.getAppVersionName()

    /**
     * Always sent as true; no constructor changes it.
     */
    @SerializedName("is_auto")
    @Expose
    private val isAutoFanOut: Boolean = true

    @SerializedName("screen_source")
    @Expose
    private var screenSource: String?

    @SerializedName("user_id")
    @Expose
    private val userId: String?

    @SerializedName("utm_source")
    @Expose
    private val utmSource: String?

    @SerializedName("preferred_provider_id")
    @Expose
    private var preferredProviderId: String? = null

    constructor(
            categoryKey: String, deviceId: String, preferredProviderId: String?,sourceCategoryKey: String?,
            screenSource: String?, scheduledBookingContext: ScheduledBookingContext?,  action: String?
    ){
        this.userId = LoginUtilImpl.getUserId()
        // The session id from the module interactor is what gets sent under utm_source.
        this.utmSource = UcSharedModuleInteractor.getSessionId()
        this.latLong = LatLongList()
        this.categoryKey = categoryKey
        this.deviceId = deviceId
        this.preferredProviderId = preferredProviderId
        this.sourceCategory = sourceCategoryKey
        this.screenSource = screenSource
        this.scheduledBookingContext = scheduledBookingContext
        this.action = action
    }

    /**
     * Leaves preferredProviderId at its null initializer, so requests built this way carry no
     * preferred provider.
     */
    constructor(
            categoryKey: String, deviceId: String,sourceCategoryKey: String?,
            screenSource: String?, scheduledBookingContext: ScheduledBookingContext?,  action: String?
    ){
        this.userId = LoginUtilImpl.getUserId()
        this.utmSource = UcSharedModuleInteractor.getSessionId()
        this.latLong = LatLongList()
        this.categoryKey = categoryKey
        this.deviceId = deviceId
        this.sourceCategory = sourceCategoryKey
        this.screenSource = screenSource
        this.scheduledBookingContext = scheduledBookingContext
        this.action = action
    }

    // Current location as [latitude, longitude]
    internal class LatLongList: ArrayList<Double>() {
        init {
            add(LocationUtilFacade.lat.toDouble())
            add(LocationUtilFacade.long.toDouble())
        }
    }
}
