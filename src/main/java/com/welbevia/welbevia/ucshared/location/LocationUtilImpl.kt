/*
 * Keeps the user's current location as separate PrefsUtil entries and exposes each one as a
 * computed property that reads its preference on every access, so a read always reflects the
 * latest write and nothing is cached. Updates go through setLocationData or
 * refreshHSAfterAutopick: a lambda mutates the LocationData held in locationLiveData, the object
 * is reposted to observers, and the private setLocationData writes every field to preferences.
 * When the city key changes, the new key is also posted on userCityLiveData. On first use, the
 * init block rebuilds a LocationData from the stored preferences, so observers start from the
 * saved state.
 */
package com.welbevia.welbevia.ucshared.location

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welbevia.welbevia.ucshared.UcSharedModuleInteractor
import com.welbevia.welbevia.ucshared.models.UcAddress
import com.welbevia.welbevia.ucshared.models.location.LocationContext
import com.welbevia.welbevia.ucshared.utils.PrefsUtil
import java.text.SimpleDateFormat
import java.util.Calendar

object LocationUtilImpl : LocationProvider {

    /**
     * Holds the in-memory LocationData that the public setters mutate in place and then repost; it
     * is private, so outside code gets only the read-only LiveData from getLocationLiveData.
     */
    private val locationLiveData: MutableLiveData<LocationData> = MutableLiveData()

    /**
     * Receives a city key only when a stored city key existed and the new one differs from it; the
     * first city ever stored is not posted.
     */
    var userCityLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * Written only by setLocationScreenResult and read through getLocationScreenResult.
     */
    private val locationChangeResult = MutableLiveData<LocationScreenResult>()

    private val isSkipGeoCodeVerificationDetected: Boolean
        get() = PrefsUtil.getBoolean(PREF_SKIP_GEOPROOFING_VERIFICATION)

    val isGeoCodeVerificationEnabled: Boolean
        @JvmName("getIsGeoCodeVerificationEnabled")
        get() {
            // Verification is on unless the skip flag is set; when it is set, the fetch-address
            // flag decides. For example, skip true with fetch false gives false, and skip false
            // gives true whatever fetch is.
            if (!isSkipGeoCodeVerificationDetected) {
                return true
            }
            return isFetchAddressInfoEnabled
        }

    override val countryId: String
        get() = PrefsUtil.getString(PREF_COUNTRY_ID)

    override val cityKey: String
        get() = PrefsUtil.getString(PREF_CITY_KEY)

    val cityName: String
        get() = PrefsUtil.getString(PREF_CITY_NAME)

    val address: String
        get() = PrefsUtil.getString(PREF_ADDRESS)

    val stateName: String
        get() = PrefsUtil.getString(PREF_STATE_NAME)

    val stateCode: String
        get() = PrefsUtil.getString(PREF_STATE_CODE)

    val formattedAddress: String
        get() {
            // An empty or missing formatted address falls back to the stored locality name.
            if (TextUtils.isEmpty(PrefsUtil.getString(PREF_FORMATTED_ADDRESS))) {
                return localityName
            }
            return PrefsUtil.getString(PREF_FORMATTED_ADDRESS)
        }

    val houseAddress: String
        get() {
            if (TextUtils.isEmpty(PrefsUtil.getString(PREF_HOUSE_ADDRESS))) {
                return ""
            }
            return PrefsUtil.getString(PREF_HOUSE_ADDRESS)
        }

    val displayAddress: DisplayAddress?
        get() {
            // An empty stored string means no display address, so the getter returns null instead
            // of parsing it.
            if (TextUtils.isEmpty(PrefsUtil.getString(PREF_DISPLAY_ADDRESS))) {
                return null
            }
            return Gson().fromJson<DisplayAddress>(PrefsUtil.getString(PREF_DISPLAY_ADDRESS), object : TypeToken<DisplayAddress>() {}.type)
        }

    override val locationKey: String
        get() = PrefsUtil.getString(PREF_LOCATION_KEY)

    override val lat: Float
        get() = PrefsUtil.getFloat(PREF_LAT)

    override val long: Float
        get() = PrefsUtil.getFloat(PREF_LONG)

    val localityName: String
        get() = PrefsUtil.getString(PREF_LOCALITY_NAME)

    val localityAddress: String
        get() = PrefsUtil.getString(PREF_LOCALITY_ADDRESS)

    val localityAccuracy: Float
        get() = PrefsUtil.getFloat(PREF_LOCALITY_ACCURACY)

    val isAutoLocationDetected: Boolean
        @JvmName("getIsAutoLocationDetected")
        get() = PrefsUtil.getBoolean(PREF_IS_AUTO_LOCATION_DETECTED)

    var ucAddress: UcAddress?
        get() {
            // The address is kept as Gson JSON; the setter stores null as an empty string, which
            // this check turns back into null.
            if (TextUtils.isEmpty(PrefsUtil.getString(PREF_UC_ADDRESS))) {
                return null
            }
            return Gson().fromJson(PrefsUtil.getString(PREF_UC_ADDRESS), UcAddress::class.java)
        }
        set(address) {
            if (address == null) {
                PrefsUtil.putString(PREF_UC_ADDRESS, "")
            } else {
                PrefsUtil.putString(PREF_UC_ADDRESS, Gson().toJson(address))
            }
        }

