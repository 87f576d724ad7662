package com.braderia.orion.plugins.impl

import android.Manifest
import android.app.Activity
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.welbevia.plugins.enums.CaptureSource
import com.welbevia.plugins.enums.MediaType2
import com.welbevia.plugins.enums.StringListConverter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * A React screen asks the file picker for a photo from the camera: the camera app is handed a place
 * of the app's own (a content uri of the app's FileProvider) and the photo it writes there comes back
 * to the screen.
 */
@RunWith(RobolectricTestRunner::class)
class FilePickerPluginImplTest {

    @Test
    fun aPhotoTakenWithTheCameraComesBackFromTheAppsOwnPlace() {
        // The host gives each test its own files dirs; FileProvider keeps the roots it read first.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        val picked = mutableListOf<String?>()

        FilePickerPluginImpl.openFilePicker(MediaType2.Image, CaptureSource.Capture, false, activity,
            object : StringListConverter {
                override fun success(response: List<String?>?) { picked += response.orEmpty() }
                override fun error(errorCode: String?) { picked += "error $errorCode" }
            })

        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        val place = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("com.welbevia.welbevia.provider", place.authority)

        FilePickerPluginImpl.onFilePicked(activity, camera.requestCode, Activity.RESULT_OK, null)

        val photoUri = Uri.parse(picked.single())
        assertEquals("file", photoUri.scheme)
        assertEquals(File(activity.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), place.lastPathSegment!!).path,
            photoUri.path)
    }
}
