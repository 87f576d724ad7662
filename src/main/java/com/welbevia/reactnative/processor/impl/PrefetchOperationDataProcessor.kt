/*
 * Parses a prefetch request map into PrefetchOperationPluginData, which holds gateway and a
 * wrapper of requestId, service and a payload that carries only clientId.
 */
package com.welbevia.reactnative.processor.impl

import com.facebook.react.bridge.ReadableMap
import com.welbevia.plugins.data.impl.PrefetchOperationPluginData
import com.welbevia.plugins.data.impl.PrefetchPayload
import com.welbevia.plugins.data.impl.PrefetchPayloadWrapper

class PrefetchOperationDataProcessor {

    fun parsePrefetchOperation(
        readableMap: ReadableMap
    ) : PrefetchOperationPluginData {
        val gateway = readableMap.getString("gateway")
        val dataMap = readableMap.getMap("data")
        // Every nested read is null-safe. Without a data or payload map, requestId, service and
        // clientId all become null, yet a wrapper and a payload are still built.
        val requestId: String? = dataMap?.getString("requestId")
        val service: String? = dataMap?.getStringOrNull("service")
        val payloadMap: ReadableMap? = dataMap?.getMap("payload")
        val clientId: String? = payloadMap?.getStringOrNull("clientId")
        val payload = PrefetchPayload(clientId)
        val data = PrefetchPayloadWrapper(requestId, service, payload)
        return PrefetchOperationPluginData(gateway, data)
    }
}
