/*
 * Shows UcSingleSelectDialog from a Host activity that implements SubmitListener, with options and
 * direct submit passed in its arguments. It taps the second row and checks that the host received
 * the dialog's tag with index 1. It also checks that the dialog is no longer added.
 */
package com.welbevia.welbevia.widgetstore.single_select_dialog

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.widgetstore.WidgetStoreIds
import com.welbevia.welbevia.widgetstore.single_select_dialog.helpers.SubmitListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The single-choice dialog: a tapped option is handed to the host under the dialog's tag. */
@RunWith(RobolectricTestRunner::class)
class UcSingleSelectDialogTest {
    /**
     * Host records each onSubmit as a tag and index pair, so the test can read exactly what the
     * dialog sent.
     */
    class Host : AppCompatActivity(), SubmitListener {
        val submitted = ArrayList<Pair<String?, Int>>()
        override fun onSubmit(tag: String?, selectedIndex: Int) { submitted.add(tag to selectedIndex) }
    }

    @Test
    fun aTappedOptionIsSubmittedDirectly() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val dialog = UcSingleSelectDialog().apply {
            arguments = Bundle().apply {
                putString("title", "Pick a slot")
                putStringArrayList("options", arrayListOf("Morning", "Evening"))
                putBoolean("is_direct_submit", true)
            }
        }
        dialog.show(host.supportFragmentManager, "slot")
        // show commits its fragment transaction asynchronously; idling the main looper lets the
        // dialog create its view before requireView is called.
        shadowOf(Looper.getMainLooper()).idle()
        val rows = dialog.requireView().findViewById<RecyclerView>(WidgetStoreIds.rv_options)
        // A RecyclerView binds rows only during layout, so measuring and laying it out by hand
        // gives findViewHolderForAdapterPosition a holder to return.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 1000)
        assertEquals(2, rows.adapter!!.itemCount)

        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Pair<String?, Int>>("slot" to 1), host.submitted)
        assertFalse(dialog.isAdded)
    }
}
