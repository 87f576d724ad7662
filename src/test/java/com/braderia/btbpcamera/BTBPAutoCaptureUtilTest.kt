/*
 * Calls BTBPAutoCaptureUtil.checkAndSetLicenseStatus against a LicenceServerStandIn whose address
 * is passed through the "elrilin.licence.url" system property, and whose answer refuses the
 * licence. The test expects four results: the activity finishes, BTBP.licenseStatus is 0, a toast
 * shows the failure string, and exactly one "license error" log event reaches StandInServer's
 * event store. The work finishes off the test thread, so both waits poll while draining the main
 * looper.
 */
package com.braderia.btbpcamera

import android.app.Activity
import android.os.Looper
import backendstub.StandInServer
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

    /** A refused licence also goes to the logging service as an error, with its status code. */
    @Test
    fun aRefusedLicenceClosesTheCameraScreenAndIsLogged() {
        val events = StandInServer.shared().store.events
        // Port 0 lets the system choose a free port, and url() then includes that port.
        val server = LicenceServerStandIn.start(0)
        // The property is set before the check so the licence request goes to this server, and it
        // is cleared in finally so later tests do not inherit it.
        System.setProperty("elrilin.licence.url", server.url())
        try {
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            BTBPAutoCaptureUtil.checkAndSetLicenseStatus(activity, "any-key")
            // Polls at most 2400 times with 25 ms between polls, which is about 60 seconds. Each
            // pass idles the main looper so that the posted finish and toast can run.
            for (i in 0 until 2400) {
                if (activity.isFinishing) break
                Thread.sleep(25)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertTrue(activity.isFinishing)
            assertEquals(0, BTBP.licenseStatus)
            assertEquals(activity.getString(R.string.location_screen_place_api_response_fail), ShadowToast.getTextOfLatestToast())
            // The filter holds the events list's monitor while it reads, which gives a consistent
            // view as long as writers lock the same list.
            val logged = { synchronized(events) { events.filter { it["type"] == "log:service-market-customer-android-app" && "license error" in it["body"].toString() } } }
            for (i in 0 until 2400) {
                if (logged().isNotEmpty()) break
                Thread.sleep(25)
                shadowOf(Looper.getMainLooper()).idle()
            }
            // Exactly one match is required, so an error that is logged twice fails the test just
            // as a missing one does.
            assertEquals(1, logged().size)
        } finally {
            // Runs even when an assertion fails, so the server stops and the property is cleared
            // after every run.
            server.stop()
            System.clearProperty("elrilin.licence.url")
        }
    }
}
