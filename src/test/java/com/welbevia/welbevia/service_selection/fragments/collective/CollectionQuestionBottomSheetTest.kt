/*
 * Tests a dynamic_pricing question shown inside the collective question's bottom sheet. The test
 * seeds location info and parses the question. It shows the sheet in a bare activity with a
 * callback that records each footer action. It then taps "+" on the only item row and checks that
 * the shared cart holds one unit of that item. It taps the sheet's CTA and checks that exactly one
 * answer, ("q_ac", "done"), comes back.
 */
package com.welbevia.welbevia.service_selection.fragments.collective

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.GsonBuilder
import com.welbevia.welbevia.compass.LocationCodeUtilImpl
import com.welbevia.welbevia.service_selection.ViewIds
import com.welbevia.welbevia.service_selection.helpers.QuestionTypeModelDeserializer
import com.welbevia.welbevia.ucshared.models.create_request.QuestionBaseModel
import com.welbevia.welbevia.ucshared.models.uccart.CartRepository
import com.welbevia.welbevia.ucshared.extras.LocationInfo
import com.welbevia.welbevia.widgetstore.add_button.AddButtonText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A priced question (dynamic_pricing) in the collective question's sheet: its items come from the
 * question's cart; "+" on a row puts a unit in the cart, and the sheet's CTA hands the answer back.
 */
@RunWith(RobolectricTestRunner::class)
class CollectionQuestionBottomSheetTest {
    /**
     * A single section "main" lists the single item "cqb-ac", priced 100 after discount and capped
     * at 3 units, with static pricing. The "cqb-" key keeps this item apart from the other tests'
     * items in the process-wide cart.
     */
    private val json = """{"question_tag":"q_ac","title":"How many ACs?","meta_data":{"type":"dynamic_pricing","data":{
        "cart":{"package_sections":["main"],"sections":{"main":{"section_key":"main","section_type":"default",
        "title":{"value":"Split AC"},"items":["cqb-ac"]}},"items":{"cqb-ac":{"item_key":"cqb-ac","title":"Split AC service",
        "price":{"post_discount_value":100},"config":{"max_quantity":3}}}},"pricing":{"type":"static"}}}}"""

    @Test
    fun anAddedUnitLandsInTheCartAndTheCtaHandsTheAnswerBack() {
        LocationCodeUtilImpl.saveLocationInfo(LocationInfo(arrayListOf(), arrayListOf(), arrayListOf())) // as the app config gives at start
        val question = GsonBuilder().registerTypeAdapter(QuestionBaseModel::class.java, QuestionTypeModelDeserializer())
            .create().fromJson(json, QuestionBaseModel::class.java)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The second and third arguments are passed as given; the callback below returns the same
        // category key.
        val sheet = CollectionQuestionBottomSheet.newInstance(question, "qna-flow", "ac_service")
        val answers = ArrayList<Pair<String, String>>()
        // Only onFragmentAction has an effect; the other overrides return fixed values.
        sheet.setCallback(object : CollectionQuestionBottomSheet.QuestionActionListener {
            override fun getCategoryKey() = "ac_service"
            override fun getRateCardUrl(): String? = null
            override fun getCategoryQuestionsId(): String? = null
            override fun onFragmentAction(questionTag: String, footerAction: String, webUrl: Boolean) { answers.add(questionTag to footerAction) }
        })
        // commitNow attaches the sheet synchronously; the idle that follows runs whatever the
        // sheet posted to the paused main looper, so the row exists before it is looked up.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, sheet).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val button = activity.findViewById<AddButtonText>(ViewIds.bt_add_button)
        button.addView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // CartRepository.getInstance() is a singleton, so the count reads the cart that the "+"
        // click wrote to, not a copy held by the sheet.
        assertEquals(1, CartRepository.getInstance().getItemQuantity("cqb-ac", null))

        sheet.requireView().findViewById<View>(ViewIds.rl_cta_container).performClick()
        // Comparing whole lists also proves that the CTA fired exactly once and that the "+" click
        // produced no answer of its own.
        assertEquals(listOf("q_ac" to "done"), answers)
    }
}
