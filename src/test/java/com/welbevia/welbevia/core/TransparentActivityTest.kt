package com.welbevia.welbevia.core

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import com.braderia.dialog.scratchCard.ScratchCardDialogFragment
import com.google.android.gms.auth.api.credentials.Credential
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TransparentActivityTest {

    private fun start(type: String, args: Bundle, listener: Boolean = false) =
        Robolectric.buildActivity(TransparentActivity::class.java, Intent()
            .putExtra("EXTRA_SCREEN_TYPE", type)
            .putExtra("EXTRA_BUNDLE_DATA", args)
            .putExtra("REQUIRE_LISTENER", listener)).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun calendarDialogReturnsThePickedMonthAndYear() {
        val activity = start("NATIVE_CALENDER", Bundle().apply {
            putInt("pickerSelectedYear", 2030)
            putInt("pickerMaxYear", 2040)
        })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals(2030, result.resultIntent.getIntExtra("extraYear", 0))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun scratchCardNeedsTheListenerPath() {
        val activity = start("NATIVE_SCRATCH_CARD", Bundle().apply { putString("state", "LOCKED") }, listener = true)
        val card = activity.supportFragmentManager.findFragmentByTag("scratchCard") as ScratchCardDialogFragment
        assertTrue(card.dialog!!.isShowing)
    }

    @Test
    fun pickedPhoneNumberIsHandedBack() {
        val activity = start("NATIVE_PHONE_NUMBER_PICKER", Bundle().apply { putInt("requestCode", 100) })
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(100, picker.requestCode)

        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra(Credential.EXTRA_KEY, Credential.Builder("+919812345678").build()))
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals("+919812345678", result.resultIntent.getStringExtra("phoneNumber"))
        assertTrue(activity.isFinishing)
    }
}
