/*
 * Detects the user's location automatically: it asks a LocationPermissionManager for a
 * high-accuracy foreground fix, and when a city-level result arrives it sends the coordinates to a
 * backend that resolves an address. The resolved address is written into LocationUtilImpl, and the
 * ResultReceiver2 is told the outcome. When the config flag is on, the same coordinates plus Wi-Fi
 * details are also posted to a second endpoint whose response is ignored. The one
 * LocationPermissionManager is created on first use and shared by the location fetch and the Wi-Fi
 * lookup.
 */
package com.welbevia.welbevia.core.autopick_location

import android.location.Location
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.welbevia.welbevia.compass.LocationPermissionManager
import com.welbevia.welbevia.core.homescreen.postoffice.response.HomeScreenLocationResponseModel
import com.welbevia.welbevia.ucshared.ConfigUtil
import com.welbevia.welbevia.ucshared.EnvConstants
import com.welbevia.welbevia.ucshared.extras.CitiesData
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.log.UcSharedLogger
import com.welbevia.welbevia.ucshared.models.postbox.PostboxRequestType
import com.braderia.kryonet.KryoRequestModel
import com.braderia.kryonet.postoffice.client.HttpMethod
import com.braderia.kryonet.postoffice.client.RequestContractBaseModel
import com.braderia.kryonet.postoffice.client.RequestMode
import com.braderia.kryonet.postoffice.client.ResponseCallback
import com.braderia.kryonet.postoffice.client.ResponseErrorModel
import engine.RequestManager
import org.json.JSONObject

/**
 * Receives callbacks from its own LocationPermissionManager; only the city result and the plain
 * location result do any work, and the other callbacks are empty.
 */
