/*
 * Exercises the React package and several of its native modules on the JVM. Most tests build on
 * ReactTestHost's shared registry and context; the header-story test gives its view a React
 * context whose bridge is made of proxies from fake, so the view's events land in a local list.
 * The log test waits on background work by polling to a deadline, idling the main looper each
 * round so posted callbacks run before the next check. The location test makes the app-details
 * settings intent resolvable, then answers the permission and activity results by hand.
 */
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
import org.robolectric.annotation.Config
import androidx.viewpager2.widget.ViewPager2
import com.facebook.react.bridge.CatalystInstance
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.queue.MessageQueueThread
import com.facebook.react.bridge.queue.ReactQueueConfiguration
import com.facebook.react.uimanager.ReactStylesDiffMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.welbevia.reactnative.ResourceIds
import com.welbevia.reactnative.modules.impl.ModuleResultsTest

@RunWith(RobolectricTestRunner::class)
class PluginReactPackageTest {

    @Test
    fun theHostPackageRegistersTheNativeModulesAndViewManagersWithTheirPlugins() {
        // Modules are keyed by their JS name so the loop below can look each one up; managers are
        // kept only as names.
        val reactPackage = PluginReactPackage(ReactTestHost.registry)

        // associateBy keeps only the last module for a repeated name, which is enough since the
        // checks ask only for presence and for one module's field.
        val modules = reactPackage.createNativeModules(ReactTestHost.context).associateBy { it.name }
        val managers = reactPackage.createViewManagers(ReactTestHost.context).map { it.name }

        // The name is passed as the failure message, so a failure says which module is missing.
        for (name in listOf("NavigationModule", "NetworkCall", "PaymentModule", "LocationModule", "PermissionsModule",
                "StorageModule", "ContactsModule", "FileUploadModule", "FilePickerModule", "AudioRecordModule",
                "VideoCallModule", "IotModule", "DeviceInfoModule", "LoggerModule", "Events", "ModalManagerModule",
                "RouteDetailsModule", "ScheduledBookingModule", "SessionRecorder", "AuthModule")) {
            assertTrue(name, name in modules)
        }
        // containsAll ignores order and allows managers beyond these eight.
        assertTrue(managers.containsAll(listOf("ImageViewComponent", "HeaderStories", "LottieComponent", "MapComponent",
                "MediaTile", "SvgComponent", "BTBPCamera", "longListRenderer")))
        // The storage module's tag maps to the download plugin the registry holds.
        assertSame(DownloadPluginImpl, (modules["StorageModule"] as StorageModule).downloadPlugin)
    }

    /** A header story's start reaches JS at its view's tag (JS hears a view's events only at the tag it gave the view). */
    @Test
    @Config(instrumentedPackages = ["com.facebook.react.bridge"], shadows = [ModuleResultsTest.JvmArguments::class])
    fun aHeaderStoryStartReachesJsAtItsViewsTag() {
        // Each entry is the first two arguments of a receiveEvent call, the target view tag and
        // the event name.
        val sent = mutableListOf<Pair<Any?, Any?>>()
        // A JS side that only records the events sent to it.
        val js = ReactApplicationContext(RuntimeEnvironment.getApplication())
        // The bridge answers two calls: its queue configuration, whose every method hands back a
        // MessageQueueThread proxy that does nothing, and getJSModule, which returns an emitter
        // proxy recording receiveEvent; other calls get null or false from fake.
        js.initializeWithInstance(fake(CatalystInstance::class.java) { method, _ ->
            when (method) {
                "getReactQueueConfiguration" -> fake(ReactQueueConfiguration::class.java) { _, _ -> fake(MessageQueueThread::class.java) { _, _ -> null } }
                "getJSModule" -> fake(RCTEventEmitter::class.java) { name, args -> if (name == "receiveEvent") sent.add(args!![0] to args[1]); null }
                else -> null
            }
        })
        // single fails if the package yields no HeaderStories manager or more than one.
        val manager = PluginReactPackage(ReactTestHost.registry).createViewManagers(ReactTestHost.context).single { it.name == "HeaderStories" }
        // Two identical image stories give the pager a second page, so moving to index 1 is a real
        // page change.
        val story = JavaOnlyMap.of("type", "image", "image", JavaOnlyMap.of("url", "https://img.example/story.png"))
        // The view gets tag 42 inside a themed context over the recording bridge and a started
        // Activity; its props switch the story-start event on and carry the two stories.
        val view = manager.createView(42, ThemedReactContext(js, Robolectric.buildActivity(Activity::class.java).setup().get(), null, -1),
                ReactStylesDiffMap(JavaOnlyMap.of("isStoryStartEventEnabled", true, "stories", JavaOnlyArray.of(story, story))), null, null)

        // Selecting the second page without animation is the only action taken, so any event
        // recorded comes from this page change.
        view.findViewById<ViewPager2>(ResourceIds.stories_slider).setCurrentItem(1, false)

        // Exactly one event is sent in the whole run: storyStartEvent at tag 42.
        assertEquals(listOf<Pair<Any?, Any?>>(42 to "storyStartEvent"), sent)
    }

