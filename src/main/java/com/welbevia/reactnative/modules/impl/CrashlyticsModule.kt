/*
 * Bridges two JavaScript calls to an injected CrashlyticsPlugin. log stores a key/value pair, and
 * logException records a Throwable built from a message. Both run their plugin work through
 * proceedAsync, so providePlugin must have set the plugin before either call reaches it.
 */
package com.welbevia.reactnative.modules.impl

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.welbevia.plugins.BasePlugin
import com.welbevia.plugins.type.CrashlyticsPlugin
import com.welbevia.reactnative.modules.BaseModule
import com.welbevia.reactnative.utils.LazyHolder

class CrashlyticsModule(reactContext: ReactApplicationContext) : BaseModule(reactContext) {

    /**
     * Set only by providePlugin; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var crashlyticsPlugin: CrashlyticsPlugin

    override fun getName(): String {
        return "Crashlytics"
    }

    override fun getTag(): String {
        return "CrashlyticsModule"
    }

    @ReactMethod
    fun log(tag: String, msg: String) {
        proceedAsync { crashlyticsPlugin.setCustomKey(tag, msg) }
    }

    @ReactMethod
    fun logException(map: ReadableMap) {
        proceedAsync {
            val message = map.getString("message")
            // The Throwable is created here, so its stack trace points at this native lambda
            // rather than the JavaScript caller; a null message gives a Throwable with no message.
            crashlyticsPlugin.recordException(Throwable(message))
        }
    }

    override fun providePlugin(plugin: BasePlugin?) {
        // A null plugin, or a plugin of another type, makes this cast throw.
        crashlyticsPlugin = plugin as CrashlyticsPlugin
    }

    companion object : LazyHolder<CrashlyticsModule, ReactApplicationContext>(::CrashlyticsModule)
}
