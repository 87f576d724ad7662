/*
 * Keeps in-memory lists of cities, countries and excluded place ids, loaded from JSON saved in
 * prefs or from a bundled asset, and answers lookups against them. Those lookups match a city by
 * address text or by lat/lng bounds, find a country by id, and check phone numbers.
 * initLocationData or saveLocationInfo must run before any lookup, because the lateinit lists
 * throw until they are assigned. saveLocationInfo swaps the lists in memory and writes the same
 * data to prefs in the background, where initLocationData reads it on a later start. A separate
 * reverse-geocode call copies address fields into LocationUtilImpl, and a flag lets only one such
 * call run at a time.
 */
package com.welbevia.welbevia.compass

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.extras.CitiesData
import com.welbevia.welbevia.ucshared.extras.CountriesData
import com.welbevia.welbevia.ucshared.extras.LocationInfo
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.log.UcSharedLogger
import com.welbevia.welbevia.ucshared.utils.PrefsUtil
import java.io.IOException
import java.nio.charset.Charset
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

object LocationCodeUtilImpl {

    /**
     * Prefs key that saveLocationInfo writes to and initLocationData reads from.
     */
    private const val CITIES_DATA = "cities_data"
    private const val CITIES_ASSET_NAME = "cities.json"

    /**
     * Reading this before initLocationData or saveLocationInfo has run throws
     * UninitializedPropertyAccessException. Lookups scan it in list order, so list order decides
     * which city wins when entries overlap.
     */
    @JvmStatic
    lateinit var citiesDataList: List<CitiesData>
        private set
    @JvmStatic
    lateinit var countriesDataList: List<CountriesData>
        private set
    /**
     * Replaced with a fresh set on every load, so ids from an earlier load never carry over.
     */
    @JvmStatic
    lateinit var excludedPlaceIdHashSet: HashSet<String>
        private set

    /**
     * Set to true before the address request starts and cleared only in the two listener
     * callbacks, so it stays true until one of them runs.
     */
    var isReverseGeocodeInProgress = false


    /**
     * Used to make reverse geo code calls to fetch locality info and update it
     */
    @JvmStatic
    fun fetchAndUpdateLocalityDataForCurrentLatLong(context: Context) {

        // A request made while another is running is dropped, not queued.
        if (isReverseGeocodeInProgress) {
            return
        }

        isReverseGeocodeInProgress = true

        // On success, city, country, coordinates and accuracy are copied back unchanged from
        // LocationUtilImpl, and only the place, locality, key, postal code and address fields take
        // new values.
        val addressFetcher = AddressDetailsApiManager(context, ProcessLifecycleOwner.get(), object : AddressDetailsApiManager.AddressListener {
            override fun onAddressFetched(addressDetails: AddressFetcher.AddressDetails) {
                LocationUtilImpl.setLocationData {
                    cityKey = LocationUtilImpl.cityKey
                    cityName = LocationUtilImpl.cityName
                    countryId = LocationUtilImpl.countryId
                    lat = LocationUtilImpl.lat
                    long = LocationUtilImpl.long
                    isAutoLocationDetected = true
                    localityAccuracy = LocationUtilImpl.localityAccuracy
                    placeId = addressDetails.placeId
                    localityName = addressDetails.locality
                    locationKey = addressDetails.locationKey
                    postalCode = addressDetails.postalCode
                    // The neighborhood value fills address, localityAddress and formattedAddress
                    // alike.
                    address = addressDetails.neighborhood
                    localityAddress = addressDetails.neighborhood
                    formattedAddress = addressDetails.neighborhood
                }
                isReverseGeocodeInProgress = false
            }

            override fun onAddressFailed() {
                isReverseGeocodeInProgress = false
            }

        })

        // Uses the coordinates LocationUtilImpl holds right now, after the flag has already been
        // set.
        addressFetcher.fetchAddress(LocationUtilImpl.lat.toDouble(), LocationUtilImpl.long.toDouble())
    }


