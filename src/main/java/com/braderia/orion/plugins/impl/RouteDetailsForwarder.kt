/*
 * Stores each route details object it receives in the shared ContextHolder.context, replacing the
 * previous one.
 */
package com.braderia.orion.plugins.impl

import com.welbevia.plugins.type.RouteDetailsPlugin
import com.welbevia.reactnative.ContextHolder
import org.json.JSONObject

object RouteDetailsForwarder: RouteDetailsPlugin() {
    override fun handleRouteDetails(routeDetails: JSONObject) {
        ContextHolder.context = routeDetails
    }
}
