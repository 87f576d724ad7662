/*
 * Sets up Deeplink with a navigator that records each openDefaultScreen call as "tab/source", plus
 * empty registries. It then calls redirectToErrorPage from a plain activity and checks three
 * things: the default screen opened once at tab 0, a UcReactActivity was started with route
 * pageNotFound, and the deeplink status was recorded.
 */
package com.welbevia.reactnative.core.deeplink.fallbackHandling

import android.app.Activity
import android.content.Context
import com.welbevia.reactnative.ReactTestHost
import com.welbevia.reactnative.core.deeplink.Deeplink
import com.welbevia.reactnative.core.deeplink.DeeplinkConfig
import com.welbevia.reactnative.core.deeplink.DeeplinkNavigator
import com.welbevia.reactnative.core.deeplink.DeeplinkResultListener
import com.welbevia.reactnative.core.deeplink.enums.TabModel
import com.welbevia.reactnative.core.deeplink.registry.DeeplinkRegistry
import com.welbevia.reactnative.core.deeplink.utils.DeeplinkHelper
import com.welbevia.reactnative.views.UcReactActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A deeplink that cannot be resolved lands on the default tab with the React "pageNotFound" page over it. */
@RunWith(RobolectricTestRunner::class)
class ErrorPageFallbackTest {

    /**
     * Holds the calls in order, so a one-element list shows openDefaultScreen ran exactly once.
     */
    private val opened = mutableListOf<String>()

    private val navigator = object : DeeplinkNavigator {
        override fun getDeeplinkTypes(): ArrayList<TabModel>? = null
        override fun openDefaultScreen(context: Context, selectedTabIndex: Int, screenSource: String) {
            opened.add("$selectedTabIndex/$screenSource")
        }
        // The listener is dropped, so no deeplink result is reported back.
        override fun setResultListener(context: Context, deeplinkResultListener: DeeplinkResultListener) {}
    }

    @Test
    fun opensTheDefaultScreenThenThePageNotFoundScreen() {
        // Read only for its side effect of setting up UcReactApplication before the deeplink code
        // runs.
        ReactTestHost.context
        // apply chains the registry setters on the same builder before build. All three registries
        // are empty.
        Deeplink.initialize(DeeplinkConfig.Builder().setInitDataListener(navigator).apply {
            setNativePageHandlerRegistry(DeeplinkRegistry())
            setPrerequisiteHandlerRegistry(DeeplinkRegistry())
            setInitParamGeneratorRegistry(DeeplinkRegistry())
        }.build())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        ErrorPageFallback(activity).redirectToErrorPage()

        assertEquals(listOf("0/deeplink_native_fallback"), opened)
        // Takes the next intent the activity started, which should be the React screen.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(UcReactActivity::class.java.name, started.component?.className)
        // The route sits inside the nested "bundle" extra, not on the intent itself.
        assertEquals("pageNotFound", started.getBundleExtra("bundle")!!.getString("route"))
        // The status is read from the helper's shared deeplinkData after the redirect.
        assertEquals("redirected_to_error_page", DeeplinkHelper.deeplinkData.status)
    }
}
