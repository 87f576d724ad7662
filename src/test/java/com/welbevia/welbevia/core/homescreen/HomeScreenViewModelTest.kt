/*
 * Drives HomeScreenViewModel against StandInServer's shared store over the real PostOfficeClient
 * and checks the states its LiveData fields reach. Before each test the client is set up again
 * with a handler that passes parsed responses, or a simple error model, straight to the request's
 * callback. Each test calls a loading method, polls the main looper until the state leaves Loading
 * or reaches Success, and compares the result with what the store holds.
 */
package com.welbevia.welbevia.core.homescreen

import android.os.Looper
import backendstub.StandInServer
import com.welbevia.postoffice.client.PostOfficeClient
import com.welbevia.postoffice.client.Request2
import com.welbevia.postoffice.client.RequestWatcher
import com.welbevia.postoffice.client.ResponseCallback
import com.welbevia.postoffice.client.ResponseErrorModel
import com.welbevia.postoffice.client.ResponseHandler
import com.welbevia.welbevia.core.homescreen.postoffice.request.PreRequestPendingCartState
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.utils.PrefsUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The native home feed's view model: the feed's templates, and a pending cart picked up from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenViewModelTest {
    /**
     * The store here supplies both the expected values and the test's own user, session and cart.
     */
    private val server = StandInServer.shared()

    @Before
    fun postOffice() {
        // Clears PostOfficeClient's private static instance field by reflection (a null receiver
        // reaches a static field), so the init call below starts from no client.
        PostOfficeClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        PostOfficeClient.init(RuntimeEnvironment.getApplication(), object : ResponseHandler {
            // UcResponseHandler starts a Firebase trace, and Firebase is not on the class path
            override fun <T> handleSuccess(identifier: String, response: String?, request: Request2<T>, responseCallback: ResponseCallback<T>) =
                responseCallback.onSuccess(request.parseResponse(response))
            // A failure becomes an error model whose message is "error" followed by the code and
            // whose detail is the raw response body.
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
     * Polls until done() holds or 60 seconds pass; on timeout it returns quietly and the assertion
     * after it reports the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            // Idling runs every task already posted to the main looper, which lets callbacks
            // posted there run; the short sleep gives the network thread time between rounds.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun homeFeedBuildsItsItemsAndCategories() {
        val model = HomeScreenViewModel(LocationUtilImpl)
        model.getHomeScreenData()
        // The state is Loading straight after the call, so the answer only arrives later, through
        // the looper.
        assertEquals(TemplatesState.Loading, model.homescreenNetworkStatus.value)
        waitFor { model.homescreenNetworkStatus.value is TemplatesState.Success }
        assertTrue((model.homescreenNetworkStatus.value as TemplatesState.Success).templates.isNotEmpty())
        // Every catalog category should end up in categoriesHashMap; a dropped or merged category
        // would change the count.
        assertEquals(server.store.catalog.categories.size, model.categoriesHashMap!!.size)
    }

    @Test
    fun pendingCartNamesItsCategoryAndAnEmptyCartIsAnError() {
        val st = server.store
        // A new user with its own session, so the first request sees an empty cart.
        val user = st.newUser("+91", "9000000417")
        // The session token is stored under the "token" preference so the request is made as this
        // user.
        PrefsUtil.putString("token", st.openSession(user, null))
        val model = HomeScreenViewModel(LocationUtilImpl)
        model.getPreRequestIdForPendingCart("none")
        waitFor { model.preRequestPendingCartNetworkStatus.value !is PreRequestPendingCartState.Loading }
        // With nothing in the cart, the state settles on Error rather than on a SUCCESS with empty
        // fields.
        assertEquals(PreRequestPendingCartState.Error, model.preRequestPendingCartNetworkStatus.value)

        val category = st.catalog.categories.values.first()
        // Puts one unit of the category's first pack in the cart, keyed by the pack id.
        user.cart[category.packs[0].id] = 1
        model.getPreRequestIdForPendingCart("none")
        waitFor { model.preRequestPendingCartNetworkStatus.value !is PreRequestPendingCartState.Loading }
        // The expected id is "cart_" joined to the user id, followed by the key and name of the
        // category that the pack belongs to.
        assertEquals(PreRequestPendingCartState.SUCCESS("cart_" + user.id, category.key, category.name),
            model.preRequestPendingCartNetworkStatus.value)
    }
}
