/*
 * Robolectric tests that send GET requests through KryoNetworkPlugin.instance to the backend from
 * StandInServer.shared(), which is obtained before each test. get wraps sendGet: the path also
 * serves as the request data, and the REQUEST_TYPE header says GET. The test thread then idles the
 * main looper every 10 ms for up to 60 seconds until either callback stores a pair of success flag
 * and JSON. A known categories path returns six categories, and an unknown path comes back through
 * error with errorCode 404.
 */
package plugin

import android.os.Looper
import backendstub.StandInServer
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.data.impl.NetworkPluginData
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The React screens' network plugin, over the kryonet the app's Orion start sets up. */
@RunWith(RobolectricTestRunner::class)
class KryoNetworkPluginTest {

    @Before
    fun backend() {
        // Calling shared() before each test makes the backend available before any request is
        // sent.
        StandInServer.shared()
    }

    private fun get(path: String): Pair<Boolean, JSONObject> {
        var result: Pair<Boolean, JSONObject>? = null
        KryoNetworkPlugin.instance.sendGet(path, NetworkPluginData(path), hashMapOf("REQUEST_TYPE" to "GET"),
            object : PluginCallback<JSONObject, JSONObject> {
                override fun success(response: JSONObject) { result = true to response }
                override fun error(error: JSONObject) { result = false to error }
            })
        val end = System.currentTimeMillis() + 60_000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The !! fails the test if no answer arrived within the minute.
        return result!!
    }

    @Test
    fun theBackendsAnswerReachesTheScreen() {
        val (ok, answer) = get("/v2/growth/homescreen/getCategories")
        assertTrue(ok)
        assertEquals(6, answer.getJSONArray("categories").length())
    }

    @Test
    fun anUnknownPathReachesTheScreenAsAnErrorWithItsCode() {
        val (ok, error) = get("/v2/growth/no_such_page")
        assertEquals(false, ok)
        assertEquals(404, error.getInt("errorCode"))
    }
}