    /**
     * Finds the city whose sub cities, regex entries or name are contained in the given locality segment.
     *
     * @return CitiesData of the matching city, else null
     */
    private fun getCityDataFromLocality(localitySegment: String): CitiesData? {

        // A sub-city or regex match is only recorded, and the loop keeps going, so a later such
        // match replaces it. A plain name match returns at once. Example: city A has subCities
        // ["baner"] and city B is named "pune", with no lists. For the segment "baner pune", A is
        // recorded, then B's name matches and B is returned.
        var mCity: CitiesData? = null

        for (cityData in citiesDataList) {
            val subCities = cityData.subCities
            val regexList = cityData.regex
            val cityName = cityData.name
            var result = false
            // The branch depends on which list is present. subCities wins whenever it is non-null,
            // regex is used only when subCities is null, and the name is used only when both are
            // null. Regex entries are tested with contains as plain text, not as patterns.
            when {
                subCities != null -> {
                    result = subCities.any { subCity ->
                        if (!TextUtils.isEmpty(subCity)) {
                            // This is a case-insensitive substring test. Empty entries are skipped
                            // because an empty string is contained in every segment.
                            localitySegment.lowercase(Locale.getDefault()).contains(subCity.lowercase(Locale.getDefault()))
                        } else {
                            false
                        }
                    }
                    if (result) {
                        mCity = cityData
                    }
                }
                regexList != null -> {
                    result = regexList.any { regex ->
                        if (!TextUtils.isEmpty(regex)) {
                            localitySegment.lowercase(Locale.getDefault()).contains(regex.lowercase(Locale.getDefault()))
                        } else {
                            false
                        }
                    }
                    if (result) {
                        mCity = cityData
                    }
                }
                else -> {
                    result = if (!TextUtils.isEmpty(cityName)) {
                        localitySegment.lowercase(Locale.getDefault()).contains(cityName.lowercase(Locale.getDefault()))
                    } else {
                        false
                    }

                    if (result) {
                        return cityData
                    }
                }
            }
        }

        return mCity
    }

    /**
     * Loads data for country, city and excluded place ids from appprefs if those exists,
     * otherwise from the cities.json file from asset folder
     */
    @JvmStatic
    fun initLocationData() {

        val savedCitiesData = PrefsUtil.getString(CITIES_DATA)
        // Saved data may be a full response wrapped in success.data or the inner data on its own,
        // and both end up as the data JSON. Invalid JSON yields null, which sends parsing to the
        // asset below.
        val citiesString = if (!savedCitiesData.isNullOrEmpty()) {
            try {
                val citiesJsonObject = JSONObject(PrefsUtil.getString(CITIES_DATA))
                if (citiesJsonObject.has("success")) {
                    citiesJsonObject.getJSONObject("success").getJSONObject("data").toString()
                } else {
                    savedCitiesData
                }
            } catch (e: JSONException) {
                null
            }
        } else {
            null
        }

        val dataToBeParsed = if (!citiesString.isNullOrEmpty()) {
            citiesString
        } else {
            // The asset must be wrapped in success.data. If it is missing or malformed, JSONObject
            // throws here.
            JSONObject(loadDataFromAsset(CITIES_ASSET_NAME)).getJSONObject("success")
                    .getJSONObject("data").toString()
        }

        // The parsed lists replace the current ones in one pass, so lookups always see data from a
        // single source.
        val locationData = Gson().fromJson<LocationInfo>(dataToBeParsed, object : TypeToken<LocationInfo>() {}.type)
        countriesDataList = locationData.countriesDataList
        citiesDataList = locationData.citiesDataList
        excludedPlaceIdHashSet = HashSet()
        if (!locationData.excludedPlaceIds.isEmpty()) {
            excludedPlaceIdHashSet.addAll(locationData.excludedPlaceIds)
        }
    }

    /**
     * Loads json data from asset folder
     *
     * @return String, json data
     */
    private fun loadDataFromAsset(fileName: String): String? {
        // Reads the whole asset with a single read into a buffer sized by available(), then
        // decodes it as UTF-8. Returns null on IOException.
        var json: String?
        try {
            val `is` = UcSharedApplication.context.assets.open(fileName)
            val size = `is`.available()
            val buffer = ByteArray(size)
            `is`.read(buffer)
            `is`.close()
            json = String(buffer, charset("UTF-8"))

        } catch (ex: IOException) {
            json = null
            ex.printStackTrace()
        }

        return json
    }


