/*
 * Drives the cancellation reason screen under Robolectric with two reasons parsed by Gson, the
 * second carrying a cancel button text and meta_data. open builds the intent the screen reads its
 * model from, and tap lays out the reason list, clicks one row and drains the main looper. The
 * first test reads the result straight from the screen's shadow. The second first answers the
 * dialog that the severe reason raises, then reads the same result.
 */
package com.welbevia.welbevia.core.post_request.booking.cancellation

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.welbevia.reactnative.ReactTestHost
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.core.post_request.booking.cancellation.models.RequestCancellationModel
import com.welbevia.welbevia.core.post_request.booking.models.CancelationReasonsModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A cancellation reason picked ends the screen with it; a severe one is asked again first. */
@RunWith(RobolectricTestRunner::class)
class RequestCancellationActivityTest {
    private fun open(): RequestCancellationActivity {
        ReactTestHost.context
        val reasons = Gson().fromJson("""[{"key":"plans_changed","display_string":"My plans changed"},
            {"key":"pro_misbehaved","display_string":"The professional misbehaved","cancel_button_text":"Cancel booking",
             "meta_data":{"heading":"We are sorry","action_text":"We will look into it"}}]""", Array<CancelationReasonsModel>::class.java)
        // The reasons go into the model as an ArrayList in JSON order, so row 0 is plans_changed
        // and row 1 is pro_misbehaved.
        val intent = Intent(RuntimeEnvironment.getApplication(), RequestCancellationActivity::class.java)
            .putExtra("request_cancellation_model", RequestCancellationModel(null, arrayListOf(*reasons), "bk_1", null))
        return Robolectric.buildActivity(RequestCancellationActivity::class.java, intent).setup().get()
    }

    private fun tap(screen: RequestCancellationActivity, row: Int) {
        val list = screen.findViewById<RecyclerView>(R.id.rv_cancellation_reasons)
        // Measuring and laying out within a 1080 by 1920 box gives the list view holders for its
        // rows; without them findViewHolderForAdapterPosition returns null and the !! throws.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        // Idling runs whatever the click posted, such as finishing or showing the dialog, before
        // the test asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aPickedReasonEndsTheScreenWithIt() {
        val screen = open()
        tap(screen, 0)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("plans_changed", shadowOf(screen).resultIntent.getStringExtra("cancel_reason_key"))
    }

    @Test
    fun aSevereReasonIsAskedAgain() {
        val screen = open()
        tap(screen, 1)
        assertFalse(screen.isFinishing)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("pro_misbehaved", shadowOf(screen).resultIntent.getStringExtra("cancel_reason_key"))
    }
}
