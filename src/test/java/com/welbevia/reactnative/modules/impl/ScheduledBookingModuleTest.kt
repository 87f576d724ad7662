/*
 * Uses the shared ReactTestHost context with a plain Activity resumed as its host, and
 * NavigationModule initialized over it. One test checks that setFrequency finishes that screen
 * with RESULT_OK and a result intent whose extras hold plain_json and the plan map as JSON text.
 * The other checks that a JS goBack leaves the same kind of screen open.
 */
package com.welbevia.reactnative.modules.impl

import android.app.Activity
import com.facebook.react.bridge.JavaOnlyMap
import com.welbevia.reactnative.ReactTestHost
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScheduledBookingModuleTest {

    @Test
    fun theChosenFrequencyEndsTheScreenWithThePlanValues() {
        val context = ReactTestHost.context
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Makes screen the context's current activity, which is the one the module acts on.
        context.onHostResume(screen)
        // Initialized again in each test against the same lazily built context.
        NavigationModule.initialize(context)

        ScheduledBookingModule(context).setFrequency(JavaOnlyMap.of("plan_id", "p1", "opted_frequency", "weekly"))

        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val result = shadowOf(screen).resultIntent
        assertTrue(result.getBooleanExtra("plain_json", false))
        // The plan values arrive as a JSON string and are parsed back here to read
        // opted_frequency.
        assertEquals("weekly", JSONObject(result.getStringExtra("scheduled_booking_values")!!).getString("opted_frequency"))
    }

    @Test
    fun goingBackFromJsLeavesANonReactScreenOpen() {
        val context = ReactTestHost.context
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        context.onHostResume(screen)
        NavigationModule.initialize(context)

        NavigationModule.getInstance().goBack(JavaOnlyMap())

        // A plain Activity, not a UcReactActivity, stays open after goBack.
        assertFalse(screen.isFinishing)
    }
}
