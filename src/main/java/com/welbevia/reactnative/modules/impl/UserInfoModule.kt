/*
 * A bridge module with empty name and tag that ignores any plugin handed to providePlugin and
 * exposes no bridge methods.
 */
package com.welbevia.reactnative.modules.impl

import com.facebook.react.bridge.ReactApplicationContext
import com.welbevia.plugins.BasePlugin
import com.welbevia.reactnative.modules.BaseModule

class UserInfoModule(reactContext: ReactApplicationContext) : BaseModule(reactContext) {

    override fun getName(): String = ""

    override fun getTag(): String = ""

    override fun providePlugin(plugin: BasePlugin?) {

    }

}
