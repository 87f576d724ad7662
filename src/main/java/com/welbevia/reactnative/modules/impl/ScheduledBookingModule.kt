/*
 * Forwards scheduled booking choices from JavaScript to NavigationModule by writing them as extras
 * onto the current activity's intent and sending that intent. The module uses no plugin, so
 * providePlugin does nothing. NavigationModule's shared instance is fetched once at construction,
 * so it must be obtainable when this module is built.
 */
package com.welbevia.reactnative.modules.impl

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.welbevia.plugins.BasePlugin
import com.welbevia.reactnative.modules.BaseModule
import com.welbevia.reactnative.utils.JsonConverter
import com.welbevia.reactnative.utils.LazyHolder

class ScheduledBookingModule(reactContext: ReactApplicationContext) : BaseModule(reactContext) {

    private var navigationModule: NavigationModule

    init {
        addActivityEventsListener()
        // Held for the life of this module; later NavigationModule instances are not picked up.
        navigationModule = NavigationModule.getInstance()
    }

    companion object : LazyHolder<ScheduledBookingModule, ReactApplicationContext>({ ScheduledBookingModule(it) })

    override fun getName() = "ScheduledBookingModule"
    override fun getTag() = "ScheduledBookingModule"

    override fun providePlugin(plugin: BasePlugin?) {
    }

    @ReactMethod
    fun setFrequency(data: ReadableMap) {
        // The block receives the map converted to a JSON object; its string form becomes the
        // intent extra.
        JsonConverter.withJsonObject(data) { json ->
            data.getString("plan_id")
            data.getString("opted_frequency")
            proceedSyncContext {
                // This is the activity's own intent, so the extras stay on it after sending.
                val intent = it.intent
                intent.putExtra("plain_json", true)
                intent.putExtra("scheduled_booking_values", json.toString())
                navigationModule.sendIntent(intent)
            }
        }
    }
}
