/*
 * Abstract plugin that receives route details as a JSON object for a subclass to handle.
 */
package com.welbevia.plugins.type

import com.welbevia.plugins.BasePlugin
import org.json.JSONObject

abstract class RouteDetailsPlugin : BasePlugin() {
    abstract fun handleRouteDetails(details: JSONObject)
}
