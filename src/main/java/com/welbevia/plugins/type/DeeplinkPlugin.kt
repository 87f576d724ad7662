/*
 * Defines an abstract deep link contract that handles parsed data with an install flag and
 * optional campaign, or resolves a URL through a callback.
 */
package com.welbevia.plugins.type

import com.welbevia.plugins.BasePlugin
import com.welbevia.plugins.PluginCallback
import org.json.JSONObject

abstract class DeeplinkPlugin : BasePlugin() {
    abstract fun init()
    abstract fun handleDeeplinkData(deeplinkData: JSONObject, isInstall: Boolean, campaignName: String?)
    abstract fun resolveDeeplink(url: String, callback: PluginCallback<JSONObject, JSONObject>)
}
