package com.welbevia.welbevia.core.referral.accept_invite

import android.app.Activity
import android.net.Uri
import com.welbevia.welbevia.core.common.util.deeplinks.DeeplinkHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AcceptInviteActivityTest {

    @Test
    fun aReferralLinkOpensTheAcceptInviteScreen() {
        val host = Robolectric.buildActivity(Activity::class.java).get()
        val uri = Uri.parse("https://www.services.example/referral?code=AB12")
        DeeplinkHandler.openAcceptReferral(host, uri)

        val started = shadowOf(host).nextStartedActivity
        assertEquals(AcceptInviteActivity::class.java.name, started.component!!.className)
        assertEquals(uri, started.getParcelableExtra<Uri>("branch_data"))
    }
}