    /**
     * Used to find out if the given formattedAddress contains any one of the
     * localities in subCitiesHashMap
     *
     * @return String, the locality or null
     */
    fun checkIfHashMapContainsTheCity(subCitiesHashMap: HashMap<String, String>, formattedAddress: String): String? {
        var subCity: String? = null
        // Splits on commas if there are any, otherwise on hyphens, otherwise keeps the whole
        // address as one segment. Only the split branches are lowercased, and map keys are
        // compared exactly.
        val addressSegments = if (formattedAddress.contains(",")) {
            formattedAddress.lowercase(Locale.getDefault()).split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        } else if (formattedAddress.contains("-")) {
            formattedAddress.lowercase(Locale.getDefault()).split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        } else {
            arrayOf(formattedAddress)
        }

        // Walks the segments from last to first and returns the first trimmed segment found as a
        // key. Example: "Baner, Pune, Maharashtra" checks "maharashtra", then "pune", then
        // "baner". trim { it <= ' ' } also strips control characters.
        for (addressSegment in addressSegments.indices.reversed()) {
            if (subCitiesHashMap.containsKey(addressSegments[addressSegment].trim { it <= ' ' })) {
                subCity = addressSegments[addressSegment].trim { it <= ' ' }
                break
            }
        }

        return subCity
    }

    /**
     * Used to return true if the current location exists in the bounds of the corresponding city
     */
    fun checkIfLocationExistsInTheCity(southWestCorner: LatLng, northEastCorner: LatLng, currentLocation: LatLng): Boolean {
        // LatLngBounds throws IllegalArgumentException when the south-west latitude is greater
        // than the north-east latitude, and getCitiesDataFromLatLng catches it.
        val bounds = LatLngBounds(southWestCorner, northEastCorner)
        return bounds.contains(currentLocation)
    }

    /**
     * Returns the city whose bounds contain the incoming latitude and longitude.
     *
     * @return CitiesData object; null if the location does not fall in any city's bounds
     * or the bounds check fails
     */
    fun getCitiesDataFromLatLng(lat: Double?, lng: Double?): CitiesData? {

        // Both arguments must be non-null, or !! throws NullPointerException.
        val currentLocation = LatLng(lat!!, lng!!)

        citiesDataList.forEach {

            // Bounds must hold exactly four values, read as [swLat, swLng, neLat, neLng]. Cities
            // with any other count are skipped.
            if (it.bounds?.size != 4) {
                return@forEach
            }

            val southWestCorner = LatLng(it.bounds!!.get(0)!!.toDouble(), it.bounds!![1]!!.toDouble())
            val northEastCorner = LatLng(it.bounds!!.get(2)!!.toDouble(), it.bounds!![3]!!.toDouble())
            try {
                if (checkIfLocationExistsInTheCity(southWestCorner, northEastCorner, currentLocation)) {
                    return it
                }
            } catch (e: IllegalArgumentException) {
                UcSharedLogger.reportException(e)
                return null
            }
        }

        return null
    }

    /**
     * Takes the formatted address and iterates from end of the address .
     * Checks if there is a city that matches any part of the address.
     *
     * @param formattedAddress
     * @return CitiesData if any city matches the address provided else null
     */
    fun getCityDataFromAddressInfo(formattedAddress: String): CitiesData? {
        if (TextUtils.isEmpty(formattedAddress)) {
            return null
        }
        var cityData: CitiesData? = null
        val addressList: MutableList<String> = ArrayList()
        // Unlike checkIfHashMapContainsTheCity, this splits on commas only, and hyphens stay
        // inside segments.
        if (formattedAddress.contains(",")) {
            addressList.addAll(formattedAddress.lowercase(Locale.getDefault()).split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray())
        } else {
            addressList.add(formattedAddress.lowercase(Locale.getDefault()))
        }
        // Tries segments from the end and stops at the first that matches a city. Example:
        // "Kothrud, Pune, India" tries "india", then "pune".
        for (i in addressList.size - 1 downTo 0) {
            cityData = if (!TextUtils.isEmpty(addressList[i])) {
                getCityDataFromLocality(addressList[i].trim { it <= ' ' })
            } else {
                null
            }
            if (cityData != null) {
                break
            }
        }
        return cityData
    }