    var geoproofingLocality: String?
        get() {
            // Same empty-string-means-null rule as ucAddress, so callers never get an empty
            // locality, only null.
            return if (TextUtils.isEmpty(PrefsUtil.getString(PREF_GEOPROOFING_LOCALITY))) {
                null
            } else PrefsUtil.getString(PREF_GEOPROOFING_LOCALITY)
        }
        set(geoproofingLocality) {
            if (geoproofingLocality == null) {
                PrefsUtil.putString(PREF_GEOPROOFING_LOCALITY, "")
            } else {
                PrefsUtil.putString(PREF_GEOPROOFING_LOCALITY, geoproofingLocality)
            }
        }

    var isFetchAddressInfoEnabled: Boolean
        @JvmName("getIsFetchAddressInfoEnabled")
        get() = PrefsUtil.getBoolean(PREF_FETCH_ADDRESS_INFO)
        set(value) = PrefsUtil.putBoolean(PREF_FETCH_ADDRESS_INFO, value)

    val locationSource: String?
        get() = PrefsUtil.getString(PREF_LOCATION_SOURCE)
    val placeId: String
        get() = PrefsUtil.getString(PREF_PLACE_ID)
    val postalCode: String
        get() = PrefsUtil.getString(PREF_POSTAL_CODE)
    val addressUpdatedAt: String?
        get() {
            // Holds the yyyy-MM-dd text written by setLocationData on each save; empty means it
            // was never set.
            return if (TextUtils.isEmpty(PrefsUtil.getString(PREF_ADDRESS_UPDATED_AT)))
                null
            else
                PrefsUtil.getString(PREF_ADDRESS_UPDATED_AT)
        }

    /**
     * Comma-joined without spaces, e.g. lat 12.5 and long 77.25 give "12.5,77.25".
     */
    override val latLong: String
        get() = "${lat},${long}"

    /**
     * Builds a new LocationContext from the currently stored city key and coordinates on every
     * access.
     */
    val locationContext: LocationContext
        get() = LocationContext(
                cityKey,
                lat,
                long)

    fun getLocationLiveData(): LiveData<LocationData> = locationLiveData

    fun getLocationScreenResult(): LiveData<LocationScreenResult> = locationChangeResult

