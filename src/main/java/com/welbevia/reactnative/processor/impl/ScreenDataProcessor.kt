/*
 * Copies a whole bridge map into a ScreenPluginData as JSON through JsonConverter.withJsonObject;
 * the block stores the object it receives into jsonData.
 */
package com.welbevia.reactnative.processor.impl

import com.facebook.react.bridge.ReadableMap
import com.welbevia.plugins.data.impl.ScreenPluginData
import com.welbevia.reactnative.utils.JsonConverter

class ScreenDataProcessor {

    fun parseScreenData(
        readableMap: ReadableMap
    ) : ScreenPluginData {
        val screenData = ScreenPluginData()
        JsonConverter.withJsonObject(readableMap) {
            screenData.jsonData = it
            // the callback's result is an empty function
            return@withJsonObject {}
        }
        // Returns the same instance the block writes to, so jsonData holds whatever withJsonObject
        // passed to the block.
        return screenData
    }
}