    /**
     * Returns country data corresponding to the provided country id
     */
    fun getCountryData(countryId: String): CountriesData? {
        for (countryData in countriesDataList) {
            // Country ids are compared without regard to case.
            if (countryData.countryId.equals(countryId, ignoreCase = true)) {
                return countryData
            }
        }

        return null
    }

    /**
     * To append ISD code to user's phone number
     */
    fun getPhoneNumberWithISD(selectedCountry: CountriesData, phoneNumber: String): String {

        var localPhoneNumber = phoneNumber

        // The ISD code is added only if the number does not already contain it somewhere. Example:
        // isdCode "+91" and "98765" give "+91 98765". An empty number is returned unchanged.
        if (!TextUtils.isEmpty(localPhoneNumber)) {
            if (!localPhoneNumber.contains(selectedCountry.isdCode)) {
                localPhoneNumber = "${selectedCountry.isdCode} $localPhoneNumber"
            }
        }
        return localPhoneNumber
    }

    fun getValidLengthForPhoneNumber(selectedCountry: CountriesData): Int {
        // Returns the largest allowed length, or 0 when the list is empty.
        var validLength = 0
        selectedCountry.phoneNumberValidationData.numberLengths.forEach {
            if (it > validLength) {
                validLength = it
            }
        }
        return validLength
    }


    fun isPhoneNumberValid(number: String, selectedCountry: CountriesData): Boolean {
        if (TextUtils.isEmpty(number)) {
            return false
        }
        // For any country other than "in", the number is valid if its trimmed length equals one of
        // the configured lengths. The return inside map leaves the function on the first hit. For
        // "in", it must be exactly 10 digits starting with 6 to 9. Example: "9876543210" passes
        // and "5876543210" fails.
        return if (!selectedCountry.isoCode.equals("in", ignoreCase = true)) {
            selectedCountry.phoneNumberValidationData.numberLengths.map {
                if (number.trim { it <= ' ' }.length == it) {
                    return true
                }
            }
            false
        } else {
            val phone = "[0-9]+"
            number.trim { it <= ' ' }.let {
                (it.length == 10 && it.matches(phone.toRegex()) &&
                        (it.startsWith("6") || it.startsWith("7")
                                || it.startsWith("8") || it.startsWith("9")))
            }
        }
    }

    fun isResultLocalityOutSideSelectedCity(locality: String?, selectedCityName: String?): Boolean {
        var localSelectedCityName: String? = selectedCityName
        // An empty selected name falls back to LocationUtilImpl.cityName. locality must be
        // non-null.
        if (TextUtils.isEmpty(selectedCityName)) {
            localSelectedCityName = LocationUtilImpl.cityName
        }
        val cityData = getCityDataFromAddressInfo(locality!!)
        // Returns true when no city matches, or when the matched city's non-empty name differs
        // from the selected name, compared case-sensitively. A match with an empty name counts as
        // inside.
        return cityData == null || (!TextUtils.isEmpty(cityData.name) && cityData.name != localSelectedCityName)
    }

    /**
     * Saves cities data in the prefs
     */
    fun saveLocationInfo(locationInfo: LocationInfo) {
        // The in-memory lists change right away on the calling thread. The prefs copy is written
        // later on the IO dispatcher.
        countriesDataList = locationInfo.countriesDataList
        citiesDataList = locationInfo.citiesDataList
        excludedPlaceIdHashSet = HashSet()
        excludedPlaceIdHashSet.addAll(locationInfo.excludedPlaceIds)
        GlobalScope.launch(Dispatchers.IO) { PrefsUtil.putString(CITIES_DATA, Gson().toJson(locationInfo)) }
    }
}
