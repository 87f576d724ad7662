/*
 * Bridges the plugin layer's user-info contract to the app's shared login and location singletons.
 * Reads pull values from LocationUtilImpl and LoginUtilImpl at call time, so nothing is cached
 * here. getLocation and setLocation convert between LocationPluginData and the shared location
 * fields, and move the nested address between the two UcAddress types by a Gson round trip.
 * setLocation then turns on a config override. setUserProfile parses a login JSON payload into
 * UserData, stores it, reports it to crash logging, clears any stored referral code and only then
 * marks the user logged in.
 */
package plugin

import com.google.gson.Gson
import com.welbevia.plugins.data.impl.LocationPluginData
import com.welbevia.plugins.data.impl.UcAddress
import com.welbevia.plugins.type.UserInfoPlugin
import com.welbevia.welbevia.core.app_init.AppInitApiManager
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.models.UcAddress as SharedUcAddress
import com.welbevia.welbevia.ucshared.models.UserData
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import com.welbevia.welbevia.ucshared.utils.SharedPreferenceStore
import org.json.JSONObject

/**
 * As a Kotlin object there is one instance, and it holds no state of its own, so every answer
 * depends on what the shared utilities hold when it is called.
 */
object AppUserInfoPlugin : UserInfoPlugin() {

    override fun getUserId(): String? {
        return LocationUtilImpl.cityKey
    }

    override fun getUserName(): String? {
        return LocationUtilImpl.countryId
    }

    override fun getPhoneNumber(): String? {
        return LoginUtilImpl.getUserCountryId()
    }

    override fun getAccessToken(): String? {
        return LoginUtilImpl.getUserId()
    }

    override fun getLocation(): LocationPluginData {
            // The shared address model is copied into the plugin's model through its JSON form
            val ucAddressVersionFour = LocationUtilImpl.ucAddress?.let {
                // A null shared address skips the copy and leaves ucAddressVersionFour null;
                // otherwise Gson matches fields by JSON name, so only fields whose names agree in
                // both classes are carried over.
                val gson = Gson()
                gson.fromJson(gson.toJson(it), UcAddress::class.java)
            }
            return LocationUtilImpl
            .run {
                // Inside run the unqualified names resolve to LocationUtilImpl's properties, and
                // lat and long are widened from Float to Double, so a stored 12.97f comes back as
                // about 12.970000267.
                LocationPluginData(
                    address = address,
                    cityKey = cityKey,
                    cityName = cityName,
                    localityName = localityName,
                    latitude = lat.toDouble(),
                    longitude = long.toDouble(),
                    countryId = countryId,
                    stateCode = stateCode,
                    stateName = stateName,
                    postalCode = postalCode,
                    placeId = placeId,
                    ucAddress = ucAddressVersionFour,
                    localityAccuracy = localityAccuracy,
                    isAutoLocationDetected = isAutoLocationDetected,
                    formattedAddress = formattedAddress,
                    geoProofingLocality = geoproofingLocality,
                    locationSource = locationSource,
                    addressUpdatedAt = addressUpdatedAt,
                )
            }
    }

    override fun setLocation(value: LocationPluginData) {
            // The plugin's address model is copied into the shared model through its JSON form
            val inputUcAddress = value.ucAddress?.let {
                // The same Gson round trip runs in the reverse direction, and a null address in
                // value is written as null.
                val gson = Gson()
                gson.fromJson(gson.toJson(it), SharedUcAddress::class.java)
            }
            // Every field is assigned inside the one setLocationData block; latitude and longitude
            // narrow from Double to Float, keeping about seven significant digits, so 12.9715987
            // is stored as roughly 12.971599 and a later getLocation will not return the exact
            // Double that was set.
            LocationUtilImpl.setLocationData {
                address = value.address
                cityKey = value.cityKey
                cityName = value.cityName
                localityName = value.localityName
                lat = value.latitude.toFloat()
                long = value.longitude.toFloat()
                countryId = value.countryId
                stateCode = value.stateCode
                stateName = value.stateName
                postalCode = value.postalCode
                placeId = value.placeId
                ucAddress = inputUcAddress
                localityAccuracy = value.localityAccuracy
                isAutoLocationDetected = value.isAutoLocationDetected
                formattedAddress = value.formattedAddress
                geoProofingLocality = value.geoProofingLocality
                locationSource = value.locationSource
                addressUpdatedAt = value.addressUpdatedAt
            }
            // After the location is written, a fresh AppInitApiManager enables its config
            // override, and this runs on every call, even when the new location equals the old
            // one.
            val configManager = AppInitApiManager()
            configManager.toggleConfigOverride(true)
    }

    override fun isLoggedIn(): Boolean {
        return LoginUtilImpl.isUserLoggedIn()
    }

    override fun setUserProfile(data: JSONObject) {
        val gson = Gson()
        // The user object is read from "user", or from "userData" when "user" is missing or not a
        // JSON object.
        val userData = gson.fromJson<UserData>(
            (data.optJSONObject("user") ?: data.optJSONObject("userData")).toString(), UserData::class.java
        )
        // A "last_cr_city" object, when present, replaces the city parsed from the user JSON; when
        // absent, the parsed city stays.
        data.optJSONObject("last_cr_city")?.let {
            userData.city = gson.fromJson(it.toString(), UserData.City::class.java)
        }
        userData.alternatePhone = data.optString("token")
        userData.sessionToken = data.optString("user_type")
        LoginUtilImpl.setUserData(userData)
        // LoginUtilImpl is passed to crash reporting only after setUserData has stored the new
        // profile.
        CodeUtil.sendUserDataToCrashlytics(LoginUtilImpl)
        // A stored referral code is cleared once a profile is saved; the check only skips the
        // write when the code is already empty.
        if (SharedPreferenceStore.getString("referral_code").isNotEmpty()) {
            SharedPreferenceStore.setString("referral_code", "")
        }
        // The logged-in flag is set last, so isLoggedIn reports true only after every earlier step
        // has run without throwing.
        LoginUtilImpl.setUserLoggedInStatus(true)
    }
}
