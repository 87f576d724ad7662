/*
 * Tests the from/to location question. A minimal host is given, and the page is built through the
 * pager adapter. The test lays out the location list by hand and taps the second row, which must
 * start an activity. It then posts a location result through the app-wide holder and checks that
 * only that location is filled. It clears the location and checks that it is empty again. The
 * @After hook stops the page from observing global sources once the test ends.
 */
package com.welbevia.welbevia.service_selection.fragments.multi_location

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.welbevia.welbevia.service_selection.ViewIds
import com.welbevia.welbevia.service_selection.helpers.QuestionTypeModelDeserializer
import com.welbevia.welbevia.service_selection.helpers.QuestionsPagerAdapter
import com.welbevia.welbevia.ucshared.location.LocationScreenResult
import com.welbevia.welbevia.ucshared.models.CategoryQuestions
import com.welbevia.welbevia.ucshared.models.create_request.ImportantTextModel
import com.welbevia.welbevia.ucshared.models.create_request.QuestionBaseModel
import com.welbevia.welbevia.ucshared.models.create_request.QuestionMultiLocationModel
import com.welbevia.welbevia.ucshared.utils.LocationResultHolder
import androidx.fragment.app.Fragment
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The from/to question of the create-request flow: tapping a location opens the location screen,
 * and the place it hands back fills that location; clearing it empties it again.
 */
@RunWith(RobolectricTestRunner::class)
class MultiLocationFragmentTest {
    /**
     * The page's activity has to implement ImportantTextCallback; the test ignores the callback.
     */
    class Host : AppCompatActivity(), ImportantTextCallback {
        override fun onImportantTextChanged(importantText: ImportantTextModel?) {}
    }

    private lateinit var page: Fragment

    /** The page observes the app-wide LocationResultHolder and the event bus (its host is never destroyed): later tests' results must not reach it. */
    @After
    fun stopObserving() {
        // The page is the observer removed here through viewLifecycleOwner, so the view must still
        // exist when the hook runs.
        LocationResultHolder.getLocationResults().removeObservers(page.viewLifecycleOwner)
        EventBus.getDefault().unregister(page)
    }

    @Test
    fun aPickedPlaceFillsTheTappedLocation() {
        // Both locations are required; only the second one ("to") is marked global.
        val question = GsonBuilder().registerTypeAdapter(QuestionBaseModel::class.java, QuestionTypeModelDeserializer()).create()
            .fromJson("""{"question_tag":"q_move","title":"Shifting where?","meta_data":{"type":"multi_location","data":{"locations":[
            {"title":"Pickup","key":"from","is_required":true,"is_global_location":false,"similar_location":{"is_enabled":false}},
            {"title":"Drop","key":"to","is_required":true,"is_global_location":true,"similar_location":{"is_enabled":false}}]}}}""",
                QuestionBaseModel::class.java) as QuestionMultiLocationModel
        val categoryQuestions = Gson().fromJson("""{"category_questions_id":"cq_packers"}""", CategoryQuestions::class.java)
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        page = QuestionsPagerAdapter(host.supportFragmentManager, arrayListOf<QuestionBaseModel>(question), categoryQuestions, "packers", null, null).getItem(0)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val rows = page.requireView().findViewById<RecyclerView>(ViewIds.rv_location_items)
        // A RecyclerView creates its view holders only during layout. With a 1000×2000 layout both
        // rows get holders, and findViewHolderForAdapterPosition would return null for a row that
        // has not been laid out.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        fun row(i: Int) = rows.findViewHolderForAdapterPosition(i)!!.itemView

        // Row 1 is the "Drop" location, so the result posted next should fill locations[1].
        row(1).findViewById<View>(ViewIds.et_location).performClick()
        assertNotNull(shadowOf(host).nextStartedActivity) // the location screen
        // The longitude (77.64), place id and locality given here are checked against the stored
        // location data below.
        LocationResultHolder.postLocationResult(LocationScreenResult(12.97, 77.64, "place-42", null, "Bengaluru", "Indiranagar",
            "100 Feet Road", true, true, null, "560038", 5f, "12", null, null, null, "IN", null, null))
        // Delivers the holder's posted value on the paused main looper before the model is read.
        shadowOf(Looper.getMainLooper()).idle()
        val picked = question.locations[1].locationData!!
        assertEquals("place-42", picked.placeId)
        assertEquals("Indiranagar", picked.locality)
        assertEquals(77.64, picked.longitude, 0.0)
        // The result reaches only the tapped location; the "Pickup" location stays unset.
        assertNull(question.locations[0].locationData)

        // Lays the list out again so that any rebinding caused by the filled location is applied
        // before row 1 is looked up.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        row(1).findViewById<View>(ViewIds.itv_clear_location_button).performClick()
        assertNull(question.locations[1].locationData)
    }
}
