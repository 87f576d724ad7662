package com.braderia.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import com.braderia.dialog.scratchCard.ScratchCardDialogFragment
import com.braderia.dialog.scratchCard.widgetstore.scratch_card.ScratchView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class OrionDialogManagerTest {
    private val activity = Robolectric.buildActivity(DialogActivity::class.java).setup().get()

    @Test
    fun calendarDialogReturnsThePickedMonthAndYear() {
        OrionDialogManager.showDialog("NATIVE_CALENDER", Bundle().apply {
            putInt("pickerSelectedYear", 2030)
            putInt("pickerMaxYear", 2040)
        }, activity)
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals(2030, result.resultIntent.getIntExtra("extraYear", 0))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun calendarCancelReturnsCancelled() {
        OrionDialogManager.showDialog("NATIVE_CALENDER", Bundle(), activity)
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun scratchCardShowsWithListenerAndReportsWhenClosed() {
        val heard = mutableListOf<Any>()
        OrionDialogManager.showDialogWithListener("NATIVE_SCRATCH_CARD", Bundle().apply {
            putString("state", "UNLOCKED")
            putString("actionData", "{\"coupon\":\"X1\"}")
        }, activity, object : DialogResultListener<Any, Any> {
            override fun onResult(result: Any) {
                heard.add(result)
            }
        })
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentByTag("scratchCard") as ScratchCardDialogFragment
        assertTrue(fragment.dialog!!.isShowing)

        fragment.dialog!!.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertTrue(result.resultIntent.getBooleanExtra("success", false))
        assertFalse(result.resultIntent.getBooleanExtra("scratched", true))
        assertTrue(heard.isEmpty())
    }

    @Test
    fun scratchingTheCardHandsItsActionDataToTheCallerOnce() {
        val heard = mutableListOf<Any>()
        OrionDialogManager.showDialogWithListener("NATIVE_SCRATCH_CARD", Bundle().apply {
            putString("state", "UNLOCKED")
            putString("actionData", "{\"coupon\":\"X1\"}")
        }, activity, object : DialogResultListener<Any, Any> {
            override fun onResult(result: Any) {
                heard.add(result)
            }
        })
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentByTag("scratchCard") as ScratchCardDialogFragment
        val scratch = fragment.dialog!!.findViewById<ScratchView>(R.id.scratch_card)

        repeat(2) {
            val t = SystemClock.uptimeMillis()
            scratch.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
            for (y in 0 until scratch.height step 40) for (x in 0 until scratch.width step 40) {
                scratch.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x.toFloat(), y.toFloat(), 0))
            }
            scratch.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0f, 0f, 0))
        }

        assertEquals(1, heard.size)
        assertEquals("X1", (heard[0] as JSONObject).getString("coupon"))
    }

    @Test
    fun phoneNumberPickerAsksPlayServicesForAHint() {
        OrionDialogManager.showDialog("NATIVE_PHONE_NUMBER_PICKER", Bundle().apply { putInt("requestCode", 100) }, activity)
        assertEquals(100, shadowOf(activity).nextStartedActivityForResult.requestCode)
    }

    @Test(expected = Exception::class)
    fun unknownDialogTypeIsRefused() {
        OrionDialogManager.showDialog("NATIVE_UNKNOWN", Bundle(), activity)
    }
}
