/*
 * Runs SearchV2Activity and SearchViewModel for a city against StandInServer's catalog. The tests
 * check which rows come back for an empty query, a query that matches nothing, a query replaced
 * while running, and stored recent searches. activity.searchItems holds the result rows, and the
 * adapter can hold extra rows placed ahead of them, so adapter positions are offset by the
 * difference. The rows and waitFor helpers move the main looper forward in 50 ms steps until a
 * condition holds or 60 seconds pass.
 */
package com.welbevia.welbevia.core.search_v2

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.customer.modules.core.search.SearchViewModel
import backendstub.StandInServer
import com.welbevia.reactnative.ReactTestHost
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.core.homescreen.models.HomeScreenListItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.SearchItem
import com.welbevia.welbevia.ucshared.RecordingInteractionListener
import com.welbevia.welbevia.ucshared.extras.TapAction
import com.welbevia.welbevia.ucshared.models.persistance.search_v2.SearchEntity
import com.welbevia.welbevia.ucshared.models.persistance.search_v2.SearchRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The search screen: an empty query lists every category the stand-in serves; a query matching none shows the zero-result row. */
@RunWith(RobolectricTestRunner::class)
class SearchV2ActivityTest {
    private val server = StandInServer.shared()

    @Before
    fun setUp() {
        // Registers RecordingInteractionListener and initializes ReactTestHost.context before each
        // test.
        RecordingInteractionListener.register()
        ReactTestHost.context
    }

    /**
     * Returns searchItems once until holds; on timeout it returns whatever is there, and the
     * assertions judge it.
     */
    private fun rows(activity: SearchV2Activity, until: (List<HomeScreenListItem>) -> Boolean): List<HomeScreenListItem> {
        val end = System.currentTimeMillis() + 60_000
        while (!until(activity.searchItems) && System.currentTimeMillis() < end) {
            // idleFor also moves the looper's clock forward, so delayed work such as handling of
            // typed text gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10)
        }
        return activity.searchItems
    }

