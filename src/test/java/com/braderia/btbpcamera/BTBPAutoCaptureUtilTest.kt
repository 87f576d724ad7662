package com.braderia.btbpcamera

import android.app.Activity
import android.os.Looper
import org.elrilin.btbplibrary.BTBP
import org.elrilin.licenceserver.LicenceServerStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BTBPAutoCaptureUtilTest {

    @Test
    fun aRefusedLicenceClosesTheCameraScreen() {
        val server = LicenceServerStandIn.start(0)
        System.setProperty("elrilin.licence.url", server.url())
        try {
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            BTBPAutoCaptureUtil.checkAndSetLicenseStatus(activity, "any-key")
            for (i in 0 until 200) {
                if (activity.isFinishing) break
                Thread.sleep(25)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertTrue(activity.isFinishing)
            assertEquals(0, BTBP.licenseStatus)
            assertEquals(activity.getString(R.string.location_screen_place_api_response_fail), ShadowToast.getTextOfLatestToast())
        } finally {
            server.stop()
            System.clearProperty("elrilin.licence.url")
        }
    }
}
