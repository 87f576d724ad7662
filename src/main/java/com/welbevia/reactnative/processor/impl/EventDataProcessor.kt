/*
 * Wraps a bridge map as EventPluginData, storing the object that JsonConverter.withJsonObject
 * passes to its block as eventData on a new instance.
 */
package com.welbevia.reactnative.processor.impl

import com.facebook.react.bridge.ReadableMap
import com.welbevia.plugins.data.impl.EventPluginData
import com.welbevia.reactnative.utils.JsonConverter

class EventDataProcessor {

    fun parseEventData(source: ReadableMap): EventPluginData {
        val eventPluginData = EventPluginData()
        JsonConverter.withJsonObject(source) {
            eventPluginData.eventData = it
            // the block yields an empty callback as its result
            return@withJsonObject {}
        }
        return eventPluginData
    }
}
