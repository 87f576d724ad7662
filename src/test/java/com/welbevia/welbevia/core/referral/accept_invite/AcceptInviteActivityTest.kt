package com.welbevia.welbevia.core.referral.accept_invite

import android.app.Activity
import android.net.Uri
import android.os.Looper
import backendstub.StandInServer
import com.welbevia.welbevia.core.common.util.deeplinks.DeeplinkHandler
import com.welbevia.welbevia.ucshared.utils.PrefsUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

    /** The screen a referral link opens accepts the invite for a new customer and shows the answer. */
    @Test
    fun theScreenAcceptsTheInvite() {
        val server = StandInServer.shared()
        val inviter = server.store.newUser("+91", "9800077321")
        val friend = server.store.newUser("+91", "9800077322")
        PrefsUtil.putString("token", server.store.openSession(friend, "device-accept"))
        val host = Robolectric.buildActivity(Activity::class.java).get()
        DeeplinkHandler.openAcceptReferral(host, Uri.parse("https://www.services.example/referral?referral_code=" + inviter.referralCode))
        val screen = Robolectric.buildActivity(AcceptInviteActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        val end = System.currentTimeMillis() + 60_000
        while (friend.referredBy == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(inviter.id, friend.referredBy)
        assertFalse(screen.isFinishing)
    }
}
