/*
 * Runs the search screen: a list of discovery items fed by SearchViewModel, a debounced search
 * bar, a recent-searches row and sticky section tabs. onCreate wires up the list and the search
 * bar, loads recent searches on a background coroutine and requests a search with an empty query.
 * Each Success state stores its items in searchItems and submits them to the adapter. When the
 * query is empty and recents exist, the recent-searches row goes at position 0 and every
 * flatItemIndex shifts up by one. The tabs manager is then rebuilt from the first tabs item.
 * searchItems and tabsManager are shared with StickyHeaderScrollListener, and any adapter data
 * change scrolls the list back to position 0.
 */
package com.welbevia.welbevia.core.search_v2

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.customer.analytics.events.AnalyticsHandler
import app.customer.analytics.events.AnalyticsProps
import app.customer.analytics.events.EventLogger
import app.customer.analytics.events.EventPageHolder
import app.customer.analytics.tracking.screen.ScreenTracker
import com.welbevia.welbevia.core.R
import app.customer.modules.core.discovery.DefaultDiscoveryItemFactory
import app.customer.modules.core.discovery.DiscoveryAnalyticsListener
import app.customer.modules.core.discovery.DiscoveryItemFactory
import app.customer.modules.core.discovery.TabSelectionListener
import com.welbevia.welbevia.core.homescreen.models.HomeScreenListItem as DiscoveryItem
import app.customer.modules.core.discovery.ui.items.RecentSearchesViewItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.TabsItem as TabsViewItem
import app.customer.modules.core.search.RecentSearchListener
import app.customer.modules.core.search.SearchTab
import app.customer.modules.core.search.SearchViewModel
import com.welbevia.welbevia.ucshared.base.UcBaseActivity
import app.customer.modules.shared.session.user.UserSession
import app.customer.modules.shared.storage.recents.search.MRSuggestionSearchItem
import app.customer.modules.shared.storage.recents.search.RecentSearchRepository
import app.customer.modules.shared.tracing.PageTracer
import com.welbevia.welbevia.ucshared.utils.observeDebounceTextChange
import app.customer.modules.shared.utils.device.DeviceInfo
import app.injection.android.activity.ActivityInjector
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger as AnalyticsTriggers
import com.welbevia.analytics_client.ucanalytics.EventPages
import com.welbevia.welbevia.core.homescreen.adapters.DiscoveryBaseItemsAdapter
import com.welbevia.welbevia.ucshared.common.PageTraceInfo
import com.welbevia.welbevia.ucshared.extras.TrackingData
import com.welbevia.welbevia.widgetstore.IconTextView
import com.welbevia.welbevia.widgetstore.UcAlertDialog
import com.welbevia.welbevia.widgetstore.UcLinearLayoutManager
import com.welbevia.welbevia.widgetstore.uc_font.UCEditText
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchV2Activity : UcBaseActivity(), DiscoveryAnalyticsListener, RecentSearchListener, TabSelectionListener {

    /**
     * Created on first use and scoped to this activity through ViewModelProvider.
     */
    private val viewModel: SearchViewModel by lazy {
        ViewModelProvider(this).get(SearchViewModel::class.java)
    }

    /**
     * The activity is passed for every argument, including tabSelectionListener, so tab clicks
     * from built items come back to onTabClicked.
     */
    private val itemFactory: DiscoveryItemFactory by lazy {
        DefaultDiscoveryItemFactory(this, this, this, tabSelectionListener = this)
    }

    // Scrolls the selected item to the top of the list
    private val topScroller by lazy {
        object : LinearSmoothScroller(this) {
            /**
             * SNAP_TO_START makes the smooth scroll finish with the target item aligned to the top
             * edge of the list.
             */
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }
    }

    /**
     * Assigned in setupRecyclerView; the !! uses elsewhere depend on that having run, which
     * onCreate ensures by calling it before setupSearchBar.
     */
    private var adapter: DiscoveryBaseItemsAdapter? = null
    /**
     * First read in onCreate after ActivityInjector.inject, by loadRecentSearchItems and the
     * initial search; reading it before it is assigned throws.
     */
    lateinit var cityKey: String
    /**
     * Event value from the latest Success state's page-load tracking data, empty until then; sent
     * as search_id with the results-viewed and dismiss events.
     */
    private var searchId: String = ""
    /**
     * Written from a background coroutine in loadRecentSearchItems and read on the main thread
     * when a result arrives, where it decides whether the recent-searches row is prepended.
     */
    private var recentSearches: List<MRSuggestionSearchItem> = emptyList()
    /**
     * Null until a result contains a tabs item; kept across later results that have none, and read
     * by StickyHeaderScrollListener.
     */
    internal var tabsManager: SearchV2TabsManager? = null
    /**
     * Latest result items without the recent-searches row; their flatItemIndex values are mutated
     * in place to match adapter positions while that row is shown.
     */
    internal var searchItems: List<DiscoveryItem> = emptyList()

    override fun pageName() = "Search"

    override fun viewedTrigger(): AnalyticsTriggers {
        return AnalyticsTriggers.SearchBlockItemViewed
    }

    override fun clickedTrigger(): AnalyticsTriggers {
        return AnalyticsTriggers.SearchResultClicked
    }

    override fun pageSubCategory(): String = ""

    /**
     * After confirmation, clears stored and in-memory recents and resubmits searchItems with each
     * flatItemIndex lowered by one, undoing the shift made when the row was prepended.
     */
    override fun onClearRecentSearchesClicked() {
        UcAlertDialog.showDialogWithButtons(this,
            object : UcAlertDialog.UcDialogReceiver() {
                override fun positiveClicked() {
                    super.positiveClicked()
                    RecentSearchRepository.clearAll()
                    recentSearches = emptyList()
                    adapter!!.submitList(decrementPositions(searchItems))
                }
            },
            getString(R.string.are_you_sure_recent_search),
            getString(R.string.clear_recent_searches),
            true,
            getString(R.string.clear_all),
            null,
            true)
    }

    /**
     * Looks up the item whose id matches and smooth-scrolls it to the top of the list; an unknown
     * id does nothing. When the results contain a tabs item, a one-shot ScrollToTopListener also
     * backs the list off by 120 pixels once that scroll settles.
     */
    override fun onTabClicked(id: String) {
        searchItems.firstOrNull { id == it.id }?.flatItemIndex?.let {
            topScroller.targetPosition = it
            findViewById<RecyclerView>(R.id.list_search)
                .layoutManager?.startSmoothScroll(topScroller)

            findRecentItem()?.let {
                findViewById<RecyclerView>(R.id.list_search)
                    .addOnScrollListener(ScrollToTopListener())
            }
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Logged after super.onBackPressed, carrying the searchId of the last successful result,
        // or empty if none arrived.
        EventLogger.log(
            AnalyticsTriggers.DismissedSearchClicked,
            AnalyticsProps.create().put("search_id", searchId)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The event page is set and the INIT trace started before super.onCreate, so the trace
        // covers base setup, layout inflation and injection.
        EventPageHolder.setPage(EventPages.SEARCH)
        PageTracer.startTrace(PageTraceInfo.INIT)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_v2)
        ActivityInjector.inject(this)
        // setupRecyclerView must come first because setupSearchBar dereferences the adapter it
        // creates.
        setupRecyclerView()
        setupSearchBar()
        PageTracer.endTrace(PageTraceInfo.INIT)
        // Recent searches load in the background while the empty-query search fills the initial
        // list.
        loadRecentSearchItems()
        viewModel.search("", cityKey)

        AnalyticsHandler.logEvent(AnalyticsTriggers.ViewedSearchViewed)
        // Logs a shortcut click only when the intent carries a shortcut_key extra; the extra's
        // value itself is not sent.
        trackShortcutClick(intent.getStringExtra("shortcut_key"))
    }

    override fun onResume() {
        super.onResume()

        ScreenTracker.setScreen("search")
    }

    private fun trackShortcutClick(shortcut: String?) {
        shortcut?.let {
            AnalyticsHandler.logEventWithProps(AnalyticsTriggers.AppShortcutClicked, AnalyticsProps().putPage("search")
                .putCityKey(cityKey)
                .putCategoryKey("NA"))
        }
    }

    private fun trackSearchPageLoaded(trackingData: TrackingData?) {
        // Falls back to an empty event value when the tracking data or its page-load part is
        // missing.
        val eventValue = trackingData?.pageLoad?.eventValue ?: ""
        AnalyticsHandler.logEventWithProps(
            AnalyticsTriggers.SearchPageLoaded,
            AnalyticsProps.create()
                .putDeviceId(DeviceInfo.deviceId())
                .putUserId(UserSession.userId())
                .putEventValue(eventValue)
        )
        // Reads searchId, which the Success handler assigns just before calling this method.
        EventLogger.log(
            AnalyticsTriggers.ViewedSearchResultsViewed,
            AnalyticsProps.create().put("search_id", searchId)
        )
    }

    private fun setupSearchBar() {
        val searchBar = findViewById<UCEditText>(R.id.search_bar)
        // Each debounced text change shows the clear icon only for non-empty text and reruns the
        // search for the current city.
        searchBar.observeDebounceTextChange {
            findViewById<IconTextView>(R.id.toolbar_search_clear).visibility = if (TextUtils.isEmpty(it)) View.GONE else View.VISIBLE
            viewModel.search(it, cityKey)
        }

        findViewById<IconTextView>(R.id.toolbar_search_clear).setOnClickListener {
            searchBar.setText(null)
        }

        viewModel.searchState.observe(this, Observer {
            // Empties the sticky container for every state, including Loading and Error, before
            // handling it.
            findViewById<FrameLayout>(R.id.sticky_container).removeAllViews()
            when (it) {
                is SearchViewModel.State.Success -> {
                    PageTracer.endTrace(PageTraceInfo.TRANSFORM)
                    if(!TextUtils.isEmpty(it.headerTitle)) {
                        findViewById<LinearLayout>(R.id.predicted_search_container).visibility = View.VISIBLE
                        findViewById<UCTextView>(R.id.predicted_search).text = it.headerTitle
                    } else {
                        findViewById<LinearLayout>(R.id.predicted_search_container).visibility = View.GONE
                    }
                    // Assigned before the submit, because buildTabsManager and
                    // findRecentHeaderPosition both read it.
                    searchItems = it.searchItems
                    // Opened here and closed by PageBindCallback when the layout manager reports
                    // the page bound.
                    PageTracer.startTrace(PageTraceInfo.BIND)
                    // Only an empty query shows recents, and null text counts as non-empty here.
                    // Example: with recents present, an item at flatItemIndex 3 becomes 4 because
                    // the recent-searches row takes position 0.
                    if (searchBar.text?.length == 0) {
                        adapter!!.submitList(
                            ArrayList<DiscoveryItem>().apply {
                                if (recentSearches.isNotEmpty()) {
                                    add(RecentSearchesViewItem(recentSearches))
                                    addAll(incrementPositions(searchItems))
                                } else {
                                    addAll(searchItems)
                                }
                            }
                        )
                    } else {
                        adapter!!.submitList(searchItems)
                    }
                    buildTabsManager()
                    // Assigned before trackSearchPageLoaded, which sends it as search_id.
                    searchId = it.trackingData?.pageLoad?.eventValue ?: ""
                    trackSearchPageLoaded(it.trackingData)
                }
                is SearchViewModel.State.Error -> {
                    // The list keeps whatever was submitted last.
                    Toast.makeText(this, R.string.error_search_items, Toast.LENGTH_SHORT).show()
                }
                is SearchViewModel.State.Loading -> {
                }
            }
        })

        // Registered once, so the observer scrolls to the top on every data change of this
        // adapter.
        observeAdapterChanges(adapter!!)
    }

    private fun loadRecentSearchItems() {
        // The repository read runs on Dispatchers.Default; only the adapter submit is switched
        // back to the main thread.
        GlobalScope.launch(Dispatchers.Default) {
            recentSearches = RecentSearchRepository.getRecentSearches(cityKey)

            withContext(Dispatchers.Main) {
                if (recentSearches.isNotEmpty()) {
                    // Submits a list holding only the recent-searches row; nothing is submitted
                    // when there are no recents.
                    adapter!!.submitList(listOf(RecentSearchesViewItem(recentSearches)))
                }
            }
        }
    }

    private fun observeAdapterChanges(adapter: DiscoveryBaseItemsAdapter) {
        // All six callbacks scroll to position 0, so each new list starts from the top. They cover
        // full changes, range changes with and without a payload, inserts, moves and removals.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                findViewById<RecyclerView>(R.id.list_search).scrollToPosition(0)
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                findViewById<RecyclerView>(R.id.list_search).scrollToPosition(0)
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                findViewById<RecyclerView>(R.id.list_search).scrollToPosition(0)
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                findViewById<RecyclerView>(R.id.list_search).scrollToPosition(0)
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                findViewById<RecyclerView>(R.id.list_search).scrollToPosition(0)
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                findViewById<RecyclerView>(R.id.list_search).scrollToPosition(0)
            }
        })
    }

    private fun buildTabsManager() {
        // With no tabs item the method returns early, leaving any previous tabsManager in place.
        val firstTab = findRecentItem() ?: return
        val frameLayout = findViewById<FrameLayout>(R.id.sticky_container)

        // Each body item becomes a SearchTab; a null id or title throws at the !!.
        val tabs = firstTab.bodyData.bodyDataItems.map {
            SearchTab(
                it.id!!,
                it.title!!,
                it.trackingData,
                it.analytics
            )
        }
        // A new manager is built over the sticky container on each result that has tabs.
        tabsManager = SearchV2TabsManager(frameLayout, tabs, itemFactory)
    }

    // Shifts item positions back by one once the recent searches row is gone
    private fun decrementPositions(items: List<DiscoveryItem>): List<DiscoveryItem> {
        // Mutates the items in place and returns the same list, so searchItems keeps the lowered
        // values; for example 4 becomes 3.
        items.forEach { it.flatItemIndex = it.flatItemIndex - 1 }
        return items
    }

    // Shifts item positions by one to make room for the recent searches row
    private fun incrementPositions(items: List<DiscoveryItem>): List<DiscoveryItem> {
        // Also in place: the returned list is searchItems itself, now holding the raised values.
        items.forEach { it.flatItemIndex = it.flatItemIndex + 1 }
        return items
    }

    /**
     * First TabsViewItem in the current results, or null; it supplies the tab list and gates the
     * extra scroll in onTabClicked.
     */
    private fun findRecentItem() =
        searchItems.filterIsInstance<TabsViewItem>().firstOrNull()

    /**
     * Position of the first SearchTabs item, or -1 when none exists, which
     * StickyHeaderScrollListener treats as no header.
     */
    internal fun findRecentHeaderPosition() =
        searchItems.firstOrNull { it is DiscoveryItem.SearchTabs }?.flatItemIndex ?: -1

    @SuppressLint("ClickableViewAccessibility")
    private fun setupRecyclerView() {
        setToolbar(findViewById<Toolbar>(R.id.toolbar))
        val view = findViewById<RecyclerView>(R.id.list_search)

        // PageBindCallback is handed to the layout manager, which notifies it so the BIND trace
        // can end.
        view.layoutManager = UcLinearLayoutManager(this, PageBindCallback())

        adapter = DiscoveryBaseItemsAdapter(itemFactory)
        view.adapter = adapter

        // Hides the soft keyboard on any touch of the list; returning false leaves the touch
        // unconsumed so scrolling still works.
        view.setOnTouchListener { v, _ ->
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(v.windowToken, 0)
            false
        }
        // Passes the activity so the listener can read searchItems, tabsManager and the sticky
        // container.
        view.addOnScrollListener(StickyHeaderScrollListener(view, this))
    }

    companion object {
        val SHORTCUT_TAG = "shortcut"
    }
}
