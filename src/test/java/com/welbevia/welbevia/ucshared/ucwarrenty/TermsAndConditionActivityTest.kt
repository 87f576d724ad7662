/*
 * Checks TermsAndConditionActivity as driven by its intent extras. The model's title and list of
 * terms are shown, and the request id and status are passed to the base module's trackLoadTnc. The
 * CTA carries the model's text and finishes the activity when clicked.
 */
package com.welbevia.welbevia.ucshared.ucwarrenty

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.ucshared.R
import com.welbevia.welbevia.ucshared.RecordingInteractionListener
import com.welbevia.welbevia.ucshared.models.warranty.TermsAndConditionModel
import com.welbevia.welbevia.ucshared.models.warranty.WarrantyCta
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TermsAndConditionActivityTest {

    @Test
    fun showsTheTermsReportsTheWarrantyStatusAndClosesOnTheCta() {
        RecordingInteractionListener.register()
        // The model's third value, not its second, is the title shown, and its two strings become
        // the list's two items.
        val intent = Intent(RuntimeEnvironment.getApplication(), TermsAndConditionActivity::class.java)
            .putExtra("TermsAndConditionModel", TermsAndConditionModel(null, "Plan", "Terms", arrayListOf("one", "two"), WarrantyCta("Got it", null)))
            .putExtra("request_id", "r1").putExtra("status", "active")

        val activity = Robolectric.buildActivity(TermsAndConditionActivity::class.java, intent).setup().get()

        assertEquals("Terms", activity.findViewById<UCTextView>(R.id.tv_title).text.toString())
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.rv_warranty_content).adapter!!.itemCount)
        // The recording listener, registered first, captured trackLoadTnc with the request id and
        // then the status.
        assertEquals(listOf<Any?>("r1", "active"), RecordingInteractionListener.argsOf("trackLoadTnc"))
        val cta = activity.findViewById<UCTextView>(R.id.cta_text)
        assertEquals("Got it", cta.text.toString())
        cta.performClick()
        assertTrue(activity.isFinishing)
    }
}
