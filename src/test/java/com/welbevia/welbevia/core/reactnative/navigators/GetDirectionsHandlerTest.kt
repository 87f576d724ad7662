/*
 * Runs a GET_DIRECTIONS request through the Sailor manager into GetDirectionsHandler. The launch
 * helper registers only that handler, with a silent logger and a fixed intent factory. It then
 * starts the screen from a plain activity with the given JSON and records every success callback
 * in results. The test reads the maps intent the handler started and the response it reported. The
 * app's own registration is restored after each test.
 */
package com.welbevia.welbevia.core.reactnative.navigators

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.data.impl.LoggerPluginData
import com.welbevia.plugins.data.impl.ScreenPluginData
import com.welbevia.plugins.type.LoggerPlugin
import com.welbevia.sailor.LoggerPluginProvider
import com.welbevia.sailor.handler.BaseSailorScreenHandler
import com.welbevia.sailor.helper.SailorIntentFactory
import org.json.JSONObject
import com.welbevia.sailor.SailorRegistration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** JS asks the navigator for GET_DIRECTIONS; Sailor hands it to the handler, which opens maps. */
@RunWith(RobolectricTestRunner::class)
class GetDirectionsHandlerTest {

    /**
     * Every log method is a no-op, so registering handlers needs no real logging backend.
     */
    private object QuietLogger : LoggerPlugin() {
        override fun logInfo(caller: Any, text: String, vararg args: Any) {}
        override fun logWarning(caller: Any, text: String?, vararg args: Any) {}
        override fun logMessage(caller: Any, message: String) {}
        override fun logEvent(caller: Any, data: LoggerPluginData) {}
        override fun logException(exception: Exception) {}
    }

    /**
     * Collects each success response from launchScreen, in call order; errors are ignored.
     */
    private val results = mutableListOf<HashMap<Any?, Any?>>()

    private var appRegistration: SailorRegistration? = null

    @After
    fun restoreTheAppsRegistration() { appRegistration?.restore() }

    /**
     * Registers the handler under its own screenName, so "GET_DIRECTIONS" must match that name for
     * the launch to reach it.
     */
    private fun launch(json: String): Activity {
        val handler = GetDirectionsHandler()
        appRegistration = SailorRegistration()
        LoggerPluginProvider.registerHandlers(
            hashMapOf<String, BaseSailorScreenHandler>(handler.screenName to handler), QuietLogger,
            object : SailorIntentFactory {
                // Every intent the factory makes has the action "main".
                override fun createIntent(context: Context) = Intent("main")
            })
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        LoggerPluginProvider.getSailorManager().launchScreen("GET_DIRECTIONS", activity,
            ScreenPluginData().apply { jsonData = JSONObject(json) },
            object : PluginCallback<HashMap<Any?, Any?>, Any> {
                override fun success(response: HashMap<Any?, Any?>) { results.add(response) }
                override fun error(error: Any) {}
            })
        return activity
    }

    @Test
    fun opensMapsWithTheDestinationOfThePoint() {
        // The point array is read with its second element as latitude: [77.5, 12.25] becomes
        // daddr=12.250000,77.500000, each value to six decimals.
        val activity = launch("{\"point\":[77.5,12.25]}")

        // The handler starts maps for a result, so the intent is read from the for-result queue.
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("com.google.android.apps.maps", started.`package`)
        assertEquals("http://maps.google.com/maps?daddr=12.250000,77.500000", started.dataString)
        // The first recorded success reports an INTENT_RESULT action type.
        assertEquals("INTENT_RESULT", results[0]["ACTION_TYPE"])
    }
}
