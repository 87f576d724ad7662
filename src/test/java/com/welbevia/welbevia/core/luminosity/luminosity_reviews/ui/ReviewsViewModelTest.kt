/*
 * Runs ReviewsViewModel and LuminosityReviewsActivity against reviews held in StandInServer's
 * shared store, each review being a booking with a "rated" change. Before each test the post
 * office client is set up again with a handler that passes parsed responses, or an error model,
 * straight to the callback. Tests observe the model's PagedList of reviews or its network state
 * and poll the main looper until the wanted state arrives. They then check page sizes, review
 * fields, the adapter's status row and the retry kept after a failure.
 */
package com.welbevia.welbevia.core.luminosity.luminosity_reviews.ui

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backendstub.StandInServer
import backendstub.Store
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.welbevia.core.LayoutRes2
import com.welbevia.welbevia.core.ViewIds
import com.welbevia.welbevia.core.common.util.pagination.NetworkState
import com.welbevia.welbevia.core.common.util.pagination.NetworkStatus
import com.welbevia.welbevia.core.homescreen.DiscoveryItemsClickHandlerImpl
import com.welbevia.welbevia.core.homescreen.HomeScreenTrackingConfig
import com.welbevia.welbevia.core.luminosity.models.AllReviewsActivityModel
import com.welbevia.welbevia.core.luminosity.models.reviews.ReviewData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.welbevia.postoffice.client.ResponseCallback
import com.welbevia.postoffice.client.ResponseHandler
import com.welbevia.postoffice.client.PostOfficeClient
import com.welbevia.postoffice.client.ResponseErrorModel
import com.welbevia.postoffice.client.Request2
import com.welbevia.postoffice.client.RequestWatcher
import org.junit.Test
import com.welbevia.welbevia.ucshared.RecordingInteractionListener
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The reviews page's list: a category's reviews from the stand-in, ten a page, the next page on scroll. */
@RunWith(RobolectricTestRunner::class)
class ReviewsViewModelTest {
    /**
     * Users and bookings added by these tests go into this shared store.
     */
    private val server = StandInServer.shared()

