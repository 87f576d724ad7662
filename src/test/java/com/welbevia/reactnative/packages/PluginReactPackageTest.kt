package com.welbevia.reactnative.packages

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.data.impl.LocationPluginData
import com.welbevia.plugins.type.LocationPlugin
import com.welbevia.reactnative.modules.impl.LocationModule
import com.welbevia.reactnative.views.UcReactActivity
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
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
        val end = System.currentTimeMillis() + 60_000
        while (log == null && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            log = synchronized(store) { store.events.map { it["body"].toString() }.firstOrNull { "boom" in it } }?.let { JSONObject(it) }
            Thread.sleep(20)
        }
        val data = log!!.getJSONObject("log_data")
        assertEquals(CodeUtil.getAppVersionName(), data.getString("version_name"))
        assertEquals(CodeUtil.getDeviceId(), data.getString("device_id"))
    }

    /**
     * A refused location sends the user to the app's settings; back from there with it granted, the
     * place JS asked for is fetched (the host has no Play services: this plugin only notes the ask).
     */
    @Test
    fun aLocationAskedForIsFetchedOnTheReturnFromTheAppsSettings() {
        val app = RuntimeEnvironment.getApplication()
        // The device's settings app shows an app's details.
        val details = ComponentName("com.android.settings", "Details")
        shadowOf(app.packageManager).addActivityIfNotPresent(details)
        shadowOf(app.packageManager).addIntentFilterForActivity(details, IntentFilter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("package")
        })
        val screen = Robolectric.buildActivity(UcReactActivity::class.java).setup().get()
        // A context of its own, so only this module hears the screen's results.
        val context = ReactApplicationContext(app)
        context.onHostResume(screen)
        val module = LocationModule(context)
        val asked = mutableListOf<Context>()
        module.providePlugin(object : LocationPlugin() {
            override fun getCurrentLocation(activityContext: Context, callback: PluginCallback<LocationPluginData, String>) {
                asked.add(activityContext)
            }
        })

        module.fetchCurrentLocation("current", PromiseImpl(null, null))
        // The user refuses; the screen hands the answer to the module, its permission listener.
        module.onRequestPermissionsResult(121, null, intArrayOf(PackageManager.PERMISSION_DENIED))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // After the permission prompt, the settings screen is opened for its result.
        val opened = generateSequence { shadowOf(screen).nextStartedActivityForResult }
            .first { it.intent.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS }
        assertTrue(asked.isEmpty())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        context.onActivityResult(screen, opened.requestCode, Activity.RESULT_CANCELED, null)

        assertEquals(listOf<Context>(screen), asked)
    }
}
