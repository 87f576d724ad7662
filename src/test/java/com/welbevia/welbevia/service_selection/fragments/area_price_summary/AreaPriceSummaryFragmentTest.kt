package com.welbevia.welbevia.service_selection.fragments.area_price_summary

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import backendstub.StandInServer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.welbevia.welbevia.service_selection.ViewIds
import com.welbevia.welbevia.service_selection.helpers.QuestionTypeModelDeserializer
import com.welbevia.welbevia.service_selection.helpers.QuestionsPagerAdapter
import com.welbevia.welbevia.ucshared.create_request.CreateRequestNavigator
import com.welbevia.welbevia.ucshared.create_request.NavigatorCallbacks
import com.welbevia.welbevia.ucshared.models.CategoryQuestions
import com.welbevia.welbevia.ucshared.models.create_request.QuestionAreaPriceSummaryModel
import com.welbevia.welbevia.ucshared.models.create_request.QuestionBaseModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The area question of the create-request flow: the summary for the home's area comes from the
 * backend stand-in as rate cards; choosing a card answers the question and moves the flow on.
 */
@RunWith(RobolectricTestRunner::class)
class AreaPriceSummaryFragmentTest {
    /**
     * Kotlin initialises this field when JUnit constructs the test instance, so the shared server
     * is obtained before any page is built; the test does not read it afterwards.
     */
    private val server = StandInServer.shared()

    /**
     * The host serves as the page's question provider and its parent navigator at the same time,
     * and only records the calls that the assertions read.
     */
    class Host : AppCompatActivity(), QuestionItemsProvider, NavigatorCallbacks.ParentNavigatorCallbacks {
        val asked = ArrayList<QuestionBaseModel>()
        // Starts true, so the assertFalse after the page is shown proves that the page itself
        // disabled "next".
        var nextOn = true
        var nexts = 0
        override fun getQuestions() = asked
        override fun setNextEnabled(enabled: Boolean) { nextOn = enabled }
        override fun setBackEnabled(enabled: Boolean) {}
        override fun onNavigatorNext() { nexts++ }
        override fun onNavigatorBack(pageType: String?) {}
        override fun setTitleVisible(visible: Boolean) {}
        override fun setProgressVisible(visible: Boolean) {}
    }

    @Test
    fun theChosenRateCardAnswersTheQuestion() {
        // The registered deserializer picks the model class from meta_data.type; the cast only
        // succeeds if "area_price_summary" maps to QuestionAreaPriceSummaryModel.
        val question = GsonBuilder().registerTypeAdapter(QuestionBaseModel::class.java, QuestionTypeModelDeserializer()).create()
            .fromJson("""{"question_tag":"q_area","title":"Your home","meta_data":{"type":"area_price_summary","data":{"area":{
            "floor_min":500,"floor_max":5000,"area_multiplier":1,"unit_text":"sq ft","title_prefix":"Carpet area",
            "hint_text":"Tap to change the area"}}}}""", QuestionBaseModel::class.java) as QuestionAreaPriceSummaryModel
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.asked.add(question)
        // The navigator must be bound to the host before the page exists, so that the page's next
        // and enable calls reach the Host counters.
        CreateRequestNavigator.initialize(host)
        val categoryQuestions = Gson().fromJson("""{"category_questions_id":"cq_painting"}""", CategoryQuestions::class.java)
        val page = QuestionsPagerAdapter(host.supportFragmentManager, host.asked, categoryQuestions, "painting", null, null).getItem(0)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // Marks the page as visible to the user, which is the cue a pager would give it.
        @Suppress("DEPRECATION") page.userVisibleHint = true
        assertFalse(host.nextOn)

        // Waits for up to 60 seconds. Each pass drains the paused main looper and sleeps 10 ms so
        // that work finishing off the main thread can post its result, until the select-card
        // button is inflated.
        val end = System.currentTimeMillis() + 60_000
        while (host.findViewById<View>(ViewIds.rl_select_card_button) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        // The value 1,000 does not appear in the JSON. It lies inside the bounds floor_min 500 to
        // floor_max 5000, and it is printed with a thousands separator between title_prefix and
        // unit_text.
        assertEquals("Carpet area 1,000 sq ft", host.findViewById<TextView>(ViewIds.tv_current_floor_area).text.toString())
        assertEquals("Select Economy", host.findViewById<TextView>(ViewIds.tv_cta_text).text.toString())
        assertEquals("economy", question.rateCardType)
        // The answer is valid only after the rate card has loaded and set rateCardType.
        assertTrue(question.validateAnswer(0, 0f, null).isValid)

        host.findViewById<View>(ViewIds.rl_select_card_button).performClick()
        assertEquals(1, host.nexts)
    }
}