    @Before
    fun hostInteractions() {
        // the shell registers the app's interaction listener in UCApplication (not on main yet)
        RecordingInteractionListener.register()
        // Orion's Kryonet.initialize sets the post office up in the app (OrionConfig, not on main yet)
        PostOfficeClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null) // the app may have set up its own client first
        // Parsed responses go straight to the request's callback; a failure becomes an error model
        // whose message is "error" followed by the code and whose detail is the response body.
        PostOfficeClient.init(RuntimeEnvironment.getApplication(), object : ResponseHandler {
            // UcResponseHandler starts a Firebase trace, and Firebase is not on the class path
            override fun <T> handleSuccess(identifier: String, response: String?, request: Request2<T>, responseCallback: ResponseCallback<T>) =
                responseCallback.onSuccess(request.parseResponse(response))
            override fun <T> handleError(identifier: String, errorCode: Int, response: String?, request: Request2<T>, responseCallback: ResponseCallback<T>) =
                responseCallback.onError(object : ResponseErrorModel() {
                    override var message = "error $errorCode"
                    override var detail: String? = response
                })
        }, object : RequestWatcher {
            // The watcher callbacks stay empty because nothing here checks request tracking.
            override fun <T> onRequestStarted(request: Request2<T>) {}
            override fun <T> onRequestFailed(request: Request2<T>, errorDetails: String?, errorCode: Int) {}
            override fun <T> onRequestSucceeded(request: Request2<T>, response: String?) {}
        })
    }

    /**
     * Polls for up to 30 seconds, idling the main looper and sleeping 10 ms each round, and
     * returns silently on timeout so the next assertion reports it.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun reviewsPageLoadsTheCategoryReviewsPageByPage() {
        val st = server.store
        val key = st.catalog.categories.keys.first()
        val user = st.newUser("+91", "9000000123").apply { name = "asha" }
        // Twelve rated bookings for one category, two more than a page, so a second page must
        // load; ratings alternate (i = 0 gives 4.0, i = 1 gives 5.0) and texts run from "visit 0"
        // to "visit 11".
        repeat(12) { i ->
            st.bookings["rv$i"] = Store.Booking().apply {
                id = "rv$i"; userId = user.id; categoryKey = key; createdAt = 1_700_000_000_000L
                // StandInServer.map builds the change from key and value pairs: the change kind
                // "rated", the rating and the review text.
                changes.add(StandInServer.map("change", "rated", "rating", 4.0 + i % 2, "review", "visit $i"))
            }
        }
        val model = ReviewsViewModel(AllReviewsActivityModel(key, ArrayList()))
        var list: PagedList<ReviewData>? = null
        // The observer keeps the LiveData active so it delivers lists; the latest one is kept in
        // list.
        model.reviews.observeForever { list = it }
        waitFor { (list?.size ?: 0) >= 10 }
        // The first page holds exactly ten reviews, and the first is rv0's, with reviewer asha and
        // text "visit 0".
        assertEquals(10, list!!.size)
        assertEquals("asha", list!![0]!!.reviewer?.name)
        assertEquals("visit 0", list!![0]!!.text)

        // Touching index 9, the last loaded item, makes the PagedList load the next page; the wait
        // reads model.reviews' current value until it holds all 12 bookings.
        list!!.loadAround(9)
        waitFor { model.reviews.value!!.size >= 12 }
        assertEquals(12, model.reviews.value!!.size)
    }

    /** A category page's reviews block: its view-more row opens the reviews page, which lists that category's reviews. */
    @Test
    fun theReviewsBlocksViewMoreOpensTheCategorysReviews() {
        val st = server.store
        // Uses the last catalog key, so this booking falls in a different category from the first
        // test's when the catalog has more than one.
        val key = st.catalog.categories.keys.last()
        val user = st.newUser("+91", "9000000124").apply { name = "ravi" }
        st.bookings["rv-more"] = Store.Booking().apply {
            id = "rv-more"; userId = user.id; categoryKey = key; createdAt = 1_700_000_000_000L
            changes.add(StandInServer.map("change", "rated", "rating", 5.0, "review", "spotless"))
        }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // A view-more tap on this handler starts the reviews page for the given key; the page is
        // then launched from the intent the host captured.
        DiscoveryItemsClickHandlerImpl(host, host, object : HomeScreenTrackingConfig {
            override val screenVersion = ""
            override val blockViewTrigger = AnalyticsTrigger.LuminosityBlockViewed
            override val blockClickTrigger = AnalyticsTrigger.LuminosityBlockClicked
            override val sourceScreenName = "luminosity"
        }, key).onReviewsViewMoreItemClick(View(host))
        val page = Robolectric.buildActivity(LuminosityReviewsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val reviews = page.findViewById<RecyclerView>(ViewIds.rv_reviews_activity).adapter as ReviewsAdapter
        waitFor { reviews.currentList?.any { it?.text == "spotless" } == true }
        assertTrue(reviews.currentList!!.any { it?.text == "spotless" })

        // loaded: the last review shows (no status row over it); a running load (a pull, the next page) adds the
        // spinner row after the reviews and keeps the pull's spinner
        val source = ViewModelProvider(page).get(ReviewsViewModel::class.java).dataFactory.sourceLiveData.value!!
        waitFor { reviews.networkState == NetworkState.success() }
        // Once the state is success, the last position is a review row, not a status row.
        assertEquals(LayoutRes2.luminosity_review_item_list, reviews.getItemViewType(reviews.currentList!!.size - 1))
        val refresh = page.findViewById<SwipeRefreshLayout>(ViewIds.refresh_reviews).apply { isRefreshing = true }
        // Setting afterState to running adds exactly one row, the spinner, to the adapter's count,
        // while the pull-to-refresh spinner set above stays on.
        source.afterState.value = NetworkState.running()
        assertEquals(reviews.currentList!!.size + 1, reviews.itemCount)
        assertTrue(refresh.isRefreshing)
    }

    /** The request holds the page's load only weakly: a collection while the first page is on its way loses no reviews. */
    @Test
    fun aCollectionWhileThePageLoadsLosesNoReviews() {
        val st = server.store
        val user = st.newUser("+91", "9000000125")
        st.bookings["rv-gc"] = Store.Booking().apply {
            // The category key here is a literal, not taken from the catalog; the view model below
            // asks for the same key.
            id = "rv-gc"; userId = user.id; categoryKey = "plumbers"; createdAt = 1_700_000_000_000L
            changes.add(StandInServer.map("change", "rated", "rating", 5.0, "review", "kept"))
        }
        val model = ReviewsViewModel(AllReviewsActivityModel("plumbers", ArrayList()))
        var list: PagedList<ReviewData>? = null
        model.reviews.observeForever { list = it }
        // the answer reaches the page only when the main looper idles, each time after a collection
        waitFor { System.gc(); !list.isNullOrEmpty() }
        // The review reaches the list even though System.gc() ran before every poll.
        assertTrue(list!!.any { it?.text == "kept" })
    }

    @Test
    fun failedFirstPageReportsTheErrorAndKeepsARetry() {
        // A key that matches no category makes the first page's request fail.
        val model = ReviewsViewModel(AllReviewsActivityModel("no_such_category", ArrayList()))
        // The empty observer only keeps the reviews LiveData active, so the first load starts.
        model.reviews.observeForever { }
        var status: NetworkStatus? = null
        model.networkState.observeForever { status = it.status }
        waitFor { status == NetworkStatus.FAILED }
        assertEquals(NetworkStatus.FAILED, status)
        // After the failure the data source still holds a non-null pendingRetry.
        assertNotNull(model.dataFactory.sourceLiveData.value!!.pendingRetry)
    }
}
