/*
 * Describes a story failure as a request payload, an error type and an exception. toLoggerData
 * copies these into a LoggerPluginData: the payload goes under key1 "request_payload", and the
 * exception's message and full stack trace are stored as well.
 */
package com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.interfaces

import android.util.Log
import com.welbevia.plugins.data.impl.LoggerPluginData

sealed class StoryErrorEvent(private val requestPayload: String, private val errorType: String, private val exception: Exception) {

    /**
     * The error type has a default, so callers pass only the payload and the exception.
     */
    class ParseErrorEvent(requestPayload: String, errorType: String = "header_story_parse_error", exception: Exception) : StoryErrorEvent(requestPayload = requestPayload, errorType = errorType, exception = exception)

    fun toLoggerData(): LoggerPluginData {
        val data = LoggerPluginData()
        data.errorType = errorType
        data.key1 = "request_payload"
        data.key1Value = requestPayload
        data.errorMessage = exception.message
        data.errorPayload = Log.getStackTraceString(exception)
        return data
    }
}
