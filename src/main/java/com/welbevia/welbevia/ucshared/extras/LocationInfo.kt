/*
 * Groups lists of cities and countries with Google place IDs to exclude, read by Gson from the
 * cities, excluded_google_ids and countries keys.
 */
package com.welbevia.welbevia.ucshared.extras

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class LocationInfo(

    @SerializedName("cities") val citiesDataList: ArrayList<CitiesData>,
    @SerializedName("excluded_google_ids") val excludedPlaceIds: ArrayList<String>,
    @SerializedName("countries") val countriesDataList: ArrayList<CountriesData>

)
