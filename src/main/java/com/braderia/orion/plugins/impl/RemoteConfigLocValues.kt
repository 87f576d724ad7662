/*
 * Maps remote config strings for location accuracy to enum values.
 */
package com.braderia.orion.plugins.impl

enum class RemoteConfigLocValues(val remoteConfigVal: String) {
    HIGH("high_accuracy"),
    BLOCK_LEVEL("block_level"),
    CITY_LEVEL("city_level");

    companion object {
        /**
         * Uses an exact, case-sensitive match over all entries. "city_level" gives CITY_LEVEL,
         * while "City_Level" or any unknown text falls back to HIGH.
         */
        fun getFromValue(value: String): RemoteConfigLocValues {
            val remoteConfigVals = RemoteConfigLocValues.values()
            for (s in remoteConfigVals) {
                if (s.remoteConfigVal.equals(value)) {
                    return s
                }
            }
            return HIGH
        }
    }
}
