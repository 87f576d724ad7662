/*
 * Exposes a React Native bridge method that reads a plan id and an opted frequency from a
 * JavaScript map, wraps them in a ScheduledBookingContext and attaches it to an Intent that is
 * then passed to NavigationModule. Construction registers for activity events and caches the
 * NavigationModule instance. The companion SingletonHolder builds instances from a
 * ReactApplicationContext.
 */
package com.welbevia.welbevia.service_selection.scheduledbookings

import android.content.Intent
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.welbevia.reactnative.modules.BaseModule
import com.welbevia.reactnative.modules.impl.NavigationModule
import com.welbevia.welbevia.ucshared.models.ScheduledBookingContext
import shared.platform.app.utils.singleton.SingletonHolder
import shared.platform.plugins.Plugin
import shared.platform.react.extensions.toJSONObject

class ScheduledBookingModule(reactContext: ReactApplicationContext) :
    BaseModule(reactContext) {

    private var navigationModule: NavigationModule

    /**
     * addActivityEventsListener runs before navigationModule is assigned, and this is the only
     * place the non-null field is set.
     */
    init {
        addActivityEventsListener()
        navigationModule = NavigationModule.getInstance()
    }

    override fun getName(): String = "ScheduledBookingModule"

    override fun getTag(): String = "ScheduledBookingModule"

    override fun providePlugin(plugin: Plugin) {

    }

    // Puts the chosen plan and frequency on the current activity's intent and hands it to navigation
    @ReactMethod
    fun setFrequency(data: ReadableMap) {
        // The plan id and frequency are read from data itself, not from the object that
        // toJSONObject produces for this block.
        data.toJSONObject {
            this.let {
                val planId = data.getString("plan_id")
                val optedFrequency = data.getString("opted_frequency")
                val scheduledBookingValues =
                    ScheduledBookingContext(
                        planId,
                        optedFrequency
                    )
                proceedSyncContext {
                    val intent: Intent = it.intent
                    // Readers of the intent must use the exact key scheduled_booking_values to get
                    // the ScheduledBookingContext back.
                    intent.putExtra(
                        "scheduled_booking_values",
                        scheduledBookingValues
                    )
                    navigationModule.sendIntent(intent)
                }
            }
        }

    }

    /**
     * SingletonHolder receives this lambda, which builds the module from the
     * ReactApplicationContext it is given.
     */
    companion object : SingletonHolder<ScheduledBookingModule, ReactApplicationContext>(
        {
            ScheduledBookingModule(
                it
            )
        })
}
