/*
 * Drives dialogs by type string through two entry points. One is OrionDialogManager's showDialog
 * or showDialogWithListener on a DialogActivity. The other is TransparentActivity started with
 * screen type, bundle and listener extras. Each test triggers the UI and idles the main looper so
 * that posted work runs. It then reads the host activity's result code and intent, the
 * DialogResultListener's calls, or the navigator callback. The types covered are a calendar
 * dialog, a scratch card fragment tagged "scratchCard", and the phone number picker opened through
 * the navigator plugin.
 */
package com.braderia.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.content.Intent
import com.google.android.gms.auth.api.credentials.Credential
import com.welbevia.welbevia.core.TransparentActivity
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.data.impl.ScreenPluginData
import com.welbevia.reactnative.core.UcReactApplication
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
    /**
     * JUnit creates a new instance of the class for each test, so every test gets its own
     * DialogActivity.
     */
    private val activity = Robolectric.buildActivity(DialogActivity::class.java).setup().get()

    @Test
    fun calendarCancelReturnsCancelled() {
        OrionDialogManager.showDialog("NATIVE_CALENDER", Bundle(), activity)
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The negative button sets RESULT_CANCELED and also finishes the host activity.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun scratchCardShowsWithListenerAndReportsWhenClosed() {
        val heard = mutableListOf<Any>()
        // An "UNLOCKED" card carries actionData as a JSON string, and the next test expects the
        // listener to receive it parsed.
        OrionDialogManager.showDialogWithListener("NATIVE_SCRATCH_CARD", Bundle().apply {
            putString("state", "UNLOCKED")
            putString("actionData", "{\"coupon\":\"X1\"}")
        }, activity, object : DialogResultListener<Any, Any> {
            override fun onResult(result: Any) {
                heard.add(result)
            }
        })
        shadowOf(Looper.getMainLooper()).idle()
        // The fragment is found by the tag it was added under, and the cast fails if anything else
        // holds that tag.
        val fragment = activity.supportFragmentManager.findFragmentByTag("scratchCard") as ScratchCardDialogFragment
        assertTrue(fragment.dialog!!.isShowing)

        // The dialog is cancelled without any scratch, which gives the "closed unscratched"
        // result.
        fragment.dialog!!.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertTrue(result.resultIntent.getBooleanExtra("success", false))
        // The default here is true, so the assertion passes only when the extra is present and
        // false.
        assertFalse(result.resultIntent.getBooleanExtra("scratched", true))
        // Closing the card does not call the listener.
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

        // Makes two full scratch passes, and the second pass shows that scratching again does not
        // call the listener again.
        repeat(2) {
            val t = SystemClock.uptimeMillis()
            scratch.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
            // Moves across the whole view on a 40-pixel grid, so every point is within 40 px of a
            // touch.
            for (y in 0 until scratch.height step 40) for (x in 0 until scratch.width step 40) {
                scratch.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x.toFloat(), y.toFloat(), 0))
            }
            scratch.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0f, 0f, 0))
        }

        // A single result despite the two passes.
        assertEquals(1, heard.size)
        // The result is a JSONObject built from the actionData string, so "coupon" reads "X1".
        assertEquals("X1", (heard[0] as JSONObject).getString("coupon"))
    }

    /**
     * Builds a TransparentActivity from the screen type, the arguments and the REQUIRE_LISTENER
     * flag. It idles before returning so the dialog or fragment is already showing.
     */
    private fun start(type: String, args: Bundle, listener: Boolean = false) =
        Robolectric.buildActivity(TransparentActivity::class.java, Intent()
            .putExtra("EXTRA_SCREEN_TYPE", type)
            .putExtra("EXTRA_BUNDLE_DATA", args)
            .putExtra("REQUIRE_LISTENER", listener)).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun calendarDialogReturnsThePickedMonthAndYear() {
        val activity = start("NATIVE_CALENDER", Bundle().apply {
            // The preselected year, 2030, lies below the maximum year of 2040.
            putInt("pickerSelectedYear", 2030)
            putInt("pickerMaxYear", 2040)
        })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // Nothing is changed before the positive click, so the preselected 2030 comes back as
        // "extraYear"; the default of 0 would show that the extra is missing.
        assertEquals(2030, result.resultIntent.getIntExtra("extraYear", 0))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun scratchCardNeedsTheListenerPath() {
        // Opens the scratch card through TransparentActivity with REQUIRE_LISTENER set, and even a
        // "LOCKED" card must show.
        val activity = start("NATIVE_SCRATCH_CARD", Bundle().apply { putString("state", "LOCKED") }, listener = true)
        val card = activity.supportFragmentManager.findFragmentByTag("scratchCard") as ScratchCardDialogFragment
        assertTrue(card.dialog!!.isShowing)
    }

    /** JS opens the phone number picker through the navigator: the dialog screen's picked number goes back to JS. */
    @Test
    fun pickedPhoneNumberIsHandedBack() {
        // Collects the success responses in the form they would reach JS.
        val toJs = ArrayList<HashMap<Any, Any>>()
        val navigator = UcReactApplication.instance.navigatorPlugin
        navigator.openScreen("NATIVE_PHONE_NUMBER_PICKER", activity, ScreenPluginData(), object : PluginCallback<HashMap<Any, Any>, Any> {
            override fun success(response: HashMap<Any, Any>) { toJs.add(response) }
            override fun error(error: Any) {}
        })
        // openScreen starts the dialog screen for a result from the activity, and this returns the
        // intent and request code it used.
        val opened = shadowOf(activity).nextStartedActivityForResult
        // Builds the dialog screen from exactly the intent the navigator sent.
        val dialogs = Robolectric.buildActivity(TransparentActivity::class.java, opened.intent).setup().get()
        val picker = shadowOf(dialogs).nextStartedActivityForResult
        // The dialog screen asks for the number with request code 100.
        assertEquals(100, picker.requestCode)

        // Returns the picker's result as a Credential whose id is the phone number. The dialog
        // screen then finishes.
        shadowOf(dialogs).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra(Credential.EXTRA_KEY, Credential.Builder("+919812345678").build()))
        assertTrue(dialogs.isFinishing)
        // Relays the dialog screen's result code and intent to the navigator under the original
        // request code, as the activity's result handling would.
        navigator.handleResult(activity, opened.requestCode, shadowOf(dialogs).resultCode, shadowOf(dialogs).resultIntent)
        // The navigator's success response holds the result intent under "INTENT", and the number
        // is in its "phoneNumber" extra.
        assertEquals("+919812345678", (toJs.last()["INTENT"] as Intent).getStringExtra("phoneNumber"))
    }
}
