package plugin

import com.braderia.btbpcamera.BTBPAutoCaptureUtil
import com.braderia.orion.plugins.OrionPluginRegistries
import com.welbevia.plugins.PluginType
import com.welbevia.plugins.PluginType2
import org.elrilin.btbplibrary.BTBP
import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import com.braderia.btbpcamera.ResultFragment
import com.welbevia.plugins.type.ResultListener
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The React screens' camera plugin (Orion's, from the app's start) is the auto-capture camera: its
 * prompt texts can be overridden and go to the camera library; before the camera's fragments are
 * up there is no image and nothing to retake.
 */
@RunWith(RobolectricTestRunner::class)
class BTBPCameraPluginImplTest {

    @Test
    fun reactScreensGetTheCameraAndItsPrompts() {
        val camera = OrionPluginRegistries.createRegistry(PluginType.REACT).getPlugin(PluginType2.BTBP_CAMERA)
        assertSame(BTBPCameraPluginImpl, camera)

        BTBPCameraPluginImpl.setCustomParams(listOf(BTBP.Strings.retake to "Take again"))
        assertEquals("Take again", BTBP.settings[BTBP.Strings.retake])
        assertEquals("Ok", BTBP.settings[BTBP.Strings.ok])

        BTBPAutoCaptureUtil.resultFragment = null
        assertNull(BTBPCameraPluginImpl.getImagePath())
        BTBPCameraPluginImpl.stopCamera()
    }

    /** A capture the quality check passes (no feedback) reaches the React camera as its image, a rejected one as a failure. */
    @Test
    fun aPassedCaptureReachesTheCameraAsItsImage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val result = ResultFragment()
        activity.fragmentManager.beginTransaction().add(android.R.id.content, result).commitNow()
        val photo = File(activity.cacheDir, "capture.jpg")
        photo.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val outcomes = mutableListOf<String>()
        result.setAutoCaptureCallback(BTBPCameraPluginImpl.AutoCaptureCallback(object : ResultListener {
            override fun onSuccess(imageData: String) { outcomes.add(if (imageData.startsWith("error")) imageData else "image") }
            override fun onFailure(errorMsg: String) { outcomes.add("failure $errorMsg") }
        }))

        for (feedback in listOf("", "Too dark\nMove to the light")) {
            val before = outcomes.size
            result.showCaptureResult(photo.path, 40, 40, 0, feedback, false)
            for (i in 0 until 200) {
                if (outcomes.size > before) break
                Thread.sleep(25)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        assertEquals(listOf("image", "failure error code : 0"), outcomes)
    }
}
