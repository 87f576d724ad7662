/*
 * Sends requests through the network plugin to a local HTTP server and checks what reaches the
 * plugin's callback, once for a success and once for a refusal. The server answers /slots from the
 * "city" in the request body: "pune" gets 200 with a success envelope, and any other city gets 422
 * with an error envelope. Kryonet is set up with a logger plugin and callbacks that do nothing.
 * slots() then polls the main looper until one of the plugin's callbacks has fired.
 */
package com.braderia.orion.plugins.impl

import android.app.Application
import android.os.Looper
import com.braderia.kryonet.Kryonet
import com.braderia.kryonet.postoffice.client.ApiRequest
import com.braderia.kryonet.postoffice.client.RequestWatcher
import com.braderia.kryonet.postoffice.client.ResponseErrorCallback
import com.braderia.kryonet.postoffice.client.ResponseErrorModel
import com.braderia.kryonet.response.KryoResponseHandler
import com.sun.net.httpserver.HttpServer
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.PluginRegistry
import com.welbevia.plugins.PluginType2
import com.welbevia.plugins.data.impl.NetworkPluginData
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkPluginImplTest {
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, which slots() reads back from server.address.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/slots") { ex ->
            val city = JSONObject(ex.requestBody.bufferedReader().readText()).getString("city")
            val (code, body) = if (city == "pune") 200 to """{"success":{"data":{"slots":3}}}"""
            else 422 to """{"error":{"message":"no slots"}}"""
            // The string length serves as the byte count only because both bodies are ASCII.
            ex.sendResponseHeaders(code, body.length.toLong())
            ex.responseBody.use { it.write(body.toByteArray()) }
        }
        server.start()
        // The static initialize with the application comes before the instance's own initialize
        // with the registry, response handler and request watcher.
        Kryonet.initialize(RuntimeEnvironment.getApplication())
        Kryonet.getInstance().initialize(
            PluginRegistry().apply { register(PluginType2.LOGGER, AppLoggerPlugin) },
            KryoResponseHandler(object : ResponseErrorCallback {
                override fun onError(error: ResponseErrorModel) {}
                override fun onHeaders(headers: Map<String, String>?) {}
            }),
            object : RequestWatcher {
                override fun <T> onRequestStarted(request: ApiRequest<T>) {}
                override fun <T> onRequestSucceeded(request: ApiRequest<T>, response: String?) {}
                override fun <T> onRequestFailed(request: ApiRequest<T>, errorMessage: String?, statusCode: Int) {}
            }, false, null
        )
    }

    @After
    fun tearDown() = server.stop(0)

    private fun slots(city: String): JSONObject {
        var result: JSONObject? = null
        val data = NetworkPluginData("").apply { body.put("city", city) }
        NetworkPluginImpl.sendGet("http://127.0.0.1:${server.address.port}/slots", data, HashMap(),
            object : PluginCallback<JSONObject, JSONObject> {
                override fun success(response: JSONObject) { result = response }
                override fun error(error: JSONObject) { result = error }
            })
        // Callbacks may be posted to the main looper, which Robolectric runs only when idled. So
        // the looper is idled every 10 ms until a callback sets result, for at most 60 s; past
        // that, result!! throws.
        val end = System.currentTimeMillis() + 60_000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result!!
    }

    @Test
    fun answerOfTheBackendReachesThePluginCaller() {
        // The envelope {"success":{"data":{"slots":3}}} reaches the caller as the object that
        // holds slots.
        assertEquals(3, slots("pune").getInt("slots"))
    }

    @Test
    fun refusalReachesThePluginCallerWithItsCodeAndMessage() {
        // Any city other than "pune" makes the server answer 422 with the message "no slots".
        val error = slots("atlantis")
        assertEquals(422, error.getInt("errorCode"))
        assertEquals("no slots", error.getString("message"))
    }
}
