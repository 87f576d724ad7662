/*
 * Runs a home-popup push end to end under Robolectric. A bare activity asks NavigationUtil to
 * start the bottom-navigation home with a dialog model parsed from JSON, and the home is built
 * from the start intent that was recorded. The latest dialog is then inspected: the JSON gives
 * only a title and a primary button, so the subtitle and secondary button must be hidden. Clicking
 * the primary button must dismiss the popup while the home keeps running.
 */
package com.welbevia.welbevia.core.bottomnavigation

import android.view.View
import androidx.appcompat.app.AlertDialog
import backendstub.StandInServer
import com.welbevia.reactnative.ReactTestHost
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import gardeVia.NotificationResultModelsParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A home-popup push opens the home, which shows the popup; its button without a tap action only closes it. */
@RunWith(RobolectricTestRunner::class)
class HSNotificationDialogTest {
    companion object { init { StandInServer.shared() } }

    @Test
    fun theHomePopupPushShowsThePopupOnTheHome() {
        ReactTestHost.context
        // what NotificationIntentReceiverActivity does with a "homescreen_pop_up" push
        val app = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        NavigationUtil.startBottomNavigationActivity(app, BottomNavigationTab.HOME.ordinal, NotificationResultModelsParser.parseHomescreenDialogModel(
            """{"title":"50% off cleaning","popup_type":"offer","is_cancelable":false,"primary_cta":{"title":{"text":"Got it"}}}"""))
        // nextStartedActivity pops the intent recorded by the call above, so the home is built
        // from exactly what NavigationUtil produced.
        val home = Robolectric.buildActivity(BottomNavigationBaseActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        // getLatestDialog returns the most recently created dialog; the cast fails the test if the
        // home shows anything but an AlertDialog.
        val popup = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(popup.isShowing)
        assertEquals("50% off cleaning", popup.findViewById<UCTextView>(R.id.title)!!.text.toString())
        assertEquals(View.GONE, popup.findViewById<View>(R.id.subtitle)!!.visibility)
        assertEquals(View.GONE, popup.findViewById<View>(R.id.secondary_cta)!!.visibility)
        // The JSON gives the primary button no tap action, so its click is expected to do nothing
        // but dismiss.
        popup.findViewById<View>(R.id.primary_cta)!!.performClick()
        assertFalse(popup.isShowing)
        // Closing the popup must not finish the home behind it.
        assertFalse(home.isFinishing)
    }
}
