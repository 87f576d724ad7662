package com.welbevia.reactnative.modules.impl

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.welbevia.plugins.BasePlugin
import com.welbevia.plugins.type.SmartAppliancePlugin
import com.welbevia.reactnative.modules.BaseModule
import com.welbevia.reactnative.utils.JsonConverter
import com.welbevia.reactnative.utils.LazyHolder

/**
 * Holds the smart appliance plugin PluginReactPackage registers under the "SmartAppliance" tag and
 * hands the React screen's pairing calls to it; its results come back as events (EventsModule).
 */
class SmartApplianceModule(reactContext: ReactApplicationContext) : BaseModule(reactContext) {

    companion object : LazyHolder<SmartApplianceModule, ReactApplicationContext>(::SmartApplianceModule)

    private var smartAppliancePlugin: SmartAppliancePlugin? = null

    override fun getName(): String = "SmartAppliance"

    override fun getTag(): String = "SmartAppliance"

    override fun providePlugin(plugin: BasePlugin?) {
        // The plugin registered under this module's tag; null when the registry has none.
        smartAppliancePlugin = plugin as? SmartAppliancePlugin
    }

    @ReactMethod
    fun initiateOnboarding(mode: String, config: ReadableMap?) {
        proceedSyncContext { smartAppliancePlugin?.initiateOnboarding(it, mode, config?.let { c -> JsonConverter.toJsonObject(c) }) }
    }

    @ReactMethod
    fun sendWifiCredentials(credentials: ReadableMap?) {
        smartAppliancePlugin?.sendWifiCredentials(credentials?.let { JsonConverter.toJsonObject(it) })
    }

    @ReactMethod
    fun terminateSelsariaConnection() {
        smartAppliancePlugin?.terminateSelsariaConnection()
    }
}
