/*
 * Defines an abstract analytics contract on BasePlugin where every member is abstract, so each
 * subclass must supply all of them.
 */
package com.welbevia.plugins.type

import com.welbevia.plugins.BasePlugin
import com.welbevia.plugins.data.impl.EventPluginData
import org.json.JSONObject

abstract class AnalyticsPlugin : BasePlugin() {
    abstract fun setContext(context: String)
    abstract fun setReactNativeBundleVersion(reactNativeBundleVersion: String, mCurrentRnBundleVersion: Int)
    abstract fun sendEvent(eventName: String, eventData: EventPluginData)
    /**
     * This overload takes untyped parameters, a screen name and a requiredEvents string instead of
     * an EventPluginData.
     */
    abstract fun sendEvent(eventName: String, parameters: HashMap<Any, Any>, screen_name: String, requiredEvents: String)
    abstract fun getSupportedClients(): HashMap<String, JSONObject>
}
