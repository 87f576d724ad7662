package com.welbevia.welbevia.core.get_help

import android.app.Activity
import androidx.fragment.app.Fragment
import com.welbevia.welbevia.widgetstore.uc_webview.WebViewAction
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GetHelpEventHandlerTest {

    private val host = Robolectric.buildActivity(Activity::class.java).get()
    private var dismissed = 0
    private val handler = GetHelpEventHandler(Fragment(), host, object : com.welbevia.welbevia.widgetstore.uc_webview.DismissListener {
        override fun onDismiss() { dismissed++ }
    })

    @Test
    fun theHelpPageDismissesAndIgnoresOtherActions() {
        handler.onEvent(WebViewAction.DISMISS, JSONObject())
        handler.onEvent(WebViewAction.values().first { it !in setOf(WebViewAction.DISMISS, WebViewAction.DEEPLINK, WebViewAction.EDIT_PROFILE) }, JSONObject())

        assertEquals(1, dismissed)
    }

    @Test(expected = JSONException::class)
    fun aDeeplinkEventWithoutBodyFails() {
        handler.onEvent(WebViewAction.DEEPLINK, JSONObject())
    }
}
