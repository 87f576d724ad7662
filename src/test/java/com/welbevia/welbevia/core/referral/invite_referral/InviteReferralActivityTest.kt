package com.welbevia.welbevia.core.referral.invite_referral

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import backendstub.StandInServer
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.core.referral.basemodels.SingleReferralItemModel
import com.welbevia.welbevia.ucshared.models.UserData
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Refer and earn, opened as the profile opens it: the invite row's first app (copy) gives out the customer's code. */
@RunWith(RobolectricTestRunner::class)
class InviteReferralActivityTest {
    private val server = StandInServer.shared()

    @Test
    fun theInviteRowSharesTheReferralCode() {
        val user = server.store.newUser("+91", "9800077008")
        LoginUtilImpl.setUserData(UserData().apply {
            userId = user.id; alternatePhone = server.store.openSession(user, "device-invite")
            phoneNumber = "+91"; phoneDataValue = "9800077008"; countryId = "IND"; name = "Asha"
        })
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        NavigationUtil.startInviteAndReferActivity(host)
        val screen = Robolectric.buildActivity(InviteReferralActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.invite_referral_recycler_view)
        val adapter = list.adapter as InviteReferralItemAdapter
        val end = System.currentTimeMillis() + 10_000
        while (adapter.currentList.none { it is SingleReferralItemModel } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        val row = list.findViewHolderForAdapterPosition(adapter.currentList.indexOfFirst { it is SingleReferralItemModel })!!.itemView
        row.findViewById<android.view.View>(R.id.app_view_1).performClick()
        val clip = (RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertTrue(clip.getItemAt(0).text.toString(), clip.getItemAt(0).text.contains(user.referralCode))
    }
}
