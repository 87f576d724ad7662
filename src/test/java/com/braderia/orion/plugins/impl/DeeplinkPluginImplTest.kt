/*
 * Checks that a deeplink asked after an earlier one timed out still gets its answer. The first
 * request waits on a React context whose JS modules are all null, so only the timeout can end it.
 * The second request is answered by handing the plugin page data directly. The listener records
 * each answer's pageAlias, or "error", in call order.
 */
package com.braderia.orion.plugins.impl

import android.os.Looper
import com.facebook.react.bridge.JavaScriptModule
import com.facebook.react.bridge.ReactApplicationContext
import com.welbevia.plugins.PluginCallback
import com.welbevia.reactnative.core.ReactContextListener
import com.welbevia.reactnative.core.UcReactApplication
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A link the bundle resolves, asked through the deeplink plugin the React registry holds. */
@RunWith(RobolectricTestRunner::class)
class DeeplinkPluginImplTest {
    private val heard = mutableListOf<String>()
    private val listener = object : PluginCallback<JSONObject, JSONObject> {
        override fun success(value: JSONObject) { heard.add(value.getString("pageAlias")) }
        override fun error(e: JSONObject) { heard.add("error") }
    }

    /**
     * The application singleton outlives a test, so its init observer is cleared and the plugin's
     * init runs again, keeping this test's pending and timed-out requests out of the next test.
     */
    @After
    fun reset() {
        UcReactApplication.getInstance().clearInitStatusObserver()
        DeeplinkPluginImpl.init()
    }

    @Test
    fun aLinkAfterOneThatTimedOutStillGetsTheBundlesConfig() {
        val plugin = UcReactApplication.getInstance().deeplinkPlugin
        plugin.resolveDeeplink("booking/42", listener)
        // The bundle's context comes up (the JS side never answers), so the 9 s timeout runs.
        val observer = UcReactApplication::class.java.getDeclaredField("initStatusObserver")
            .apply { isAccessible = true }.get(UcReactApplication.getInstance()) as ReactContextListener
        observer.onContextCreated(object : ReactApplicationContext(RuntimeEnvironment.getApplication()) {
            override fun <T : JavaScriptModule> getJSModule(jsInterface: Class<T>): T? = null
        })
        // Ten seconds of idle passes the 9 s timeout, so the first link's error is in heard before
        // the second link is asked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))

        plugin.resolveDeeplink("booking/43", listener)
        plugin.handleDeeplinkData(JSONObject().put("pageAlias", "BookingDetails"), false, null)

        assertEquals(listOf("error", "BookingDetails"), heard)
    }
}
