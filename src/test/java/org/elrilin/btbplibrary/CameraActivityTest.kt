/*
 * Robolectric tests for CameraActivity and PhotoPreivewActivity, driven through their views and
 * permission results, with BTBP.mirrorCallback recording statuses. A denied camera permission
 * reports status 2 once and finishes the camera screen. With permissions granted, the capture
 * button writes a file and starts the preview with that path in ImagePath. The preview decodes
 * that file into its image view without reporting a status, and either preview button restarts the
 * camera screen with isStartOver set and finishes the preview.
 */
package org.elrilin.btbplibrary

import android.Manifest
import android.content.pm.PackageManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The camera screen reports through BTBP's mirror callback: a camera permission refused ends it with status 2.
 */
@RunWith(RobolectricTestRunner::class)
class CameraActivityTest {

    @Test
    fun aRefusedCameraPermissionEndsTheScreenWithStatus2() {
        val statuses = mutableListOf<Int>()
        // mirrorCallback is a static field on BTBP, so each test that needs it installs its own
        // recorder.
        BTBP.mirrorCallback = object : BTBP.MirrorCallback() {
            override fun onMirrorResult(details: MirrorDetails, licenseText: String) {}
            override fun onMirrorStatus(status: Int) { statuses.add(status) }
        }
        // setup() takes the activity through create, start and resume before the permission answer
        // is given.
        val activity = Robolectric.buildActivity(CameraActivity::class.java).setup().get()

        // The denied CAMERA result with request code 1 is handed straight to the activity, as the
        // system would after its dialog.
        activity.onRequestPermissionsResult(1, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))

        assertEquals(listOf(2), statuses)
        assertTrue(activity.isFinishing)
    }

    /** The camera screen's capture button (which its face detection's auto-capture clicks) takes the picture to the photo preview. */
    @Test
    fun theCaptureButtonTakesThePictureToThePhotoPreview() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val camera = Robolectric.buildActivity(CameraActivity::class.java).setup().get()

        camera.findViewById<android.view.View>(ViewIds.capture_button).performClick()

        // nextStartedActivity takes the intent the capture started; the file named by its
        // ImagePath must exist on disk.
        val preview = shadowOf(camera).nextStartedActivity
        assertEquals(PhotoPreivewActivity::class.java.name, preview.component!!.className)
        assertTrue(java.io.File(preview.getStringExtra("ImagePath")!!).exists())
    }

    /** The photo preview shows the captured picture (its rejection box takes its parent's RelativeLayout params). */
    @Test
    fun thePhotoPreviewShowsTheCapturedPicture() {
        val statuses = mutableListOf<Int>()
        BTBP.mirrorCallback = object : BTBP.MirrorCallback() {
            override fun onMirrorResult(details: MirrorDetails, licenseText: String) {}
            override fun onMirrorStatus(status: Int) { statuses.add(status) }
        }
        val app = RuntimeEnvironment.getApplication()
        val photo = java.io.File(app.cacheDir, "capture.jpg")
        // A blank 40 by 40 bitmap saved as JPEG gives the preview a real file to decode.
        photo.outputStream().use { android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
        val intent = android.content.Intent(app, PhotoPreivewActivity::class.java).putExtra("ImagePath", photo.path)

        val preview = Robolectric.buildActivity(PhotoPreivewActivity::class.java, intent).setup().get()

        // An empty list means opening the preview reports no mirror status.
        assertEquals(emptyList<Int>(), statuses)
        assertTrue(preview.findViewById<android.widget.ImageView>(ViewIds.preview_image).drawable != null)
    }

    /** The photo preview's retake and upload go back to the camera screen, as a start over. */
    @Test
    fun thePhotoPreviewsButtonsGoBackToTheCameraScreen() {
        // Each button gets a freshly built preview with no ImagePath extra, so both buttons are
        // checked without a captured picture.
        for (button in listOf(ViewIds.retake_btn, ViewIds.upload_btn)) {
            val preview = Robolectric.buildActivity(PhotoPreivewActivity::class.java).setup().get()

            preview.findViewById<android.view.View>(button).performClick()

            val next = shadowOf(preview).nextStartedActivity
            assertEquals(CameraActivity::class.java.name, next.component!!.className)
            assertTrue(next.getBooleanExtra("isStartOver", false))
            assertTrue(preview.isFinishing)
        }
    }
}
