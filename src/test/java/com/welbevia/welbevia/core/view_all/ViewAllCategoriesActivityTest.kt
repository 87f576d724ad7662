/*
 * Clears any saved categories, registers RecordingInteractionListener and touches ReactTestHost.
 * It then reinstalls PostOfficeClient with a minimal response handler and a watcher whose
 * callbacks do nothing. The test starts ViewAllCategoriesActivity through NavigationUtil with
 * three category keys, and builds it from the intent captured on the host. It polls until the list
 * has rows, then checks the title, the row count and the first row's name against StandInServer's
 * catalog.
 */
package com.welbevia.welbevia.core.view_all

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backendstub.StandInServer
import com.welbevia.postoffice.client.PostOfficeClient
import com.welbevia.postoffice.client.Request2
import com.welbevia.postoffice.client.RequestWatcher
import com.welbevia.postoffice.client.ResponseCallback
import com.welbevia.postoffice.client.ResponseErrorModel
import com.welbevia.postoffice.client.ResponseHandler
import com.welbevia.reactnative.ReactTestHost
import com.welbevia.welbevia.core.CategoriesDataManager
import com.welbevia.welbevia.core.ViewIds
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.ucshared.RecordingInteractionListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** All categories: a template's category list opens the screen, which lists the tagged categories the stand-in serves. */
@RunWith(RobolectricTestRunner::class)
class ViewAllCategoriesActivityTest {
    private val server = StandInServer.shared()

    @Test
    fun listsTheTaggedCategoriesInTagOrderAndSkipsUnknownKeys() {
        CategoriesDataManager.saveCategories(emptyList()) // an earlier test's saved categories may still stand in this run
        // Runs anything the save posted to the main looper before the screen starts reading
        // categories.
        shadowOf(Looper.getMainLooper()).idle()
        RecordingInteractionListener.register()
        // The property is read only for its initialisation.
        ReactTestHost.context
        // Setting the private static instance field to null by reflection means no client left by
        // an earlier test is reused before init below.
        PostOfficeClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // UcResponseHandler starts a Firebase trace, and Firebase is not on the class path
        PostOfficeClient.init(RuntimeEnvironment.getApplication(), object : ResponseHandler {
            // A success body is parsed by the request's own parser and passed straight to the
            // caller's callback.
            override fun <T> handleSuccess(identifier: String, response: String?, request: Request2<T>, responseCallback: ResponseCallback<T>) =
                responseCallback.onSuccess(request.parseResponse(response))
            // An error becomes a model whose message is the code as text, for example "error 404",
            // with the raw body as detail.
            override fun <T> handleError(identifier: String, errorCode: Int, response: String?, request: Request2<T>, responseCallback: ResponseCallback<T>) =
                responseCallback.onError(object : ResponseErrorModel() { override var message = "error $errorCode"; override var detail: String? = response })
        }, object : RequestWatcher {
            // These watcher callbacks do nothing, because the test only checks what the screen
            // shows.
            override fun <T> onRequestStarted(request: Request2<T>) {}
            override fun <T> onRequestFailed(request: Request2<T>, errorDetails: String?, errorCode: Int) {}
            override fun <T> onRequestSucceeded(request: Request2<T>, response: String?) {}
        })
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Of the three keys, "no_such_category" has no category, so two rows are expected, in the
        // order given.
        NavigationUtil.startViewAllCategoriesActivity(host, listOf("plumbers", "no_such_category", "salon_women"), "Pick a service", "homescreen")
        val activity = Robolectric.buildActivity(ViewAllCategoriesActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        val list = activity.findViewById<RecyclerView>(ViewIds.rv_categories)
        val end = System.currentTimeMillis() + 60_000
        while ((list.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < end) {
            // idleFor advances the looper clock by 100 ms on each pass, so delayed posts run as
            // well as immediate ones.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(10)
        }
        assertEquals("Pick a service", activity.titleView.text.toString())
        // Three keys minus the one unknown key leaves 2.
        assertEquals(2, list.adapter!!.itemCount)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Position 0 is "plumbers", the first key passed, and its name comes from the same catalog
        // the server serves.
        assertEquals(server.store.catalog.category("plumbers").name,
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(ViewIds.home_screen_popup_grid_item_text).text.toString())
    }
}
