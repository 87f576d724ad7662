/*
 * Each test opens MySubscriptionActivity through NavigationUtil after saving a session token from
 * StandInServer in PrefsUtil. It then drives the main looper until the screen reflects the
 * server's answer. The empty and coupon cases poll with a 60 s deadline and a 10 ms sleep between
 * idles. The offline case needs no polling, because connectivity is cut before the screen is
 * created. The coupon case lays out the outer list by hand so that it can reach the benefits list
 * nested in the first card.
 */
package com.welbevia.welbevia.core.subscription.subscription_profile_section

import android.content.ClipboardManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backendstub.Store
import com.welbevia.welbevia.core.R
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
    /**
     * The server is shared across test classes, and its store keeps every user created during the
     * run.
     */
    private val server = StandInServer.shared()

    /**
     * Without an argument, a fresh user is created on each call; the coupon test passes its own
     * prepared user instead.
     */
    private fun open(user: Store.User = server.store.newUser("+91", "9800055566")): MySubscriptionActivity {
        val app = RuntimeEnvironment.getApplication()
        // The token must be saved before the activity is built, because the screen's first request
        // reads it during setup.
        PrefsUtil.putString("token", server.store.openSession(user, "device-sub"))
        return Robolectric.buildActivity(MySubscriptionActivity::class.java, NavigationUtil.getMySubscriptionIntent(app)).setup().get()
    }

    @Test
    fun aCustomerWithoutSubscriptionsSeesTheEmptyState() {
        val activity = open()
        // The deadline is 60 s from now. Sleeping between idles lets work outside the main looper
        // progress until the empty view appears.
        val end = System.currentTimeMillis() + 60_000
        while (activity.emptyStateView.visibility != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The loop ends silently on timeout, so these assertions are what fail if the answer never
        // arrived.
        assertEquals(View.VISIBLE, activity.emptyStateView.visibility)
        assertEquals(View.GONE, activity.recyclerView.visibility)
    }

    @Test
    fun offlineShowsTheNoInternetView() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Every NetworkInfo is marked DISCONNECTED before open(), so the screen sees no connection
        // when it is created and the check holds right after setup.
        cm.allNetworkInfo.forEach { shadowOf(it).setConnectionStatus(NetworkInfo.State.DISCONNECTED) }
        val activity = open()
        assertEquals(View.VISIBLE, activity.noInternetView.visibility)
        assertEquals(View.GONE, activity.emptyStateView.visibility)
        val retry = activity.noInternetView.noNetworkLayout // its tap retries (it was empty: nothing shown, nothing to tap)
        // The texts of all the retry layout's children are compared in order. Any child that is
        // not a TextView would throw on the cast.
        assertEquals(listOf("No internet connection", "Tap to refresh"), (0 until retry.childCount).map { (retry.getChildAt(it) as TextView).text.toString() })
    }

    /** A subscriber's plan shows its extra benefit (the card's benefits list had no layout manager: it showed none); copy puts the coupon on the clipboard. */
    @Test
    fun aPlansBenefitCouponIsShownAndCopied() {
        val user = server.store.newUser("+91", "9800055567")
        user.subscriptions.add(Store.Subscription().apply {
            // expiresAt is 86,400,000 ms (24 h) ahead, so the plan is still running when the
            // screen loads it.
            planId = "plus-1"; name = "Plus"; price = 299; couponCode = "PLUSFRIEND"; expiresAt = System.currentTimeMillis() + 86_400_000L
        })
        val activity = open(user)
        val end = System.currentTimeMillis() + 60_000
        // This waits for the adapter to have rows rather than for a visibility change, since the
        // card's contents are read next.
        while ((activity.recyclerView.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Robolectric does not lay out views by itself. Without this measure and layout,
        // findViewHolderForAdapterPosition returns null, both for the card and for the benefits
        // list inside it.
        activity.recyclerView.measure(0, 0); activity.recyclerView.layout(0, 0, 1000, 3000)
        val benefits = activity.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.extra_benefits_recycler_view)
        // The !! fails here if the nested list laid out no rows.
        val benefit = benefits.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("PLUSFRIEND", benefit.findViewById<TextView>(R.id.extra_benefit_coupon_code_text).text.toString())
        benefit.findViewById<View>(R.id.extra_benefit_coupon_code_copy).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The first clip item holds exactly the coupon text shown on the card.
        assertEquals("PLUSFRIEND", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
