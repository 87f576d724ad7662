/*
 * The first test calls uploadToAws with a small cache file, a JSON config and a CallDataMapper
 * that records its callbacks. It polls until "started" arrives, an error arrives or 60 seconds
 * pass. It then checks the callback order and the upload request that StandInServer's event store
 * recorded. The second test checks that the manifest declares every storage permission the photo
 * picker and PermissionsPluginImpl can request.
 */
package com.braderia.orion.plugins.impl.AwsUploadPluginImpl

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import backendstub.StandInServer
import com.braderia.orion.plugins.impl.PermissionType
import com.braderia.orion.plugins.impl.PermissionsPluginImpl
import com.welbevia.plugins.CallDataMapper
import com.welbevia.plugins.enums.CaptureSource
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.utils.PhotoPickerUtils
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * A React screen's upload to S3 (the media tile's uploadToAws): the backend gives the credentials and the
 * object's place, and the file is handed to the S3 transfer. S3 can't be had here: the phone is offline for
 * it, so the transfer waits for a network and nothing leaves this machine.
 */
@RunWith(RobolectricTestRunner::class)
class AwsUploadPluginImplTest {

    @Test
    fun aFileGetsItsCredentialsFromTheBackendAndIsHandedToTheS3Transfer() {
        // The server's event store is read after the upload to see what the backend was asked.
        val server = StandInServer.shared()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Storage read permission is granted up front so the upload does not stop to ask for it.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // Leaves no active network, so the S3 transfer can start but must wait.
        shadowOf(activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        // The file is written to the cache dir, and the config turns compression off.
        val file = File(activity.cacheDir, "invoice.pdf").apply { writeText("%PDF-1.4 invoice") }
        val seen = mutableListOf<String>()
        var error: JSONObject? = null

        UcReactApplication.getInstance().awsUploadPlugin.uploadToAws(activity,
            JSONObject("""{"useCase":"booking_invoice","compress":false,"credentialsDuration":600}"""), Uri.fromFile(file),
            object : CallDataMapper {
                override fun filePreparationStarted() { seen += "preparing" }
                override fun filePreparationCompleted() { seen += "prepared" }
                override fun onStarted(count: Int) { seen += "started" }
                override fun onProgressChanged(progress: Float?) {}
                override fun onCancelled() { seen += "cancelled" }
                override fun onCompletion(awsResponse: JSONObject?) { seen += "completed" }
                override fun onError(e: JSONObject?) { error = e }
            }, CaptureSource.Device)
        val end = System.currentTimeMillis() + 60_000
        // Stops at the first of three events: "started", an error, or the 60-second deadline.
        while ("started" !in seen && error == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // A null error means onError was never called during preparation or the start of the
        // transfer.
        assertEquals(null, error)
        // The exact list checks the order and shows that neither "completed" nor "cancelled" was
        // reported.
        assertEquals(listOf("preparing", "prepared", "started"), seen)
        // The store is locked while reading, and the last "upload" event is the one from this
        // test.
        val asked = synchronized(server.store.events) { server.store.events.last { it["type"] == "upload" } }
        // The object key starts with the config's useCase followed by "/".
        assertTrue((asked["key"] as String).startsWith("booking_invoice/"))
        // The credentials duration from the config reaches the backend in the request body.
        assertEquals(600, JSONObject(asked["body"] as String).getInt("credentialsDuration"))
    }

    /** A device file's upload and JS's permission asks (media, files) want storage: the app declares what they ask. */
    @Test
    fun theStorageAnUploadOrJsAsksForIsDeclared() {
        val app = RuntimeEnvironment.getApplication()
        // The !! fails the test if the package declares no permissions at all.
        val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!.toList()
        // Combines the READ_MEDIA permission ids with the Android constants for every
        // PermissionType, and orEmpty turns a null lookup into an empty list.
        val asked = PhotoPickerUtils.PermissionSet.READ_MEDIA.id.orEmpty() +
            PermissionType.values().flatMap { PermissionsPluginImpl.getAndroidPermConstant(it.name).orEmpty() }

        // On failure, the assertion message lists the asked permissions as a set.
        assertTrue(asked.toSet().toString(), declared.containsAll(asked))
    }
}