class AutoPickUtil(private var context: AppCompatActivity, private var getLocationResultReciever: ResultReceiver2) :
    LocationPermissionManager.LocationResultReceiver {

    /**
     * Null until requestForegroundLocation or a Wi-Fi lookup creates it; enableFusedLocation
     * depends on it already existing.
     */
    var locationPermissionManager: LocationPermissionManager? = null

    /**
     * onLocationResolved fires after a successful address response. onLocationFailed fires on an
     * API error, on a location without city data, or when enableFusedLocation finds no manager.
     */
    interface ResultReceiver2 {
        fun onLocationResolved()
        fun onLocationFailed()
    }

    /**
     * Api to fetch user location using gps api and fused location client
     */
    fun requestForegroundLocation() {
        // Creates the manager only when none exists, so repeated requests reuse the same instance
        // and its fused location state.
        locationPermissionManager?: let {
            locationPermissionManager = LocationPermissionManager(context,this)
        }

        // The fix arrives asynchronously through the receiver callbacks further down, mainly
        // onCityLocationReceived.
        locationPermissionManager?.fetchLocationInForeground(
            false,
            LocationPermissionManager.LocationPriority.PRIORITY_HIGH_ACCURACY)
    }

    /**
     * Api to fetch user location from gps coordinates
     */
    class GetUserLocationContract : RequestContractBaseModel<JsonObject>() {
        override fun getIdentifier(): String {
            // Both request contracts in this class report this same USER_LOCATION identifier.
            return PostboxRequestType.USER_LOCATION.name
        }

        override fun getUrl(): String {
            return EnvConstants.apiBaseUrlSecondary + "/v2/growth/locations/getUserLocation"
        }

        override fun getMethod(): HttpMethod {
            return HttpMethod.POST
        }

        override fun getRequestType(): RequestMode {
            return RequestMode.ASYNCHRONOUS
        }

        override fun getResponseClass(): Class<JsonObject> {
            return JsonObject::class.java
        }
    }

    /**
     * A single contract instance is reused for every address lookup.
     */
    private val getUserLocationContract = GetUserLocationContract()

    //call api to fetch location using gps coordinates
    private fun fetchUserLocation(latitudeData: Double, longitudeData: Double) {
        // Headers are read from the shared RequestManager at call time, so they reflect the
        // current session.
        val headerList = RequestManager.getInstance().headers

        KryoRequestModel.Builder<JsonObject>()
            .requestContract(getUserLocationContract)
            .shouldHandleError(true)
            .headers(headerList)
            .body(buildCoordinateJson(latitudeData, longitudeData))
            .responseListener(
                createUserLocationCallback()
            )
            .build().execute()
    }

    /**
     * Produces a nested body such as {"coordinate":{"latitude":25.2,"longitude":55.3}}.
     */
    private fun buildCoordinateJson(latitude: Double, longitude: Double): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("coordinate", JSONObject().apply {
            put("latitude", latitude)
            put("longitude", longitude)
        })

        return jsonObject
    }

    //Callback for get user location api
    private fun createUserLocationCallback(): ResponseCallback<JsonObject> {
        return object : ResponseCallback<JsonObject> {
            override fun onSuccess(responseModel: JsonObject) {
                val gson = Gson()
                // Gson maps the raw JSON onto the home screen location model; ucAddress and
                // location are checked for null below.
                val response: HomeScreenLocationResponseModel =
                    gson.fromJson(responseModel, HomeScreenLocationResponseModel::class.java)

                // ucAddress takes priority over location. If both are null, nothing is updated,
                // yet onLocationResolved still fires below.
                if (response.ucAddress != null) {
                    LocationUtilImpl.refreshHSAfterAutopick {
                        //Update location in LocationData using UCAddress
                        this.lat = response.ucAddress.point!![1].toFloat()
                        this.long = response.ucAddress.point!![0].toFloat()
                        this.placeId = response.ucAddress.googlePlaceId
                        // Location key and state fields are blanked rather than left over from a
                        // previous location, since ucAddress supplies none here.
                        this.locationKey = ""
                        this.localityName = response.ucAddress.locality
                        this.postalCode = response.ucAddress.pinCode
                        this.isAutoLocationDetected = response.ucAddress.isAutoDetected
                        this.stateName = ""
                        this.stateCode = ""
                        this.localityAccuracy = response.ucAddress.accuracy.toFloat()
                        // Address and formattedAddress both take the locality in this branch.
                        this.address = response.ucAddress.locality
                        this.cityName = response.ucAddress.city
                        this.cityKey = response.ucAddress.cityKey
                        this.ucAddress = response.ucAddress
                        this.geoProofingLocality = response.ucAddress.geoProofingLocality
                        this.formattedAddress = response.ucAddress.locality
                    }
                } else if (response.location != null) {
                    // The plain location branch copies its fields one to one and clears ucAddress,
                    // so stale ucAddress data is not shown.
                    LocationUtilImpl.refreshHSAfterAutopick {
                        //Update location details using the location from the response
                        this.address = response.location.address
                        this.isAutoLocationDetected = response.location.isAutoLocationDetected
                        this.cityKey = response.location.cityKey
                        this.cityName = response.location.cityName
                        this.localityName = response.location.localityName
                        this.lat = response.location.latitude.toFloat()
                        this.long = response.location.longitude.toFloat()
                        this.countryId = response.location.countryId
                        this.stateCode = response.location.stateCode
                        this.stateName = response.location.stateName
                        this.postalCode = response.location.postalCode
                        this.placeId = response.location.placeId
                        this.localityAccuracy = response.location.localityAccuracy
                        this.formattedAddress = response.location.formattedAddress
                        this.geoProofingLocality = response.location.geoProofingLocality
                        //For non ucAddress use case set it null
                        this.ucAddress = null
                    }
                }

                getLocationResultReciever?.onLocationResolved()
            }

            /**
             * onFailure makes no receiver call, so a caller waiting on this path gets neither
             * result.
             */
            override fun onFailure(message: String?) {}

            override fun onError(errorModel: ResponseErrorModel) {
                getLocationResultReciever?.onLocationFailed()
            }
        }
    }

    /**
     * Creates the manager on demand in the same way as requestForegroundLocation; the result may
     * be null.
     */
    private fun fetchWifiInfo(): JSONObject? {
        locationPermissionManager?: let {
            locationPermissionManager = LocationPermissionManager(context,this)
        }

        return locationPermissionManager?.getWifiInfo(context)
    }

    //Customer location post api
    class PostCustomerLocationInfoContract : RequestContractBaseModel<JsonObject>() {
        override fun getIdentifier(): String {
            return PostboxRequestType.USER_LOCATION.name
        }

        override fun getUrl(): String {
            // Same secondary base URL as the address lookup, but a different path.
            return EnvConstants.apiBaseUrlSecondary + "/v2/marketplace/customer/location/postCustomerLocationInfo"
        }

        override fun getMethod(): HttpMethod {
            return HttpMethod.POST
        }

        override fun getRequestType(): RequestMode {
            return RequestMode.ASYNCHRONOUS
        }

        override fun getResponseClass(): Class<JsonObject> {
            return JsonObject::class.java
        }
    }

    private val postCustomerLocationInfoContract = PostCustomerLocationInfoContract()

    //call api to post customer location along with wifi details
    private fun postCustomerLocation(latitudeData: Double, longitudeData: Double) {
        val headerList = RequestManager.getInstance().headers

        KryoRequestModel.Builder<JsonObject>()
            .requestContract(postCustomerLocationInfoContract)
            .shouldHandleError(true)
            .headers(headerList)
            .body(buildLocationWithWifiJson(latitudeData, longitudeData))
            .responseListener(createEmptyCallback())
            .build().execute()
    }

    private fun buildLocationWithWifiJson(latitude: Double, longitude: Double): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("latitude", latitude)
        jsonObject.put("longitude", longitude)
        // With org.json, putting a null value removes the key, so wifiDetails is omitted when no
        // Wi-Fi info is available.
        jsonObject.put("wifiDetails", fetchWifiInfo())

        return jsonObject
    }

    //Callback for api without callback
    private fun createEmptyCallback(): ResponseCallback<JsonObject> {
        // Every outcome is ignored, which suits calls whose result the app does not use.
        return object : ResponseCallback<JsonObject> {
            override fun onSuccess(responseModel: JsonObject) {}

            override fun onFailure(message: String?) {}

            override fun onError(errorModel: ResponseErrorModel) {}
        }
    }

    /**
     * Location listener result receiver for auto pick user location locally
     */
    override fun onCityLocationReceived(
        citiesData: CitiesData,
        mCurrentLocation: Location
    ) {
        // The address lookup always runs first; the customer location post is added only when
        // config enables it, with the same coordinates. citiesData is not used.
        fetchUserLocation(mCurrentLocation.latitude, mCurrentLocation.longitude)
        if (ConfigUtil.getInstance().isCustomerLocationFetchEnabled) {
            postCustomerLocation(mCurrentLocation.latitude, mCurrentLocation.longitude)
        }
    }

    override fun onLocationFetchStarted() {
    }


    override fun onLocationSearchStarted() {
    }

    override fun onLocationReceived(mCurrentLocation: Location) {
        // A location without city data counts as a failure for auto-pick.
        getLocationResultReciever?.onLocationFailed()
    }

    override fun onLocationError() {
    }

    override fun onLocationSettingsRequired() {

    }

    override fun onPermissionStateChanged(permissionState: String) {

    }

    override fun onLocationUnavailable() {

    }

    override fun onPermissionDenied() {
    }

    /**
     * Turns on fused location settings only when both the manager and its fused location manager
     * exist; otherwise it logs which one is missing and reports failure.
     */
    fun enableFusedLocation() {
        if(locationPermissionManager != null && locationPermissionManager?.fusedLocationManager != null){
            locationPermissionManager?.fusedLocationManager?.userEnabledLocationSettings()
        } else if (locationPermissionManager != null) {
            UcSharedLogger.logErrorFormat(this, "fusedLocationManager found as null")

            getLocationResultReciever?.onLocationFailed()
        } else {
            UcSharedLogger.logErrorFormat(this, "locationPermissionManager found as null")

            getLocationResultReciever?.onLocationFailed()
        }
    }
}
