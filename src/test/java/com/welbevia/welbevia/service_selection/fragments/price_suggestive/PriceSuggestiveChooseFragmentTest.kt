/*
 * Drives the price-suggestive budget question through QuestionsPagerAdapter inside a Robolectric
 * activity that acts as the fragment's host. The tests then check the budget labels, the picked
 * answer's serialized meta data, and validation when nothing is picked. Questions are parsed
 * through QuestionTypeModelDeserializer and cast to the model their meta_data type names. An
 * answered size question is placed before the budget in the host's list, and its price array is
 * what the budget ranges are built from.
 */
package com.welbevia.welbevia.service_selection.fragments.price_suggestive

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.welbevia.welbevia.compass.LocationCodeUtilImpl
import com.welbevia.welbevia.ucshared.extras.LocationInfo
import com.welbevia.welbevia.service_selection.ViewIds
import com.welbevia.welbevia.service_selection.helpers.QuestionTypeModelDeserializer
import com.welbevia.welbevia.service_selection.helpers.QuestionsPagerAdapter
import com.welbevia.welbevia.ucshared.models.CategoryQuestions
import com.welbevia.welbevia.ucshared.models.create_request.ImportantTextModel
import com.welbevia.welbevia.ucshared.models.create_request.QuestionBaseModel
import com.welbevia.welbevia.ucshared.models.create_request.QuestionPriceSuggestiveModel
import com.welbevia.welbevia.ucshared.models.create_request.QuestionSingleSelectModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The budget question of the create-request flow: its ranges come from the price bounds of the
 * options answered before it; the picked range is what the answer carries to the server.
 */
@RunWith(RobolectricTestRunner::class)
class PriceSuggestiveChooseFragmentTest {
    /**
     * Serves as the fragment's host: getQuestions returns the asked list that the test fills,
     * selected counts are empty and the country is fixed.
     */
    class Host : AppCompatActivity(), PriceSuggestiveChooseFragment.PriceSuggestiveHost {
        val asked = ArrayList<QuestionBaseModel>()
        override fun showImportantText(importantText: ImportantTextModel?) {}
        override fun getQuestions() = asked
        override fun getSelectedCounts() = ArrayList<Int>()
        override fun getCountryId() = "IND"
    }

    private val gson = GsonBuilder().registerTypeAdapter(QuestionBaseModel::class.java, QuestionTypeModelDeserializer()).create()
    private fun question(json: String) = gson.fromJson(json, QuestionBaseModel::class.java)
    /**
     * Three options with price tags 1, 2 and 3; only Basic carries a price suffix.
     */
    private val budgetJson = """{"question_tag":"q_budget","title":"Your budget","is_required":true,"meta_data":{
        "type":"price_suggestive_choose","data":{"show_price":true,"options":[{"title":"Basic","price_tag":1,"price_suffix":"/visit"},
        {"title":"Standard","price_tag":2},{"title":"Premium","price_tag":3}]}}}"""

    @Test
    fun rangesFollowTheAnsweredOptionsAndThePickedOneIsSent() {
        LocationCodeUtilImpl.saveLocationInfo(LocationInfo(arrayListOf(), arrayListOf(), arrayListOf())) // as the app config gives at start
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // The size answer carries the price list [0, 1000, 2000] and is selected before the budget
        // page is built.
        val size = question("""{"question_tag":"q_size","meta_data":{"type":"single_select","data":{"answers":[
            {"title":"2BHK","answer_tag":"2bhk","price":[0,1000,2000]}]}}}""") as QuestionSingleSelectModel
        size.answers[0].setSelected(true)
        val budget = question(budgetJson) as QuestionPriceSuggestiveModel
        host.asked.addAll(listOf(size, budget))

        // getItem(1) is the budget page, because the budget is second in the asked list.
        val page = QuestionsPagerAdapter(host.supportFragmentManager, host.asked, CategoryQuestions(), "painters", null, null).getItem(1)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val rows = page.requireView().findViewById<RecyclerView>(ViewIds.rv_options)
        // Measuring and laying out the list makes it create the option holders that
        // findViewHolderForAdapterPosition returns.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        fun budgetText(i: Int) = rows.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(ViewIds.tv_option_budget_text).text.toString()
        // From the size answer's prices, Basic's label ends in 1,000 followed by its suffix.
        // Standard spans 1,000 to 2,000 and, having no suffix, ends in a space.
        assertTrue(budgetText(0), budgetText(0).endsWith("1,000 /visit"))
        assertTrue(budgetText(1), budgetText(1).endsWith("1,000 - 2,000 "))

        // Clicking the second option picks Standard; idling the looper lets the pick reach the
        // question model.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(budget.validateAnswer(0, 0f, null).isValid)
        assertTrue(budget.shouldAddToCraObject())
        // The answer's meta data, as Gson serializes it, carries Standard's range (1000 to 2000)
        // and its price_tag 2.
        val sent = Gson().toJsonTree(budget.metaData).asJsonObject
        assertEquals(1000, sent["min_budget"].asInt)
        assertEquals(2000, sent["max_budget"].asInt)
        assertEquals(2, sent["price_tag"].asInt)
    }

    /** An optional budget left without a pick passes and is left out of the submitted answers (it threw at submit). */
    @Test
    fun anOptionalBudgetWithoutAPickIsLeftOut() {
        // Only the required flag changes; no option is picked.
        val budget = question(budgetJson.replace("\"is_required\":true", "\"is_required\":false")) as QuestionPriceSuggestiveModel
        assertTrue(budget.validateAnswer(0, 0f, null).isValid)
        assertFalse(budget.shouldAddToCraObject())
    }

    @Test
    fun aRequiredBudgetWithoutAPickIsRefused() {
        val budget = question(budgetJson) as QuestionPriceSuggestiveModel
        // A required budget with no pick fails validation and gives a non-empty message.
        val result = budget.validateAnswer(0, 0f, null)
        assertFalse(result.isValid)
        assertTrue(result.errorMessage.isNotEmpty())
    }
}
