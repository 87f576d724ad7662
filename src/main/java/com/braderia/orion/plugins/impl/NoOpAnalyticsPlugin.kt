/*
 * Meets the analytics plugin contract without doing anything: both sendEvent overloads and the
 * setters discard their arguments.
 */
package com.braderia.orion.plugins.impl

import com.welbevia.plugins.data.impl.EventPluginData
import com.welbevia.plugins.type.AnalyticsPlugin
import org.json.JSONObject

object NoOpAnalyticsPlugin: AnalyticsPlugin() {

    override fun sendEvent(trigger: String, props: HashMap<Any, Any>, source: String, app: String) {
    }

    override fun setReactNativeBundleVersion(bundle: String, version: Int) {
    }

    override fun sendEvent(trigger: String, eventPluginData: EventPluginData) {
    }

    override fun setContext(context: String) {
    }

    /**
     * Returns a new empty map on each call, so callers see no supported clients.
     */
    override fun getSupportedClients(): HashMap<String, JSONObject> {
        return hashMapOf()
    }
}
