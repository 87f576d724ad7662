/*
 * Holds process-wide trace state in a singleton: an enabled flag read by the traces button
 * installer, and a header key and value that are always set together.
 */
package com.welbevia.reactnative.core.traces

import com.welbevia.reactnative.core.UcReactApplication

object TraceSettings {

    private val preferences = UcReactApplication.getInstance().preferencePlugin
    private var traceEnabled = false
    private var traceId: String = ""
    private var traceKey: String = ""

    fun isAvailable() = true

    fun getTraceEnabled() = traceEnabled

    fun setTraceEnabled(enabled: Boolean) {
        traceEnabled = enabled
    }

    fun setTraceHeader(key: String, value: String) {
        traceId = value
        traceKey = key
    }
}
