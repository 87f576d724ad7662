/*
 * Checks what SubscriptionWebviewActivity returns to its opener. Each test opens it through
 * ActivityNavigator.createWebViewIntent with a fresh recording listener and calls the page's
 * callbacks directly. It then reads the SubscriptionWebResponse from the "data" extra of the
 * result intent. Extending the plan finishes the activity with the chosen voucher and the dismiss
 * message. Pressing back returns the chosen plan, asks for a refresh and sets the back_pressed
 * extra.
 */
package com.welbevia.welbevia.ucshared.subscription

import com.welbevia.welbevia.ucshared.RecordingInteractionListener
import com.welbevia.welbevia.ucshared.common.ActivityNavigator
import com.welbevia.welbevia.ucshared.models.WebViewActivityModel
import com.welbevia.welbevia.ucshared.models.subscription.SubscriptionWebResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SubscriptionWebviewActivityTest {

    @Before
    fun listener() = RecordingInteractionListener.register()

    private fun open(shareText: String? = null): SubscriptionWebviewActivity {
        // Only the URL and shareText are set in the model; the other fields stay null and the last
        // flag is false.
        val model = WebViewActivityModel("http://127.0.0.1/plans", null, null, null, null, null, null, shareText, null, null, false)
        val intent = ActivityNavigator.createWebViewIntent(RuntimeEnvironment.getApplication(), model)
        return Robolectric.buildActivity(SubscriptionWebviewActivity::class.java, intent).setup().get()
    }

    private fun result(activity: SubscriptionWebviewActivity) =
        shadowOf(activity).resultIntent.getParcelableExtra<SubscriptionWebResponse>("data")!!

    @Test
    fun pageChoicesComeBackToTheOpenerWhenThePlanIsExtended() {
        val activity = open()
        // A voucher chosen before the plan is extended is carried in the same response.
        activity.voucherSelected("v9")
        activity.onPlanExtended("Extended till May")

        assertTrue(activity.isFinishing)
        val response = result(activity)
        assertEquals("v9", response.voucherId)
        assertTrue(response.isVoucherSelected)
        assertTrue(response.isSubscriptionExtended)
        assertEquals("Extended till May", response.dismissMessage)
    }

    @Test
    fun backWithoutHistoryAsksTheOpenerToRefresh() {
        val activity = open()
        activity.subscriptionPlanSelected("p1")
        // With no page history, back sets the result: back_pressed is true, and the response
        // carries the chosen plan and a refresh request.
        activity.onBackPressed()

        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("back_pressed", false))
        assertEquals("p1", result(activity).planId)
        assertTrue(result(activity).isRefreshRequired)
    }
}