    @Test
    fun anEmptyQueryListsTheCategoriesAndAnUnknownOneShowsNoResults() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchV2Activity::class.java).putExtra("cityKey", "bangalore")
        val activity = Robolectric.buildActivity(SearchV2Activity::class.java, intent).setup().get()
        val all = rows(activity) { it.isNotEmpty() }
        // Every catalog category appears as a search item titled with its name, in the order of
        // the catalog's values.
        assertEquals(server.store.catalog.categories.values.map { it.name }, all.filterIsInstance<SearchItem>().map { it.bodyDataItem.title })
        // Uses >= because the adapter can hold rows beside the results.
        assertTrue(activity.findViewById<RecyclerView>(R.id.list_search).adapter!!.itemCount >= all.size)

        activity.findViewById<EditText>(R.id.search_bar).setText("zzzz")
        // Waits until the first row is the zero-result row, since rows from the empty query stay
        // in place until the new answer arrives.
        val none = rows(activity) { it.firstOrNull() is HomeScreenListItem.SearchZeroResult }
        assertTrue(none.none { it is SearchItem })
        assertTrue(none[0] is HomeScreenListItem.SearchZeroResult)
    }

    @Test
    fun aResultOpensItsCategory() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchV2Activity::class.java).putExtra("cityKey", "bangalore")
        val activity = Robolectric.buildActivity(SearchV2Activity::class.java, intent).setup().get()
        // The first catalog key, which matches the first search item because the rows follow the
        // catalog's order.
        val key = server.store.catalog.categories.keys.first()
        val index = rows(activity) { it.isNotEmpty() }.indexOfFirst { it is SearchItem }
        val list = activity.findViewById<RecyclerView>(R.id.list_search)
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        // Adapter position is the number of rows ahead of the results plus the index in
        // searchItems; for example, with 2 extra rows and index 0 the position is 2.
        list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - activity.searchItems.size + index)!!.itemView.performClick()
        // the category's request journey opens (every city/category pair goes straight to it)
        assertTrue(shadowOf(activity).nextStartedActivity.extras.toString().contains("categoryKey=$key"))
    }

    @Test
    fun theSearchShortcutOpensSearchOverTheHome() {
        // Takes the ShortcutManager from the application, and updateShortcuts adds the dynamic
        // shortcuts to it.
        val manager = RuntimeEnvironment.getApplication().getSystemService(android.content.pm.ShortcutManager::class.java)
        com.welbevia.welbevia.core.shortcut.updateShortcuts(manager)
        // A shortcut carries a stack of intents, and the last one is the activity shown on top.
        val intents = manager.dynamicShortcuts.first { it.id == "search_category" }.intents
        assertEquals(SearchV2Activity::class.java.name, intents.last().component!!.className)
        // The shortcut's top intent carries SHORTCUT_TAG in its shortcut_key extra.
        assertEquals(SearchV2Activity.SHORTCUT_TAG, intents.last().getStringExtra("shortcut_key"))
    }

    @Test
    fun aQueryTypedWhileTheLastOneRunsShowsItsResultsWithoutAnError() {
        val model = SearchViewModel()
        val states = mutableListOf<SearchViewModel.State>()
        // observeForever records every state set, including intermediate ones, and needs no
        // lifecycle owner.
        model.searchState.observeForever { states += it }
        shadowOf(Looper.getMainLooper()).idle()
        model.search("", "bangalore")
        // the answer is handed over on the main looper, so the first search is still running when the next replaces it
        val end = System.currentTimeMillis() + 60_000
        // Sleeps until the main looper has work queued, that is until the first search's answer is
        // waiting to be handed over, so the second search starts before that delivery.
        while (shadowOf(Looper.getMainLooper()).isIdle && System.currentTimeMillis() < end) Thread.sleep(10)
        model.search("sal", "bangalore")
        waitFor { states.any { it is SearchViewModel.State.Success } }
        // No Error state appears anywhere in the history, so replacing the running search did not
        // show up as an error.
        assertTrue(states.none { it is SearchViewModel.State.Error })
        // The last Success holds only items whose lowercased titles contain sal, so the empty
        // query's answer did not land last.
        assertTrue((states.last() as SearchViewModel.State.Success).searchItems.filterIsInstance<SearchItem>().all { it.bodyDataItem.title!!.lowercase().contains("sal") })
    }

    /**
     * The same polling as rows, but for any condition.
     */
    private fun waitFor(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!cond() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10) }
    }

    @Test
    fun aStoredSearchLeadsTheEmptyQueryUntilCleared() {
        // runBlocking with join makes the delete and the insert finish before the screen opens.
        kotlinx.coroutines.runBlocking {
            // Empties the stored searches first, so earlier runs do not add rows.
            SearchRepository.deleteItems().join()
            // One stored recent search for the city key blr.
            SearchRepository.insertItem(SearchEntity(0, "blr", null, null, "Sofa cleaning", null, TapAction(null, null, null), null)).join()
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchV2Activity::class.java).putExtra("cityKey", "blr")
        val activity = Robolectric.buildActivity(SearchV2Activity::class.java, intent).setup().get()
        val adapter = activity.findViewById<RecyclerView>(R.id.list_search).adapter!!
        // Waits for both the results and the extra recent-search rows, since the adapter then
        // holds more rows than searchItems.
        waitFor { activity.searchItems.isNotEmpty() && adapter.itemCount > activity.searchItems.size }
        // The first adapter row uses the recent-searches layout, so stored searches come ahead of
        // the results.
        assertEquals(R.layout.search_v2_recent_search_items_layout, adapter.getItemViewType(0))

        // Clearing asks for confirmation in an alert dialog first.
        activity.onClearRecentSearchesClicked()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog is found under the UcAlertDialog tag, and the cast fails if a different
        // fragment holds it.
        val dialog = activity.supportFragmentManager.findFragmentByTag("UcAlertDialog") as com.welbevia.welbevia.widgetstore.UcAlertDialog
        dialog.alertDialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Once cleared, the adapter holds only the result rows.
        waitFor { adapter.itemCount == activity.searchItems.size }
        assertEquals(activity.searchItems.size, adapter.itemCount)
        // the stored searches are deleted on a background job
        waitFor { kotlinx.coroutines.runBlocking { SearchRepository.getItems("blr") }.isEmpty() }
        // Reads the store once more for the assertion, which fails if the wait above timed out.
        assertTrue(kotlinx.coroutines.runBlocking { SearchRepository.getItems("blr") }.isEmpty())
    }
}
