package com.welbevia.welbevia.core.subscription.subscription_profile_section

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import backendstub.StandInServer
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.ucshared.utils.PrefsUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * My subscriptions, opened through NavigationUtil: the stand-in's list for a customer who bought
 * none ends in the empty state; offline, no request is sent and the no-internet view shows.
 */
@RunWith(RobolectricTestRunner::class)
class MySubscriptionActivityTest {
    private val server = StandInServer.shared()

    private fun open(): MySubscriptionActivity {
        val app = RuntimeEnvironment.getApplication()
        PrefsUtil.putString("token", server.store.openSession(server.store.newUser("+91", "9800055566"), "device-sub"))
        return Robolectric.buildActivity(MySubscriptionActivity::class.java, NavigationUtil.getMySubscriptionIntent(app)).setup().get()
    }

    @Test
    fun aCustomerWithoutSubscriptionsSeesTheEmptyState() {
        val activity = open()
        val end = System.currentTimeMillis() + 60_000
        while (activity.emptyStateView.visibility != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(View.VISIBLE, activity.emptyStateView.visibility)
        assertEquals(View.GONE, activity.recyclerView.visibility)
    }

    @Test
    fun offlineShowsTheNoInternetView() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        cm.allNetworkInfo.forEach { shadowOf(it).setConnectionStatus(NetworkInfo.State.DISCONNECTED) }
        val activity = open()
        assertEquals(View.VISIBLE, activity.noInternetView.visibility)
        assertEquals(View.GONE, activity.emptyStateView.visibility)
    }
}
