/*
 * Checks QuestionDynamicPricingModel in two ways: pricing of selected cart items, and surviving a
 * Parcel round trip while nested inside a QuestionCollectionModel. Both tests build the question
 * from one JSON cart whose section s1 holds items i1 at 300 and i2 at 150, with questionType set
 * by hand after parsing. The first test sets a quantity, asks for prices through PriceListener and
 * checks that shouldAddToCraObject turns true. The second writes a collection holding the question
 * into a Parcel and reads it back.
 */
package com.welbevia.welbevia.ucshared.models.create_request

import android.os.Parcel
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuestionDynamicPricingModelTest {

    /**
     * Both items allow at most 3 units, and their post-discount prices are 300 and 150.
     */
    private val pricingJson = """{"title":"AC","question_tag":"ac","is_required":true,"meta_data":{"type":"dynamic_pricing",
        "data":{"cart":{"package_sections":["s1"],"sections":{"s1":{"section_key":"s1","title":{"value":"AC"},"items":["i1","i2"]}},
        "items":{"i1":{"item_key":"i1","config":{"max_quantity":3},"price":{"post_discount_value":300}},
                 "i2":{"item_key":"i2","config":{"max_quantity":3},"price":{"post_discount_value":150}}}}}}}"""

    /**
     * Each call parses a new copy, so a quantity set in one test never carries over to another.
     */
    private fun pricingQuestion(): QuestionDynamicPricingModel =
        Gson().fromJson(pricingJson, QuestionDynamicPricingModel::class.java).apply { questionType = QuestionType.DYNAMIC_PRICING }

    @Test
    fun selectedItemsArePricedOncePerUnitAndHandedToTheListener() {
        val question = pricingQuestion()
        // Nothing is selected yet, so shouldAddToCraObject starts out false.
        assertFalse(question.shouldAddToCraObject())
        question.metaData!!.dataItem!!.cart.itemsDictionary["i1"]!!.itemConfiguration.selectedQuantity = 2

        var received: LinkedHashMap<QuestionDynamicPricingModel.PriceKey, ArrayList<Int>>? = null
        // The listener gets one entry per selected item. i1 at quantity 2 maps to [300, 300], one
        // price per unit, and i2 at quantity 0 is left out. The second argument is null.
        question.getQuestionItemsPrice(object : QuestionDynamicPricingModel.PriceListener {
            override fun setQuestionItemsPriceList(priceMap: LinkedHashMap<QuestionDynamicPricingModel.PriceKey, ArrayList<Int>>) {
                received = priceMap
            }
        }, null)

        assertEquals(mapOf(QuestionDynamicPricingModel.PriceKey("i1", null, 2) to arrayListOf(300, 300)), received)
        // After pricing with a selected item, shouldAddToCraObject reads true.
        assertTrue(question.shouldAddToCraObject())
    }

    @Test
    fun aCollectionKeepsItsNestedQuestionsThroughAParcel() {
        val collection = Gson().fromJson(
            """{"title":"Rooms","question_tag":"rooms","meta_data":{"type":"collective","data":{
               "question_info_list":[{"question_tag":"ac","heading":"AC","item_count":1}],"answer_tags":{"1":{"value":"one"}}}}}""",
            QuestionCollectionModel::class.java
        ).apply { questionType = QuestionType.COLLECTIVE }
        // The nested question goes in through setQuestionStore and is read back later through
        // questionMap.
        collection.metaData!!.data!!.setQuestionStore(linkedMapOf<String, QuestionBaseModel>("ac" to pricingQuestion()))

        val parcel = Parcel.obtain()
        // The collection is written through writeParcelable and read back, after rewinding to 0,
        // with the base class's class loader. So the concrete collection type has to come back out
        // of the parcel itself.
        parcel.writeParcelable(collection, 0)
        parcel.setDataPosition(0)
        val copy = parcel.readParcelable<QuestionBaseModel>(QuestionBaseModel::class.java.classLoader) as QuestionCollectionModel
        parcel.recycle()

        // The nested question comes back as a QuestionDynamicPricingModel with its title and
        // section keys. The collection keeps its info list and its answer tags.
        val nested = copy.metaData!!.data!!.questionMap!!["ac"] as QuestionDynamicPricingModel
        assertEquals("AC", nested.title)
        assertEquals(listOf("s1"), nested.metaData!!.dataItem!!.cart.packageSectionKeys)
        assertEquals("ac", copy.metaData!!.data!!.questionInfoList!![0]!!.questionTag)
        assertEquals("one", copy.metaData!!.data!!.answerTags!!["1"]!!.value)
    }
}
