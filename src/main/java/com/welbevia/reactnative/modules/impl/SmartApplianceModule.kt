package com.welbevia.reactnative.modules.impl

import com.facebook.react.bridge.ReactApplicationContext
import com.welbevia.plugins.BasePlugin
import com.welbevia.plugins.type.SmartAppliancePlugin
import com.welbevia.reactnative.modules.BaseModule
import com.welbevia.reactnative.utils.LazyHolder

/**
 * Holds the smart appliance plugin PluginReactPackage registers under the "SmartAppliance" tag.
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
}
