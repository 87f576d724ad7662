/*
 * Reads the single top-level isUpdateRequired flag from a bridge map and wraps it in
 * GetFireAppStartConfigPluginData; there is no nested data level.
 */
package com.welbevia.reactnative.processor.impl

import com.facebook.react.bridge.ReadableMap
import com.welbevia.plugins.data.impl.GetFireAppStartConfigPluginData

class GetFireAppStartConfigDataProcessor {

    fun parseFireAppStartConfigData(source: ReadableMap): GetFireAppStartConfigPluginData {

        val isUpdateRequired = source.getBooleanOrNull("isUpdateRequired")

        return GetFireAppStartConfigPluginData(isUpdateRequired)
    }
}
