/*
 * Produces NetworkPluginData whose body is the bridge map converted by JsonConverter.toBodyJson;
 * it extends BasePluginCapabilityDataProcessor.
 */
package com.welbevia.reactnative.processor.impl

import com.facebook.react.bridge.ReadableMap
import com.welbevia.plugins.data.impl.NetworkPluginData
import com.welbevia.reactnative.processor.BasePluginCapabilityDataProcessor
import com.welbevia.reactnative.utils.JsonConverter

class NetworkCallDataProcessor : BasePluginCapabilityDataProcessor() {

    fun parseNetworkCallData(source: ReadableMap): NetworkPluginData {
        val networkPluginData = NetworkPluginData("")
        // The body is the converted JSON object, not a string.
        networkPluginData.body = JsonConverter.toBodyJson(source)
        return networkPluginData
    }
}
