/*
 * Tests Kryonet's request path against a local HttpServer that answers POST /greet. Setup starts
 * the server and registers a no-op logger as LOGGER. It then clears PostOfficeClient's static
 * instance by reflection and initializes Kryonet with a handler that stores errors in appErrors.
 * send builds a request contract, executes it asynchronously and polls for a callback while idling
 * the main looper. The tests check a parsed 200 answer, a 401 that reaches both the caller and
 * appErrors, and an initialize call that fails with no logger registered.
 */
package com.braderia.kryonet

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.braderia.kryonet.exception.PluginNotFoundException
import com.braderia.kryonet.postoffice.client.ApiRequest
import com.braderia.kryonet.postoffice.client.HttpMethod
import com.braderia.kryonet.postoffice.client.RequestContractBaseModel
import com.braderia.kryonet.postoffice.client.RequestMode
import com.braderia.kryonet.postoffice.client.RequestWatcher
import com.braderia.kryonet.postoffice.client.ResponseCallback
import com.braderia.kryonet.postoffice.client.ResponseErrorCallback
import com.braderia.kryonet.postoffice.client.ResponseErrorModel
import com.braderia.kryonet.response.KryoResponseHandler
import com.sun.net.httpserver.HttpServer
import com.welbevia.plugins.PluginRegistry
import com.welbevia.plugins.PluginType2
import com.welbevia.plugins.data.impl.LoggerPluginData
import com.welbevia.plugins.type.LoggerPlugin
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KryonetTest {
    /**
     * Because every parameter has a default, the class gets a no-argument constructor. Data class
     * equality then lets a parsed answer be compared with Greeting("hello ana").
     */
    data class Greeting(val name: String? = null)

    private lateinit var server: HttpServer

    /**
     * This no-op logger is the only plugin in the registry and is registered as LOGGER; the last
     * test shows initialize fails without one.
     */
    private object Logger : LoggerPlugin() {
        override fun logInfo(caller: Any, text: String, vararg args: Any) {}
        override fun logWarning(caller: Any, text: String?, vararg args: Any) {}
        override fun logMessage(caller: Any, message: String) {}
        override fun logEvent(caller: Any, data: LoggerPluginData) {}
        override fun logException(exception: Exception) {}
    }

    private object Watcher : RequestWatcher {
        override fun <T> onRequestStarted(request: ApiRequest<T>) {}
        override fun <T> onRequestSucceeded(request: ApiRequest<T>, response: String?) {}
        override fun <T> onRequestFailed(request: ApiRequest<T>, errorMessage: String?, statusCode: Int) {}
    }

    @Before
    fun setUp() {
        // Port 0 picks a free port on loopback, and the backlog of 0 leaves the queue length to
        // the system.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/greet") { ex ->
            val name = JSONObject(ex.requestBody.bufferedReader().readText()).getString("name")
            // The name "expired" gets a 401 with an error envelope, and any other name gets a 200
            // whose data name is "hello " plus that name; "ana" gives "hello ana".
            val (code, body) = when (name) {
                "expired" -> 401 to """{"error":{"message":"session expired"}}"""
                else -> 200 to """{"success":{"data":{"name":"hello $name"}}}"""
            }
            val bytes = body.toByteArray()
            // The headers, including the exact body length, are sent before the body is written,
            // as HttpServer requires.
            ex.sendResponseHeaders(code, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        val app: Application = RuntimeEnvironment.getApplication()
        val registry = PluginRegistry().apply { register(PluginType2.LOGGER, Logger) }
        Kryonet.initialize(app)
        // Setting the field to null makes the initialize below build a new client around this
        // test's handler and registry.
        com.braderia.kryonet.postoffice.client.PostOfficeClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null) // the app's Orion start set up its own client first
        Kryonet.getInstance().initialize(registry, KryoResponseHandler(object : ResponseErrorCallback {
            override fun onError(error: ResponseErrorModel) { appErrors.add(error) }
            override fun onHeaders(headers: Map<String, String>?) {}
        }), Watcher, true, null)
    }

    @After
    fun tearDown() = server.stop(0)

    // PostOfficeClient keeps the handler of its first set-up for the whole process.
    companion object {
        // Lives in the companion, so it is shared by every test instance and receives errors from
        // whichever handler the client holds; tests clear it before they use it.
        val appErrors = mutableListOf<ResponseErrorModel>()
    }

    /**
     * Returns whichever callback fired, which is a parsed Greeting, an error model or a failure
     * string, or null if nothing arrives within 60 seconds.
     */
    private fun send(name: String): Any? {
        val contract = object : RequestContractBaseModel<Greeting>() {
            override fun getIdentifier() = "GREET"
            // The request is asynchronous, so the result arrives later through the listener, which
            // is why send waits for it.
            override fun getRequestType() = RequestMode.ASYNCHRONOUS
            // The port is read from the running server because it was chosen at random.
            override fun getUrl() = "http://127.0.0.1:${server.address.port}/greet"
            override fun getMethod() = HttpMethod.POST
            override fun getResponseClass() = Greeting::class.java
        }
        var result: Any? = null
        KryoRequestModel.Builder<Greeting>()
            .requestContract(contract)
            .body(JSONObject().put("name", name))
            .shouldHandleError(true)
            .responseListener(object : ResponseCallback<Greeting> {
                override fun onFailure(t: String?) { result = t }
                override fun onSuccess(responseModel: Greeting) { result = responseModel }
                override fun onError(error: ResponseErrorModel) { result = error }
            })
            .build()
            .execute()
        // Waits at most 60 seconds and idles the main looper each pass so that callbacks posted to
        // it can run.
        val end = System.currentTimeMillis() + 60_000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result
    }

    @Test
    fun requestIsSentAndItsParsedAnswerHandedBack() {
        // A 200 answer is unwrapped from success.data and parsed into Greeting.
        assertEquals(Greeting("hello ana"), send("ana"))
    }

    @Test
    fun unauthorisedAnswerReachesTheCallerAndTheAppAsLogout() {
        // Clears the shared list so only this request's errors are counted.
        appErrors.clear()
        val error = send("expired") as ResponseErrorModel
        assertEquals(401, error.statusCode)
        // The caller and the app handler must receive the same single error, since equality covers
        // the whole list.
        assertEquals(listOf(error), appErrors)
    }

    @Test(expected = PluginNotFoundException::class)
    fun networkWithoutLoggerPluginIsRefused() {
        Kryonet.getInstance().initialize(PluginRegistry(), KryoResponseHandler(object : ResponseErrorCallback {
            override fun onError(error: ResponseErrorModel) {}
            override fun onHeaders(headers: Map<String, String>?) {}
        }), Watcher, true, null)
    }
}
