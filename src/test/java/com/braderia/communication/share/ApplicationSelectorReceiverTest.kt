/*
 * Sends ApplicationSelectorReceiver the broadcast that a share chooser sends after the user picks
 * an app. When "broadcasting_activity" is present, the receiver rebroadcasts the chosen app's
 * label and the "source_screen" value under an action named by that extra. When the extra is
 * absent, no broadcast carrying "appName" goes out.
 */
package com.braderia.communication.share

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApplicationSelectorReceiverTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * The chosen component lies in this app's own package, so the label the first test expects is
     * this app's own label.
     */
    private fun chooserResult(broadcastingActivity: String?) = Intent(app, ApplicationSelectorReceiver::class.java).apply {
        putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName(app.packageName, "Chosen"))
        // Passing null leaves the extra out entirely, which is the case the second test covers.
        broadcastingActivity?.let { putExtra("broadcasting_activity", it) }
        putExtra("source_screen", "referral")
    }

    @Test
    fun chosenAppIsReportedToTheSharingScreen() {
        app.sendBroadcast(chooserResult("ReferralActivity"))
        // Idling runs the receiver's onReceive before the recorded broadcasts are read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // single fails if there is no broadcast with this action or more than one.
        val report = shadowOf(app).broadcastIntents.single { it.action == "ReferralActivity" }
        assertEquals(app.packageManager.getApplicationLabel(app.applicationInfo), report.getStringExtra("appName"))
        assertEquals("referral", report.getStringExtra("source_screen"))
    }

    @Test
    fun nothingIsReportedWithoutTheSharingScreen() {
        app.sendBroadcast(chooserResult(null))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The check covers every recorded broadcast, including the one the test sent itself, which
        // has no "appName".
        assertTrue(shadowOf(app).broadcastIntents.none { it.hasExtra("appName") })
    }
}
