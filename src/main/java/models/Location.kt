/*
 * Builds a position from JSON through Gson, then lets a two-element "point" array override both
 * coordinates.
 */
package models

import com.google.gson.GsonBuilder
import org.json.JSONObject

class Location {
    /**
     * Stays 0.0 when the JSON supplies no value.
     */
    var latitude: Double = 0.toDouble()
    var longitude: Double = 0.toDouble()


    companion object {

        fun fromJson(locationJSON: JSONObject?): Location? {

            if (locationJSON == null) return null

            val location = GsonBuilder().create().fromJson(locationJSON.toString(), Location::class.java)

            if(locationJSON.has("point")){
                val point = locationJSON.getJSONArray("point")
                // Longitude comes first, so [77.5, 12.9] gives longitude 77.5 and latitude 12.9;
                // any other length keeps Gson's values.
                if(point != null && point.length() == 2){
                    location.longitude = point.getDouble(0)
                    location.latitude = point.getDouble(1)
                }

            }

            return location
        }
    }
}
