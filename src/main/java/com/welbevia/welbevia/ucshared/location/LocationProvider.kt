/*
 * Read-only view of the stored location: coordinates, their combined text, and location, city and
 * country keys.
 */
package com.welbevia.welbevia.ucshared.location

interface LocationProvider {
    val lat: Float
    val long: Float
    val latLong: String
    val locationKey: String
    val cityKey: String
    val countryId: String
}
