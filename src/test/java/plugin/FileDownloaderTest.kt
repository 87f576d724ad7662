package plugin

import android.os.Looper
import com.braderia.orion.plugins.OrionPluginRegistries
import com.sun.net.httpserver.HttpServer
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.PluginType
import com.welbevia.plugins.PluginType2
import com.welbevia.plugins.type.DownloadPlugin
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class FileDownloaderTest {
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/files/") { ex ->
            val bytes = if (ex.requestURI.path.endsWith("invoice.pdf")) byteArrayOf(37, 80, 68, 70) else null
            // A length of -1 tells HttpServer that no body follows, which the 404 needs; the 200
            // sends the exact byte count.
            ex.sendResponseHeaders(if (bytes == null) 404 else 200, bytes?.size?.toLong() ?: -1)
            // The body stream is closed in both cases, which ends the exchange.
            ex.responseBody.use { if (bytes != null) it.write(bytes) }
        }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    /** Through the download plugin the app's start hands Orion. */
    private fun download(name: String): Any {
        var result: Any? = null
        val plugin = OrionPluginRegistries.createRegistry(PluginType.ORION).getPlugin(PluginType2.DOWNLOAD) as DownloadPlugin
        plugin.download("http://127.0.0.1:${server.address.port}/files/$name", "pdf", name, RuntimeEnvironment.getApplication(),
            object : PluginCallback<Any, Any> {
                override fun success(response: Any) { result = response }
                override fun error(error: Any) { result = error }
            })
        val end = System.currentTimeMillis() + 60_000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The !! fails the test if neither callback arrived within the minute.
        return result!!
    }

    @Test
    fun aDownloadedFileReachesThePluginCaller() {
        assertArrayEquals(byteArrayOf(37, 80, 68, 70), download("invoice.pdf") as ByteArray)
    }

    @Test
    fun aMissingFileReachesThePluginCallerAsAnError() {
        assertTrue(download("gone.pdf") is Exception)
    }
}
