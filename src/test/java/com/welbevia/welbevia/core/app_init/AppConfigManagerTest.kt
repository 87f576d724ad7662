/*
 * Checks that AppConfigManager.fetchConfigFromServer, answered by StandInServer, marks the config
 * ready and fills LocationCodeUtilImpl's city list. The server is set up once per class in the
 * companion's init, and each test puts the default config back afterward.
 */
package com.welbevia.welbevia.core.app_init

import android.os.Looper
import backendstub.StandInServer
import com.welbevia.welbevia.compass.LocationCodeUtilImpl
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppConfigManagerTest {
    companion object {
        init {
            StandInServer.shared()
        }
    }

    /** The stand-in's config turns FCM app init on: later app starts in this JVM must not see it. */
    @After
    fun backToTheDefaultConfig() {
        AppConfigManager().saveDefaultConfig()
    }

    @Test
    fun theServersConfigIsAppliedWithItsCities() {
        val manager = AppConfigManager()
        manager.fetchConfigFromServer()
        val end = System.currentTimeMillis() + 60_000
        // Polls the main looper every 20 ms for up to 60 seconds until configReady holds true; a
        // null value counts as not ready.
        while (manager.getConfigReady().value != true && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(manager.getConfigReady().value == true)
        assertTrue(LocationCodeUtilImpl.citiesDataList.isNotEmpty())
    }
}
