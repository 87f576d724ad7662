/*
 * Hosts ReviewFragment in a bare AppCompatActivity with review elements parsed from JSON. The test
 * drives the fragment through its own callbacks for rating, tags, text and submit, then checks
 * what reaches the submit listener. open registers RecordingInteractionListener, attaches the
 * fragment with commitNow and idles the looper, and submitted collects every ReviewResult the
 * listener receives.
 */
package com.welbevia.welbevia.core.review

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.platform.client.core.review.model.ReviewResult
import com.google.gson.Gson
import com.welbevia.reactnative.ReactTestHost
import com.welbevia.welbevia.core.review.entity.ReviewElements
import com.welbevia.welbevia.core.review.entity.ReviewEntity
import com.welbevia.welbevia.ucshared.RecordingInteractionListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Rating a booking: a low rating brings its tags; the review goes to the host only with a rating. */
@RunWith(RobolectricTestRunner::class)
class ReviewFragmentTest {
    private val submitted = ArrayList<ReviewResult?>()

    private fun open(): ReviewFragment {
        RecordingInteractionListener.register()
        ReactTestHost.context
        // Three templates in order: rating input, rating tags and review input. Tags are given for
        // rating 2, and the threshold for tags is 3.
        val elements = Gson().fromJson("""{"templates":["rating_input","rating_tags","review_input"],"data_store":{"threshold_rating_for_tags":3,
            "rating_tags":{"tags_data":[{"rating":2,"tags":[{"key":"late","text":"Came late"}]}]}}}""", ReviewElements::class.java)
        // The elements parsed above are ReviewEntity's second positional argument.
        val fragment = ReviewFragment.newInstance(ReviewEntity(null, elements, null, 5, false, true, "cleaning", "req_1", "", null, true))
        fragment.setCallbackListener(object : ReviewFragment.ReviewSubmitListener {
            override fun onReviewSubmitted(review: ReviewResult?, picturePath: String?) { submitted.add(review) }
        })
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its views exist when the call returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun aLowRatingShowsItsTagsAndTheReviewGoesToTheHost() {
        val fragment = open()
        // Rating 2 is below the threshold of 3, so the tags item should become visible with rating
        // 2's tags.
        fragment.onRatingChanged(2)
        // Index 1 is the tags item, the second of the three templates.
        val tags = fragment.presenter.getReviewItems()[1]
        assertTrue(tags.visible)
        assertEquals("Came late", tags.options!![0].text)
        // Selects every offered tag.
        fragment.onTagsSelected(ArrayList(tags.options!!))
        fragment.onReviewTextChanged("On time next time")
        fragment.onSubmitClicked()
        val review = submitted.single()!!
        // The review carries the rating, the typed text and the selected tag's key, not its
        // display text.
        assertEquals(2, review.rating!!.toInt())
        assertEquals("On time next time", review.text)
        assertEquals("late", review.tags!![0].key)
    }

    @Test
    fun withoutARatingNothingIsSubmitted() {
        val fragment = open()
        // Submits without setting any rating first.
        fragment.onSubmitClicked()
        assertTrue(submitted.isEmpty())
    }
}
