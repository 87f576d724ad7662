/*
 * Converts a React Native map into VideoCallReceiverPluginData, taking callerName and passing the
 * whole input map through JsonConverter as the call metadata.
 */
package com.welbevia.reactnative.processor.impl

import com.facebook.react.bridge.ReadableMap
import com.welbevia.plugins.data.impl.VideoCallReceiverPluginData
import com.welbevia.reactnative.utils.JsonConverter

class CallReceiverDataProcessor{

    companion object {
        private const val CALLER_NAME = "callerName"
    }

    fun hasCallerName(data: ReadableMap): Boolean {
        return data.hasKey(CALLER_NAME)
    }

    fun processData(data: ReadableMap): VideoCallReceiverPluginData {
        var callerName: String= ""
        if (hasCallerName(data)) {
            // The elvis fallback turns a present but null callerName into an empty string, so the
            // field is never null.
            callerName = data.getString(CALLER_NAME) ?: ""
        }
        return VideoCallReceiverPluginData(
            callerName = callerName,
            callMetaData = JsonConverter.toJsonObject(data)
        )
    }
}