    /**
     * Builds a dynamic proxy for one interface. hashCode and equals go by the proxy's identity;
     * every other call goes to answer with the method name and its arguments (null for a call
     * without arguments). A null answer for a boolean method becomes false, since a proxy cannot
     * return null there; for other primitive return types answer must give a value or the call
     * throws.
     */
    private fun <T> fake(type: Class<T>, answer: (String, Array<Any?>?) -> Any?): T = type.cast(
        java.lang.reflect.Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args!![0]
                else -> answer(method.name, args) ?: if (method.returnType == java.lang.Boolean.TYPE) false else null
            }
        })

    /** The app's device info plugin names its values by other names (brand under getDeviceId, model under getAppVersion). */
    @Test
    fun theDeviceInfoModuleAnswersWithTheAppsVersionStringNotTheDeviceModel() {
        val module = DeviceInfoModule(ReactApplicationContext(RuntimeEnvironment.getApplication()))
        val answers = mutableListOf<Any?>()
        // Resolve and reject both append to one list, a reject adding its whole argument list, so
        // single fails unless exactly one entry arrives and the prefix check fails on a rejection.
        module.getAppVersionString(PromiseImpl(Callback { answers.add(it[0]) }, Callback { answers.add(it.toList()) }))

        val version = answers.single().toString()
        // With a version name of 4.2, for example, the answer passes only if it starts with "4.2
        // R".
        assertTrue(version, version.startsWith(CodeUtil.getAppVersionName() + " R"))
        // Rules out the device model being returned in place of the version string.
        assertNotEquals(android.os.Build.MODEL, version)
    }

    @Test
    fun aReactErrorLogReachesTheLogServiceWithTheAppsVersionAndDevice() {
        val store = StandInServer.shared().store
        LoggerModule(ReactApplicationContext(RuntimeEnvironment.getApplication())).logE("js_error", JavaOnlyMap.of("message", "boom"))

        var log: JSONObject? = null
        // Polls for up to a minute: each round idles the main looper, then looks for the first
        // stored event whose body mentions "boom" and parses that body as JSON.
        val end = System.currentTimeMillis() + 60_000
        while (log == null && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            // Events are copied out while holding the store's monitor, so the scan does not
            // overlap other code taking the same lock.
            log = synchronized(store) { store.events.map { it["body"].toString() }.firstOrNull { "boom" in it } }?.let { JSONObject(it) }
            Thread.sleep(20)
        }
        // A timeout leaves log null, so the test fails here with a NullPointerException.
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
        // A settings activity with a filter for the app-details action, default category and
        // package scheme lets the intent to that screen resolve.
        shadowOf(app.packageManager).addActivityIfNotPresent(details)
        shadowOf(app.packageManager).addIntentFilterForActivity(details, IntentFilter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("package")
        })
        val screen = Robolectric.buildActivity(UcReactActivity::class.java).setup().get()
        // A context of its own, so only this module hears the screen's results.
        val context = ReactApplicationContext(app)
        // Resuming the host with the screen makes it this context's current activity.
        context.onHostResume(screen)
        val module = LocationModule(context)
        val asked = mutableListOf<Context>()
        // The plugin only records the context it is asked with and never answers, so asked counts
        // the fetches.
        module.providePlugin(object : LocationPlugin() {
            override fun getCurrentLocation(activityContext: Context, callback: PluginCallback<LocationPluginData, String>) {
                asked.add(activityContext)
            }
        })

        // The promise has no callbacks; the flow is judged only by asked and by the activities
        // started.
        module.fetchCurrentLocation("current", PromiseImpl(null, null))
        // The user refuses; the screen hands the answer to the module, its permission listener.
        module.onRequestPermissionsResult(121, null, intArrayOf(PackageManager.PERMISSION_DENIED))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling runs what the positive button's click posted.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // After the permission prompt, the settings screen is opened for its result.
        val opened = generateSequence { shadowOf(screen).nextStartedActivityForResult }
            .first { it.intent.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS }
        // The sequence above drains started activities up to the settings intent and throws if
        // none came; while the permission is refused, nothing is fetched.
        assertTrue(asked.isEmpty())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The result is cancelled yet the fetch follows, so the module acts on the request code
        // and the now-granted permission, not the result code.
        context.onActivityResult(screen, opened.requestCode, Activity.RESULT_CANCELED, null)

        // Exactly one fetch, made with the screen as its activity context.
        assertEquals(listOf<Context>(screen), asked)
    }
}
