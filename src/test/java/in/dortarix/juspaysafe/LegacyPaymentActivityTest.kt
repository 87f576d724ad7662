/*
 * Robolectric tests that set DortarixSafeBrowser.fifthUcServerOverrides to a recording
 * BrowserCallback, start LegacyPaymentActivity, and pass onResult a result code with a payload
 * extra. Setting up the activity already reports its web view as ready. RESULT_OK passes the
 * payload's url to endUrlReached, and RESULT_CANCELED calls both abort hooks: first the one
 * without arguments, then the one with the parsed payload. Both screens then finish; with no
 * callback set, the result is ignored and the screen keeps running.
 */
package `in`.dortarix.juspaysafe

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The safe browser's payment screen tells the merchant's callback its web view, the end URL or the abort, then closes. */
@RunWith(RobolectricTestRunner::class)
class LegacyPaymentActivityTest {
    /**
     * The calls from both activities are recorded in one list in order, so a single assertion
     * checks the whole sequence.
     */
    private val heard = mutableListOf<String>()
    private val callback = object : BrowserCallback() {
        override fun onWebViewReady(webView: WebView) { heard.add("ready") }
        override fun endUrlReached(url: String) { heard.add("end:$url") }
        override fun ontransactionAborted() { heard.add("aborted") }
        override fun onTransactionAborted(payload: JSONObject) { heard.add("aborted:${payload.optString("status")}") }
    }

    @Test
    fun endUrlAndAbortReachTheCallback() {
        DortarixSafeBrowser.fifthUcServerOverrides = callback
        val paid = Robolectric.buildActivity(LegacyPaymentActivity::class.java).setup().get()
        paid.onResult(1, Activity.RESULT_OK, Intent().putExtra("payload", """{"url":"https://pay.example/end"}"""))
        val aborted = Robolectric.buildActivity(LegacyPaymentActivity::class.java).setup().get()
        aborted.onResult(1, Activity.RESULT_CANCELED, Intent().putExtra("payload", """{"status":"user_aborted"}"""))
        assertEquals(listOf("ready", "end:https://pay.example/end", "ready", "aborted", "aborted:user_aborted"), heard)
        assertTrue(paid.isFinishing && aborted.isFinishing)
    }

    @Test
    fun withoutACallbackTheResultIsDropped() {
        DortarixSafeBrowser.fifthUcServerOverrides = null
        val screen = Robolectric.buildActivity(LegacyPaymentActivity::class.java).setup().get()
        screen.onResult(1, Activity.RESULT_OK, Intent())
        assertFalse(screen.isFinishing)
    }
}
