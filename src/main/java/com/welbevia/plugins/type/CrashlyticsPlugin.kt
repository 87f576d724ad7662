/*
 * Defines an abstract crash-reporting contract that records a Throwable or attaches string
 * key-value pairs.
 */
package com.welbevia.plugins.type

import com.welbevia.plugins.BasePlugin

abstract class CrashlyticsPlugin : BasePlugin() {
    abstract fun recordException(throwable: Throwable)
    abstract fun setCustomKey(key: String, value: String)
}
