package com.welbevia.reactnative.modules.impl

import com.facebook.react.bridge.ReactApplicationContext
import com.welbevia.plugins.BasePlugin
import com.welbevia.plugins.type.SmsPlugin
import com.welbevia.reactnative.modules.BaseModule
import com.welbevia.reactnative.utils.LazyHolder

/**
 * Holds the SMS plugin PluginReactPackage registers under the "SmsModule" tag.
 */
class SmsModule(reactContext: ReactApplicationContext) : BaseModule(reactContext) {

    companion object : LazyHolder<SmsModule, ReactApplicationContext>(::SmsModule)

    private var smsPlugin: SmsPlugin? = null

    override fun getName(): String = "SmsModule"

    override fun getTag(): String = "SmsModule"

    override fun providePlugin(plugin: BasePlugin?) {
        // The plugin registered under this module's tag; null when the registry has none.
        smsPlugin = plugin as? SmsPlugin
    }
}
