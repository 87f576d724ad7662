package com.welbevia.reactnative.utils

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import com.welbevia.reactnative.core.PluginReactNativeHost
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.welbevia.ucshared.CodeUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * A React Native bundle update over the air: a newer bundle is downloaded through the app's download
 * plugin, unzipped into its version's folder, and the React host loads it on the next start.
 */
@RunWith(RobolectricTestRunner::class)
class ConfigManagerTest {

    @Test
    fun aNewerBundleIsDownloadedUnzippedAndLoadedByTheReactHost() {
        val version = UcReactApplication.getInstance().reactNativeBundleVersion + 5
        val zip = ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { it.putNextEntry(ZipEntry("index.android.bundle")); it.write("__d(0)".toByteArray()) }
        }.toByteArray()
        // The bundle host (a CDN in the app) serves the zip.
        val cdn = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        cdn.createContext("/bundles/$version/bundle.zip") { ex ->
            ex.sendResponseHeaders(200, zip.size.toLong())
            ex.responseBody.use { it.write(zip) }
        }
        cdn.start()
        var updated: Boolean? = null
        var failure: String? = null
        try {
            ConfigManager().downloadBundle("http://127.0.0.1:${cdn.address.port}/bundles/$version/bundle.zip", version, null, false,
                object : ResultCallback {
                    override fun onResult(result: Boolean) { updated = result }
                    override fun onFailure(mssg: String) { failure = mssg }
                })
            val end = System.currentTimeMillis() + 60_000
            while (updated == null && failure == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        } finally {
            cdn.stop(0)
        }

        assertNull(failure)
        assertEquals(false, updated)
        val host = UcReactApplication.getInstance().ucReactNativeHostOrNull!!
        val bundleFile = PluginReactNativeHost::class.java.getDeclaredMethod("getJSBundleFile")
            .apply { isAccessible = true }.invoke(host)
        // The host and the downloader keep the context of the app's first start; the host loads the file the download wrote.
        assertTrue((bundleFile as String).endsWith("/react_bundles/$version/index.android.bundle"))
        assertTrue(File(bundleFile).exists())
    }

    /** A bundle's min_app_version is held against the app's version name (the device info plugin's getManufacturer). */
    @Test
    fun aBundleIsRefusedOnlyWhenItNeedsANewerAppThanThisOne() {
        val refused = "minimum app version is greater than app version"
        fun answer(min: String) = runBlocking {
            (ConfigManager().fetchRemoteConfigAsCoroutine("{\"version\":-1,\"url\":\"\",\"min_app_version\":\"$min\"}") as UpdateState.Message2).msg
        }
        assertNotEquals(refused, answer(CodeUtil.getAppVersionName()))
        assertEquals(refused, answer(CodeUtil.getAppVersionName() + ".1"))
    }
}
