package com.welbevia.reactnative.modules.impl

import com.facebook.react.bridge.ReactApplicationContext
import com.welbevia.plugins.BasePlugin
import com.welbevia.reactnative.modules.BaseModule
import com.welbevia.reactnative.utils.LazyHolder

/**
 * Module of the user's preferences; they are read through the preference plugin BaseModule gives.
 */
class UserPreferenceModule(reactContext: ReactApplicationContext) : BaseModule(reactContext) {

    companion object : LazyHolder<UserPreferenceModule, ReactApplicationContext>(::UserPreferenceModule)

    override fun getName(): String = "UserPreferenceModule"

    override fun getTag(): String = "UserPreferenceModule"

    override fun providePlugin(plugin: BasePlugin?) {
        // This module uses no plugin of its own.
    }
}
