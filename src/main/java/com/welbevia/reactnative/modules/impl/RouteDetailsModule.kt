/*
 * Passes route details sent from JavaScript to a RouteDetailsPlugin as a JSONObject. The plugin
 * must be supplied through providePlugin before setCurrentRouteDetails is called, because the
 * field is lateinit.
 */
package com.welbevia.reactnative.modules.impl

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.welbevia.plugins.BasePlugin
import com.welbevia.plugins.type.RouteDetailsPlugin
import com.welbevia.reactnative.modules.BaseModule
import com.welbevia.reactnative.utils.JsonConverter
import com.welbevia.reactnative.utils.LazyHolder
import org.json.JSONException

class RouteDetailsModule(reactContext: ReactApplicationContext) : BaseModule(reactContext) {

    private lateinit var routeDetailsPlugin: RouteDetailsPlugin

    companion object : LazyHolder<RouteDetailsModule, ReactApplicationContext>({ RouteDetailsModule(it) })

    override fun getName() = "RouteDetailsModule"
    override fun getTag() = "RouteDetailsModule"

    override fun providePlugin(plugin: BasePlugin?) {
        // A null or non-RouteDetailsPlugin argument makes this cast throw.
        routeDetailsPlugin = plugin as RouteDetailsPlugin
    }

    @ReactMethod
    @Throws(JSONException::class)
    fun setCurrentRouteDetails(routeDetails: ReadableMap) {
        // When conversion yields null, nothing is forwarded and the call ends silently.
        JsonConverter.toJsonObject(routeDetails)?.let {
            routeDetailsPlugin.handleRouteDetails(it)
        }
    }
}
