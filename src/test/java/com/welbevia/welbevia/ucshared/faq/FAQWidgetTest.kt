/*
 * Checks FAQWidget.loadList on a mix of new questions and answered FAQs while no user is signed
 * in.
 */
package com.welbevia.welbevia.ucshared.faq

import android.view.View
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FAQWidgetTest {

    @Test
    fun showsTheFirstNewQuestionThenAtMostFourFaqsAndHidesAskingWhenLoggedOut() {
        LoginUtilImpl.logoutUser() // an earlier test's sign-in may still stand in this run
        val widget = FAQWidget(RuntimeEnvironment.getApplication())
        val new = (1..2).map { FAQWidget.ListItem("new $it", null, null, true) }
        val old = (1..6).map { FAQWidget.ListItem("q $it", "a $it", null, false) }

        // Of two new questions and six FAQs, only five rows remain: the first new question plus
        // four FAQs. With no signed-in user, the ask button is gone.
        widget.loadList(new + old)

        assertEquals(5, widget.faqListView.adapter!!.itemCount)
        assertEquals(View.GONE, widget.askButton.visibility)
    }
}
