/*
 * Mutable value holder for one location: coordinates, place id, and city, locality, state, country
 * and address strings, plus optional display and shared-model address objects. Every property has
 * a default. An empty LocationData() therefore has zero coordinates and empty strings for most
 * text fields. Its locationSource is "other", and its display address, shared address,
 * geoProofingLocality and addressUpdatedAt are null. Because it is a data class, equality and copy
 * cover all of these properties.
 */
package com.welbevia.welbevia.ucshared.location

import com.welbevia.welbevia.ucshared.models.UcAddress

/**
 * object - houses any single address that is location i.e., latlong|placeId
 */

data class LocationData(var lat: Float = 0.0f,
                   var long: Float = 0.0f,
                   var placeId: String? = "",
                   var cityKey: String? = "",
                   var cityName: String? = "",
                   var locationKey: String? = "",
                   var localityName: String? = "",
                   var localityAddress: String? = "",
                   var postalCode: String? = "",
                   var localityAccuracy: Float? = 0f,
                   var isAutoLocationDetected: Boolean? = false,
                   var address: String? = "",
                   var stateName: String? = "",
                   var stateCode: String? = "",
                   var countryId: String? = "",
                   var formattedAddress: String? = "",
                   var houseAddress: String? = "",
                   var displayAddress: DisplayAddress? = null,
                   var ucAddress: UcAddress? = null,
                   var geoProofingLocality: String? = null,
                   var locationSource: String? = "other",
                   var addressUpdatedAt: String? = null) {

    /**
     * Lists all 22 constructor properties in declaration order. Nested address objects print
     * through their own toString, and nulls print as "null".
     */
    override fun toString(): String {
        return "LocationData(lat=$lat, long=$long, placeId=$placeId, cityKey=$cityKey, cityName=$cityName, locationKey=$locationKey, localityName=$localityName," +
                " localityAddress=$localityAddress, postalCode=$postalCode, localityAccuracy=$localityAccuracy, isAutoLocationDetected=$isAutoLocationDetected," +
                " address=$address, stateName=$stateName, stateCode=$stateCode, countryId=$countryId, formattedAddress=$formattedAddress, houseAddress=$houseAddress," +
                " displayAddress=$displayAddress, ucAddress=$ucAddress, geoProofingLocality=$geoProofingLocality, locationSource=$locationSource, addressUpdatedAt=$addressUpdatedAt)"
    }
}
