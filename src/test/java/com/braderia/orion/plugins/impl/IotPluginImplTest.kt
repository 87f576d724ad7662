/*
 * Runs the IoT plugin's stopScan against a Robolectric wifi stack that holds a single open network
 * named with a device suffix, and checks that the plugin's one answer names that device. Location,
 * wifi and the SDK are set up before the call. The main looper is idled afterwards so any answer
 * posted there is delivered.
 */
package com.braderia.orion.plugins.impl

import android.content.Context
import android.location.LocationManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import com.braderia.iotmodule.IotManager
import com.galvoza.magic.MagicSDK
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.PluginRegistry
import com.welbevia.plugins.PluginType2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class IotPluginImplTest {

    /** The React Native IotModule's "scanForNearbyDevices" goes through the plugin's stopScan. */
    @Test
    fun nearbyWifiAppliancesAreFoundThroughThePlugin() {
        val app = RuntimeEnvironment.getApplication()
        // Android hands out wifi scan results only with location permission granted and location
        // turned on, so both are set before the scan results are read.
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION")
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        wifi.isWifiEnabled = true
        shadowOf(wifi).setScanResults(listOf(ScanResult().apply { SSID = "IOT5-FAN-C3D4"; capabilities = "[ESS]" }))
        IotManager.setPluginRegistry(PluginRegistry().apply { register(PluginType2.ANALYTICS, NoOpAnalyticsPlugin) })
        // The SDK keeps the first Application it gets; each Robolectric test has its own.
        listOf(MagicSDK::class.java, com.galvoza.magic.ThingService::class.java)
            .forEach { it.getDeclaredField("instance").apply { isAccessible = true }.set(null, null) }
        MagicSDK.init(app, "key", "secret")

        val results = mutableListOf<String>()
        IotPluginImpl.stopScan(object : PluginCallback<String, String> {
            override fun success(response: String) { results.add(response) }
            override fun error(error: String) { results.add("error $error") }
        })
        ShadowLooper.idleMainLooper()

        assertEquals(1, results.size)
        // Only the "C3D4" suffix is checked, and the result itself is the failure message, so a
        // miss shows what the plugin answered.
        assertTrue(results[0], results[0].contains("C3D4"))
    }
}
