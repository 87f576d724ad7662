/*
 * Checks SettingsActivity opened through NavigationUtil.startSettingsActivity with a JSON list of
 * profile items. The delete_account item's displayName must label the account deletion row.
 * Turning the updates toggle off must offer a choice: the first action turns the toggle back on,
 * and the second stores the opt-out in PrefsUtil.
 */
package com.welbevia.welbevia.core

import android.app.Activity
import com.welbevia.reactnative.ReactTestHost
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.ucshared.utils.PrefsUtil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Settings: opened from the profile's items, with the WhatsApp updates switch and account deletion. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    private fun open(): SettingsActivity {
        ReactTestHost.context
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The items array gives the delete_account key the text that the first test expects on the
        // row.
        NavigationUtil.startSettingsActivity(
            JSONObject("{\"items\":[{\"key\":\"delete_account\",\"displayName\":\"Close my account\"}]}"), host)
        return Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    @Test
    fun theProfilesItemNamesTheDeleteAccountRow() {
        assertEquals("Close my account", open().binding.deleteAccountText.text.toString())
    }

    @Test
    fun switchingUpdatesOffAsksFirstAndCancelKeepsThemOn() {
        val settings = open()
        // The toggle is turned on and then off, so the switch to off is the change that asks for
        // confirmation.
        settings.binding.whatsappPermission.toggle.isChecked = true
        settings.binding.whatsappPermission.toggle.isChecked = false
        settings.onActionClicked(settings.buildCtaList()[0])
        assertTrue(settings.binding.whatsappPermission.toggle.isChecked)
        settings.onActionClicked(settings.buildCtaList()[1])
        // Because getBoolean is given a default of true, reading false proves the opt-out was
        // written.
        assertFalse(PrefsUtil.getBoolean("whatsapp_optin", true))
    }
}
