package com.welbevia.welbevia.payments.manage_payment_options

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import backendstub.StandInServer
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.payments.databinding.PaymentHeaderItemBinding
import com.welbevia.welbevia.payments.databinding.PaymentOptionsItemBinding
import com.welbevia.welbevia.ucshared.models.UserData
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The manage-payment-options screen, opened as the profile opens it, lists the customer's saved card under its header. */
@RunWith(RobolectricTestRunner::class)
class ManagePaymentOptionsActivityTest {
    @Test
    fun savedCardIsListed() {
        val server = StandInServer.shared()
        val user = server.store.newUser("+91", "9800072101")
        user.paymentModes["card_4242"] = true
        LoginUtilImpl.setUserData(UserData().apply {
            // The session token returned by openSession is kept in the logged-in user's
            // alternatePhone field, next to the phone and country the screen reads.
            userId = user.id; alternatePhone = server.store.openSession(user, "device-manage")
            phoneNumber = "+91"; phoneDataValue = "9800072101"; countryId = "IND"
        })
        // A bare Activity is enough as the host: startManagePaymentOption only needs a context to
        // start from, and Robolectric records the intent instead of launching it.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        NavigationUtil.startManagePaymentOption(host, false)
        val screen = Robolectric.buildActivity(ManagePaymentOptionsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val list = screen.activityManagePaymentOptionsBinding.recyclerView
        val end = System.currentTimeMillis() + 60_000
        // Idling runs the main-thread work already posted, and the sleep gives background network
        // threads time to deliver. The one-minute cap means a load that never finishes fails at
        // the assertions instead of hanging the run.
        while ((list.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        // Without an explicit measure and layout the RecyclerView binds no view holders, and
        // findViewHolderForAdapterPosition would return null for both rows.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val header = list.findViewHolderForAdapterPosition(0) as RecyclerView.ViewHolder
        assertEquals("Saved cards", androidx.databinding.DataBindingUtil.getBinding<PaymentHeaderItemBinding>(header.itemView)!!.titleText.text.toString())
        val card = list.findViewHolderForAdapterPosition(1)!!
        assertEquals("Card ending 4242", androidx.databinding.DataBindingUtil.getBinding<PaymentOptionsItemBinding>(card.itemView)!!.titleText.text.toString())
    }
}
