/*
 * Checks PaymentSummarySplitDialog built from a PaymentSplitDialogModel. It shows the title, one
 * row per entry for both PaymentSummarySplit and PaymentSummary entries, and its primary CTA
 * dismisses it. The dialog is added to a bare activity with commitNow, so its view exists at once.
 * Its list is measured and laid out by hand so the rows are bound before they are read.
 */
package com.welbevia.welbevia.ucshared.payment.split_dialog

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.welbevia.welbevia.ucshared.ResourceIds
import com.welbevia.welbevia.ucshared.models.PaymentSplitDialogModel
import com.welbevia.welbevia.ucshared.models.PaymentSummary
import com.welbevia.welbevia.ucshared.models.PaymentSummarySplit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PaymentSummarySplitDialogTest {

    @Test
    fun theSplitDialogListsBothKindsOfRowsAndItsCtaClosesIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // One row is built in code with a sub text and a divider flag; the other is parsed from
        // JSON with only a name and a value text.
        val rows = listOf(PaymentSummarySplit(name = "Wallet", valueText = "₹100", subText = "Cashback", isShowDividerAbove = true),
            Gson().fromJson("""{"name":"Total","value_text":"₹500"}""", PaymentSummary::class.java))
        val dialog = PaymentSummarySplitDialog.getInstance(PaymentSplitDialogModel("Payment summary", rows))
        activity.supportFragmentManager.beginTransaction().add(dialog, "split").commitNow()
        val root = dialog.requireView()
        val list = root.findViewById<RecyclerView>(ResourceIds.rv_summary_split)
        // The list has no size until it is laid out, and a 1000 by 2000 layout leaves room for
        // both rows to be created as children.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)

        assertEquals("Payment summary", root.findViewById<TextView>(ResourceIds.tv_title).text.toString())
        assertEquals(2, list.childCount)
        val first = list.getChildAt(0)
        assertEquals("Wallet", first.findViewById<TextView>(ResourceIds.tv_final_key).text.toString())
        // The first row has a sub text, so its sub text view is visible.
        assertEquals(View.VISIBLE, first.findViewById<View>(ResourceIds.tv_subtext).visibility)
        assertEquals("₹500", list.getChildAt(1).findViewById<TextView>(ResourceIds.tv_value).text.toString())

        root.findViewById<View>(ResourceIds.tv_primary_cta).performClick()
        // Idling lets the dismissal run before the tag lookup, and afterwards no fragment has the
        // tag.
        ShadowLooper.idleMainLooper()
        assertNull(activity.supportFragmentManager.findFragmentByTag("split"))
    }
}
