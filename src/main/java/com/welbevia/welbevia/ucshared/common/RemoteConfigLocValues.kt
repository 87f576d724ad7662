/*
 * Maps a remote config string to a location accuracy level.
 */
package com.welbevia.welbevia.ucshared.common

enum class RemoteConfigLocValues (val remoteConfigVal: String) {
    HIGH("high_accuracy"), BLOCK_LEVEL ("block_level"), CITY_LEVEL("city_level") ;

    companion object {
        /**
         * Exact, case-sensitive match on remoteConfigVal; any other string, such as "street_level"
         * or "City_Level", falls back to HIGH.
         */
        fun getFromValue(value: String): RemoteConfigLocValues {
            for (entry in RemoteConfigLocValues.values()) {
                if (entry.remoteConfigVal == value) {
                    return entry
                }
            }
            return HIGH
        }
    }
}