    /**
     * Writes every LocationData field to preferences, replacing whatever was stored before.
     * Overload resolution keeps this private version apart from the public lambda one.
     */
    private fun setLocationData(data: LocationData) {
        // Read before PREF_CITY_KEY is overwritten below; reading it later would always match the
        // new key, and a city change would never be detected.
        val existingCityId = cityKey
        // Day-precision stamp taken at save time and stored under PREF_ADDRESS_UPDATED_AT at the
        // end.
        val dateString = SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().time)
        PrefsUtil.putFloat(PREF_LAT, data.lat)
        PrefsUtil.putFloat(PREF_LONG, data.long)
        PrefsUtil.putString(PREF_PLACE_ID, data.placeId)
        PrefsUtil.putString(PREF_CITY_KEY, data.cityKey)
        PrefsUtil.putString(PREF_CITY_NAME, data.cityName)
        PrefsUtil.putString(PREF_LOCATION_KEY, data.locationKey)
        PrefsUtil.putString(PREF_LOCALITY_NAME, data.localityName)
        PrefsUtil.putString(PREF_LOCALITY_ADDRESS, data.localityAddress)
        PrefsUtil.putString(PREF_POSTAL_CODE, data.postalCode)
        // Null accuracy is stored as 0f and a null auto-detected flag as false, because the float
        // and boolean preferences cannot hold null.
        PrefsUtil.putFloat(PREF_LOCALITY_ACCURACY, data.localityAccuracy ?: 0f)
        PrefsUtil.putBoolean(PREF_IS_AUTO_LOCATION_DETECTED, data.isAutoLocationDetected ?: false)
        PrefsUtil.putString(PREF_ADDRESS, data.address)
        PrefsUtil.putString(PREF_STATE_NAME, data.stateName)
        PrefsUtil.putString(PREF_STATE_CODE, data.stateCode)
        PrefsUtil.putString(PREF_COUNTRY_ID, data.countryId)
        PrefsUtil.putString(PREF_FORMATTED_ADDRESS, data.formattedAddress)
        PrefsUtil.putString(PREF_HOUSE_ADDRESS, data.houseAddress)
        PrefsUtil.putString(PREF_DISPLAY_ADDRESS, Gson().toJson(data.displayAddress))
        PrefsUtil.putString(PREF_UC_ADDRESS, Gson().toJson(data.ucAddress))
        PrefsUtil.putString(PREF_GEOPROOFING_LOCALITY, data.geoProofingLocality)
        if (data.locationSource != null && !TextUtils.isEmpty(PrefsUtil.getString(PREF_LOCATION_SOURCE))) {
            PrefsUtil.putString(PREF_LOCATION_SOURCE, data.locationSource)
        } else {
            PrefsUtil.putString(PREF_LOCATION_SOURCE, "other")
        }
        PrefsUtil.putString(PREF_ADDRESS_UPDATED_AT, dateString)
        // Publish the new city only when it differs from a previously stored one
        data.cityKey?.let { newCityKey ->
            val changedValue = if (TextUtils.isEmpty(existingCityId) || existingCityId == newCityKey) null else newCityKey
            // For example, stored "a" and new "b" posts "b"; stored "" or stored "b" with new "b"
            // posts nothing. postValue delivers the value to observers later on the main thread.
            changedValue?.run {
                userCityLiveData.postValue(this)
            }
        }
    }

    fun isCityLatLngSet(): Boolean {
        // Needs a non-empty city key other than "NA" and two non-zero coordinates; a zero in
        // either lat or long counts as not set.
        return !TextUtils.isEmpty(cityKey) && cityKey != "NA" && !(lat == 0.0f || long == 0.0f)
    }

    /**
     * Writes a default-constructed LocationData to preferences only; locationLiveData keeps its
     * last value, and UcSharedModuleInteractor is not notified.
     */
    fun resetLocation() = setLocationData(LocationData())

    /**
     * Same flow as the public setLocationData but without calling
     * UcSharedModuleInteractor.onLocationUpdated.
     */
    fun refreshHSAfterAutopick(setters: LocationData.() -> Unit) {
        val currentLocationData = locationLiveData.value ?: LocationData()
        // When the LiveData already holds a value, this mutates that same instance, so anything
        // holding a reference to it sees the changes before the repost reaches observers.
        currentLocationData.apply(setters)
        locationLiveData.postValue(currentLocationData)
        setLocationData(currentLocationData)
    }

    fun setSkipGeoCodeVerification(enable: Boolean) {
        PrefsUtil.putBoolean(PREF_SKIP_GEOPROOFING_VERIFICATION, enable)
    }

    fun setLocationScreenResult(locationScreenResult: LocationScreenResult) {
            // Uses setValue, so observers get the result at once; LiveData requires this call on
            // the main thread.
            locationChangeResult.value = locationScreenResult
    }

    fun setLocationData(setters: LocationData.() -> Unit) {
        // Starts from the in-memory copy so fields the lambda leaves alone keep their current
        // values; if none has been published yet, it starts from defaults.
        val currentLocationData = locationLiveData.value ?: LocationData()
        currentLocationData.apply(setters)
        locationLiveData.postValue(currentLocationData)
        // Persists after posting, and preferences are written in this same call, so the property
        // getters see the new values at once, before observers run.
        setLocationData(currentLocationData)
        // Notify the shared module once location is updated
        UcSharedModuleInteractor.onLocationUpdated(true)
    }

    init {
        // Runs on first access to the object and seeds the LiveData from the persisted values read
        // by the getters above. The last three fields are passed by name.
        locationLiveData.postValue(LocationData(
                lat,
                long,
                placeId,
                cityKey,
                cityName,
                locationKey,
                localityName,
                localityAddress,
                postalCode,
                localityAccuracy,
                isAutoLocationDetected,
                address,
                stateName,
                stateCode,
                countryId,
                formattedAddress,
                houseAddress,
                displayAddress,
                ucAddress,
                geoProofingLocality = geoproofingLocality,
                locationSource = locationSource,
                addressUpdatedAt = addressUpdatedAt))
    }

    /**
     * Preference keys; renaming one leaves values already stored under the old key unread.
     */
    private const val PREF_LAT = "user_lat"
    private const val PREF_LONG = "user_long"
    private const val PREF_PLACE_ID = "placeId"
    private const val PREF_CITY_KEY = "citykey"
    private const val PREF_CITY_NAME = "cityname"
    private const val PREF_LOCATION_KEY = "location_key"
    private const val PREF_LOCALITY_NAME = "localityName"
    private const val PREF_LOCALITY_ADDRESS = "localityAddress"
    private const val PREF_LOCALITY_ACCURACY = "localityAccuracy"
    private const val PREF_ADDRESS = "address"
    private const val PREF_STATE_NAME = "state_name"
    private const val PREF_STATE_CODE = "state_code"
    private const val PREF_COUNTRY_ID = "country_id"
    private const val PREF_POSTAL_CODE = "postal_code"
    private const val PREF_FORMATTED_ADDRESS = "formatted_address"
    private const val PREF_HOUSE_ADDRESS = "house_address"
    private const val PREF_DISPLAY_ADDRESS = "display_address"
    private const val PREF_IS_AUTO_LOCATION_DETECTED = "is_auto_location_detected"
    private const val PREF_UC_ADDRESS = "uc_address"
    private const val PREF_SKIP_GEOPROOFING_VERIFICATION = "skip_geoproofing_verification"
    private const val PREF_GEOPROOFING_LOCALITY = "geoproofing_locality"
    private const val PREF_FETCH_ADDRESS_INFO = "fetch_address_info"
    private const val PREF_LOCATION_SOURCE = "location_source"
    private const val PREF_IS = "formatted_address"
    private const val PREF_ADDRESS_UPDATED_AT = "address_updated_at"
}
