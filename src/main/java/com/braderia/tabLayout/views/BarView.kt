/*
 * Keeps a bar of tab views in step with a BarViewModel. bind stores the view model and properties,
 * builds a TabAdapter and registers forever observers on the tabs, active tab and loader LiveData,
 * and unbind removes them. Changes to the tab list and to the active tab both end in refreshTabs,
 * which places one adapter view per tab at its child index, sends clicks to onTabSelect and
 * reports tabs back through onTabLoad and onTabsUpdated. A missing adapter, view model or tab view
 * is logged, not thrown.
 */
package com.braderia.tabLayout.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.welbevia.plugins.type.LoggerPlugin
import com.welbevia.reactnative.core.UcReactApplication
import com.braderia.tabLayout.models.TabItem
import com.braderia.tabLayout.models.TabLayoutException
import com.braderia.tabLayout.models.TabLayoutProperties
import com.braderia.tabLayout.viewmodels.BarViewModel

class BarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val loggerPluginLazy: Lazy<LoggerPlugin> =
        lazy { UcReactApplication.getInstance().loggerPlugin }
    private var tabAdapter: TabAdapter? = null
    private var properties: TabLayoutProperties? = null
    private var viewModel: BarViewModel? = null

    /**
     * Each observer is kept so that unbind can remove the same instance. observeForever
     * registrations follow no lifecycle and stay active until they are removed.
     */
    private var tabsObserver: Observer<List<TabItem>>? = null
    private var activeTabObserver: Observer<TabItem>? = null
    private var loadingObserver: Observer<Boolean>? = null

    fun unbind() {
        tabAdapter = null
        properties = null
        // The observers are detached before the fields below are nulled, because nulling first
        // would lose the only references to them.
        viewModel?.let { vm ->
            tabsObserver?.let { vm.tabs.removeObserver(it) }
            activeTabObserver?.let { vm.activeTab.removeObserver(it) }
            loadingObserver?.let { vm.isLoaderVisible.removeObserver(it) }
        }
        tabsObserver = null
        activeTabObserver = null
        loadingObserver = null
        viewModel = null
    }

    /**
     * The fields are set before observing because observeForever delivers a value the LiveData
     * already holds right away, and that value can reach refreshTabs during this call.
     */
    fun bind(vm: BarViewModel, props: TabLayoutProperties) {
        viewModel = vm
        properties = props
        tabAdapter = TabAdapter(context, props)

        val tabsObs = Observer<List<TabItem>> { tabs -> onTabsChanged(tabs) }
        tabsObserver = tabsObs
        vm.tabs.observeForever(tabsObs)

        val activeObs = Observer<TabItem> { active -> onActiveTabChanged(active) }
        activeTabObserver = activeObs
        vm.activeTab.observeForever(activeObs)

        val loadingObs = Observer<Boolean> { loading -> onLoadingStateChanged(loading) }
        loadingObserver = loadingObs
        vm.isLoaderVisible.observeForever(loadingObs)
    }

    /**
     * Logs a ClassNotInitializedException with the caller's description as source and this view as
     * origin. logViewModelNotFound does the same with its own message.
     */
    private fun logTabAdapterNotFound(msg: String) {
        val exception = Exception("TabAdapter not found")
        val tabLayoutException = TabLayoutException.ClassNotInitializedException(
            source = msg,
            exception = exception,
        )
        loggerPluginLazy.value.logEvent(this, tabLayoutException.toLoggerData())
    }

    private fun logViewModelNotFound(msg: String) {
        val exception = Exception("viewModel not found")
        val tabLayoutException = TabLayoutException.ClassNotInitializedException(
            source = msg,
            exception = exception,
        )
        loggerPluginLazy.value.logEvent(this, tabLayoutException.toLoggerData())
    }

    /**
     * Acts only when the view model already holds a non-empty tab list. Otherwise the new active
     * tab is ignored.
     */
    private fun onActiveTabChanged(tabItem: TabItem) {
        viewModel?.tabs?.value?.let { tabs ->
            if (tabs.isNotEmpty()) {
                refreshTabs(tabs, tabItem)
            }
        }
    }

    private fun onLoadingStateChanged(isLoaderVisible: Boolean) {
        isFocusable = !isLoaderVisible
        isClickable = !isLoaderVisible
    }

    /**
     * A null active tab is passed on, and refreshTabs then treats the first tab as active.
     */
    private fun onTabsChanged(tabs: List<TabItem>) {
        if (tabs.isNotEmpty()) {
            refreshTabs(tabs, viewModel?.activeTab?.value)
        }
    }

    /**
     * Callers pass only non-empty lists, so the list[0] fallback always has an element. For
     * example, with tabs [A, B, C] and no active tab, A goes to the adapter as the active tab.
     * onTabsUpdated runs on every call, even when there is no adapter.
     */
    private fun refreshTabs(list: List<TabItem>, activeTab: TabItem?) {
        val adapter = tabAdapter
        if (adapter != null) {
            adapter.refreshList(list, activeTab ?: list[0]) {
                // Bind the adapter's views to children by index
                val supportedTabs = list.size
                for (tabIndex in 0 until supportedTabs) {
                    val tabItem = list[tabIndex]
                    val localAdapter = adapter
                    val tabView = localAdapter.getView(tabIndex)
                    if (tabView != null) {
                        // Replace existing child at the same index to ensure consistent ordering
                        val oldChild = this.getChildAt(tabIndex)
                        // Replacing in place keeps the child count the same where a child already
                        // exists and appends past the end. For example, three tabs over five old
                        // children leave five children after the loop.
                        if (oldChild != null) {
                            this.removeView(oldChild)
                        }
                        this.addView(tabView, tabIndex)
                        // viewModel is read at click time, not at bind time, so a click after
                        // unbind is logged instead of selecting a tab.
                        tabView.setOnClickListener {
                            if (viewModel != null) {
                                viewModel!!.onTabSelect(tabItem)
                            } else {
                                logViewModelNotFound("BarView.refreshTabs($list, $activeTab)")
                            }
                        }
                        if (viewModel != null) {
                            viewModel!!.onTabLoad(tabItem)
                        } else {
                            logViewModelNotFound("BarView.refreshTabs($list, $activeTab)")
                        }
                    } else {
                        // When there is no view for this index, the failure is logged with the
                        // adapter as origin and the refresh restarts with the same arguments. This
                        // pass then stops, skipping the later indices, the trimming and the
                        // weightSum update.
                        val exception =
                            Exception("TabAdapter could not create view for index=$tabIndex")
                        val tabLayoutException = TabLayoutException.TabNotCreatedException(
                            source = "BarView.refreshTabs($list, $activeTab)",
                            exception = exception,
                        )
                        loggerPluginLazy.value.logEvent(localAdapter, tabLayoutException.toLoggerData())
                        refreshTabs(list, activeTab)
                        return@refreshList
                    }
                }
                // Remove extra children if previously more tabs were displayed
                val currentCount = childCount
                // This always removes at index supportedTabs because the later children shift down
                // after each removal. In the example above, 5 − 3 = 2 removals are made. A
                // negative count repeats zero times.
                repeat(currentCount - supportedTabs) {
                    val extraChild = this.getChildAt(supportedTabs)
                    if (extraChild != null) {
                        this.removeView(extraChild)
                    }
                }
                // Ensure weightSum reflects current child count for proportional widths
                weightSum = childCount.toFloat()
            }
        } else {
            logTabAdapterNotFound("BarView.refreshTabs($list, $activeTab)")
        }

        if (viewModel != null) {
            viewModel?.onTabsUpdated(list)
        } else {
            logViewModelNotFound("BarView.refreshTabs($list, $activeTab).onTabsUpdated")
        }
    }

}
