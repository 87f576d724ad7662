package com.welbevia.reactnative.packages

import com.braderia.orion.plugins.impl.DownloadPluginImpl
import backendstub.StandInServer
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReactApplicationContext
import com.welbevia.reactnative.modules.impl.DeviceInfoModule
import com.welbevia.reactnative.modules.impl.LoggerModule
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.reactnative.ReactTestHost
import com.welbevia.reactnative.modules.impl.StorageModule
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PluginReactPackageTest {

    @Test
    fun theHostPackageRegistersTheNativeModulesAndViewManagersWithTheirPlugins() {
        val reactPackage = PluginReactPackage(ReactTestHost.registry)

        val modules = reactPackage.createNativeModules(ReactTestHost.context).associateBy { it.name }
        val managers = reactPackage.createViewManagers(ReactTestHost.context).map { it.name }

        for (name in listOf("NavigationModule", "NetworkCall", "PaymentModule", "LocationModule", "PermissionsModule",
                "StorageModule", "ContactsModule", "FileUploadModule", "FilePickerModule", "AudioRecordModule",
                "VideoCallModule", "IotModule", "DeviceInfoModule", "LoggerModule", "Events", "ModalManagerModule",
                "RouteDetailsModule", "ScheduledBookingModule", "SessionRecorder", "AuthModule")) {
            assertTrue(name, name in modules)
        }
        assertTrue(managers.containsAll(listOf("ImageViewComponent", "HeaderStories", "LottieComponent", "MapComponent",
                "MediaTile", "SvgComponent", "BTBPCamera", "longListRenderer")))
        // The storage module's tag maps to the download plugin the registry holds.
        assertSame(DownloadPluginImpl, (modules["StorageModule"] as StorageModule).downloadPlugin)
    }

    /** The app's device info plugin names its values by other names (brand under getDeviceId, model under getAppVersion). */
    @Test
    fun theDeviceInfoModuleAnswersWithTheAppsVersionStringNotTheDeviceModel() {
        val module = DeviceInfoModule(ReactApplicationContext(RuntimeEnvironment.getApplication()))
        val answers = mutableListOf<Any?>()
        module.getAppVersionString(PromiseImpl(Callback { answers.add(it[0]) }, Callback { answers.add(it.toList()) }))

        val version = answers.single().toString()
        assertTrue(version, version.startsWith(CodeUtil.getAppVersionName() + " R"))
        assertNotEquals(android.os.Build.MODEL, version)
    }

    @Test
    fun aReactErrorLogReachesTheLogServiceWithTheAppsVersionAndDevice() {
        val store = StandInServer.shared().store
        LoggerModule(ReactApplicationContext(RuntimeEnvironment.getApplication())).logE("js_error", JavaOnlyMap.of("message", "boom"))

        var log: JSONObject? = null
        val end = System.currentTimeMillis() + 10_000
        while (log == null && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            log = synchronized(store) { store.events.map { it["body"].toString() }.firstOrNull { "boom" in it } }?.let { JSONObject(it) }
            Thread.sleep(20)
        }
        val data = log!!.getJSONObject("log_data")
        assertEquals(CodeUtil.getAppVersionName(), data.getString("version_name"))
        assertEquals(CodeUtil.getDeviceId(), data.getString("device_id"))
    }
}
