package plugin

import com.braderia.btbpcamera.BTBPAutoCaptureUtil
import com.braderia.orion.plugins.OrionPluginRegistries
import com.welbevia.plugins.PluginType
import com.welbevia.plugins.PluginType2
import org.elrilin.btbplibrary.BTBP
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
}
