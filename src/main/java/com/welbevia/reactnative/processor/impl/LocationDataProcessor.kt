/*
 * Converts a bridge map into LocationPluginData by serialising it with JsonConverter.toBodyJson
 * and parsing that JSON text with Gson. One path parses into UcAddress and copies selected fields
 * out; the other parses straight into LocationPluginData.
 */
package com.welbevia.reactnative.processor.impl

import com.facebook.react.bridge.ReadableMap
import com.google.gson.Gson
import com.welbevia.plugins.data.impl.LocationPluginData
import com.welbevia.plugins.data.impl.UcAddress
import com.welbevia.reactnative.utils.JsonConverter

class LocationDataProcessor {

    fun parseLocationData(source: ReadableMap): LocationPluginData {
        val ucAddress = Gson().fromJson(
            JsonConverter.toBodyJson(source).toString(),
            UcAddress::class.java
        )

        // coordinates are taken as [longitude, latitude]: [77.6, 12.9] gives latitude 12.9 and
        // longitude 77.6. A null list gives 0.0 for both. The parsed UcAddress is also kept whole.
        return LocationPluginData(
            latitude = ucAddress.coordinates?.get(1) ?: 0.0,
            longitude = ucAddress.coordinates?.get(0) ?: 0.0,
            geoProofingLocality = ucAddress.geoProofingLocality,
            cityName = ucAddress.cityName,
            cityKey = ucAddress.cityKey,
            localityName = ucAddress.localityName,
            localityAccuracy = ucAddress.localityAccuracy.toFloat(),
            isAutoLocationDetected = ucAddress.autoLocationDetected,
            addressUpdatedAt = ucAddress.addressUpdatedAt,
            countryId = ucAddress.countryId,
            locationSource = ucAddress.locationSource,
            formattedAddress = ucAddress.formattedAddress,
            ucAddress = ucAddress
        )
    }

    /**
     * Gson fills only the LocationPluginData fields whose names match keys in the JSON, so nothing
     * is remapped here.
     */
    fun parseLocationPluginData(source: ReadableMap): LocationPluginData {
        return Gson().fromJson(
            JsonConverter.toBodyJson(source).toString(),
            LocationPluginData::class.java
        )
    }
}
