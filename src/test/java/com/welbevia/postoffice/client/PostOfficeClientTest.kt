/*
 * Runs PostOfficeClient against a local HttpServer whose /cities route answers 200 "Pune" only for
 * key=pune and 404 "no such city" otherwise. setUp rebuilds the client with the test's Handler and
 * Watcher. Handler turns a body into the caller's success value or into an error model carrying
 * the status and body. Watcher records each request's lifecycle into events. fetch sends an async
 * GET and polls until a callback fills its result.
 */
package com.welbevia.postoffice.client

import android.app.Application
import android.os.Looper
import com.sun.net.httpserver.HttpServer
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
class PostOfficeClientTest {
    /**
     * Created and started in setUp, stopped in tearDown, so each test gets its own port.
     */
    private lateinit var server: HttpServer

    // The app hands the client its handler and watcher; the client keeps the first ones.
    companion object {
        /**
         * Lives in the companion, so it is shared across tests. It is cleared in setUp after init,
         * so each test sees only its own request's entries.
         */
        val events = mutableListOf<String>()

        /**
         * Success parses the raw body with the request's own parseResponse. Error builds a
         * ResponseErrorModel whose errorCode is set after construction by also.
         */
        object Handler : ResponseHandler {
            override fun <T> handleSuccess(identifier: String, response: String?, request: Request2<T>, responseCallback: ResponseCallback<T>) =
                responseCallback.onSuccess(request.parseResponse(response))

            override fun <T> handleError(identifier: String, errorCode: Int, response: String?, request: Request2<T>, responseCallback: ResponseCallback<T>) =
                responseCallback.onError(object : ResponseErrorModel() {
                    // A null body becomes an empty message, so message is never null.
                    override var message = response ?: ""
                    override var detail: String? = null
                }.also { it.errorCode = errorCode })
        }

        /**
         * Records only which lifecycle step ran. Failures also carry the status, for example
         * "failed 404".
         */
        object Watcher : RequestWatcher {
            override fun <T> onRequestStarted(request: Request2<T>) { events.add("started") }
            override fun <T> onRequestFailed(request: Request2<T>, errorDetails: String?, errorCode: Int) { events.add("failed $errorCode") }
            override fun <T> onRequestSucceeded(request: Request2<T>, response: String?) { events.add("succeeded") }
        }
    }

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, which the request URL reads back from
        // server.address. Backlog 0 takes the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/cities") { ex ->
            val found = ex.requestURI.query == "key=pune"
            val body = (if (found) "Pune" else "no such city").toByteArray()
            ex.sendResponseHeaders(if (found) 200 else 404, body.size.toLong())
            // use closes the response stream, which ends the exchange and lets the client's read
            // complete.
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        PostOfficeClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null) // the app may have set up its own client first
        PostOfficeClient.init(RuntimeEnvironment.getApplication(), Handler, Watcher)
        events.clear()
    }

    @After
    fun tearDown() = server.stop(0)

    /**
     * Returns the parsed String on success, the ResponseErrorModel on error, or null if neither
     * callback ran within 60 seconds.
     */
    private fun fetch(key: String): Any? {
        val contract = object : RequestContractBaseModel<String>() {
            override val method = RequestMethod.GET
            override val url = "http://127.0.0.1:${server.address.port}/cities?key=$key"
            override val requestType = RequestType.ASYNCHRONOUS
            override val responseClass = String::class.java
            override val identifier = "CITY"
        }
        var result: Any? = null
        val request = object : Request2<String>(contract) {
            override fun parseResponse(response: String?) = response!!
        }
        PostOfficeClient.execute(request, object : ResponseCallback<String> {
            override fun onSuccess(responseModel: String) { result = responseModel }
            override fun onError(errorModel: ResponseErrorModel) { result = errorModel }
        })
        val end = System.currentTimeMillis() + 60_000
        // Each pass idles the main looper, running anything posted there, then sleeps 10 ms so the
        // request's other work can proceed.
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result
    }

    @Test
    fun requestIsSentAndItsAnswerHandedBack() {
        assertEquals("Pune", fetch("pune"))
        // The order matters: started is recorded before succeeded.
        assertEquals(listOf("started", "succeeded"), events)
    }

    @Test
    fun failedRequestReachesWatcherAndCallerWithItsStatus() {
        val error = fetch("atlantis") as ResponseErrorModel
        // The server's 404 status reaches the caller through Handler.handleError.
        assertEquals(404, error.errorCode)
        // The server's body text becomes the error's message.
        assertEquals("no such city", error.message)
        assertEquals(listOf("started", "failed 404"), events)
    }
}
