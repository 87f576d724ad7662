/*
 * Exposes pages and the active page as LiveData, fed by the same provider of tab lists and active
 * index that the tab bar uses. init subscribes forever to both streams. Each non-empty tab list
 * becomes PageItems built from title, ordinal, key and pageConfig, and unchanged instances are
 * reused. Each non-negative index selects the page at that position, and an index out of range is
 * logged. destroy must get the same provider to remove the subscriptions.
 */
package com.braderia.tabLayout.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.welbevia.plugins.type.LoggerPlugin
import com.welbevia.reactnative.core.UcReactApplication
import com.braderia.tabLayout.interfaces.TabLayoutMarker
import com.braderia.tabLayout.interfaces.TabStateProvider
import com.braderia.tabLayout.models.PageItem
import com.braderia.tabLayout.models.TabConfig
import com.braderia.tabLayout.models.TabLayoutException

class PageViewModel : ViewModel() {

    private val _pages = MutableLiveData<List<PageItem>>(emptyList())
    private val _activePage = MutableLiveData<PageItem>()
    /**
     * Stored so that destroy can remove the same instance; getTabObserver creates a new Observer
     * on every read.
     */
    private var tabObserver: Observer<List<TabConfig>>? = null
    private var activeTabObserver: Observer<Int>? = null
    private var callback: TabLayoutMarker? = null
    private val loggerPlugin: LoggerPlugin by lazy {
        UcReactApplication.getInstance().loggerPlugin
    }
    private val _isLoaderVisible = MutableLiveData(false)

    val activePage: LiveData<PageItem>
        get() = _activePage

    val pages: LiveData<List<PageItem>>
        get() = _pages

    val isLoaderVisible: LiveData<Boolean>
        get() = _isLoaderVisible

    /**
     * An empty list is ignored, so the current pages stay.
     */
    private val getTabObserver: Observer<List<TabConfig>>
        get() = Observer { tabConfigs ->
            if (tabConfigs.isNotEmpty()) {
                setTabsFromModel(tabConfigs)
            }
        }

    private fun setTabsFromModel(tabConfigs: List<TabConfig>) {
        // The loader stays visible until onPagesUpdated is called.
        _isLoaderVisible.value = true
        val newPages = tabConfigs.map {
            PageItem(
                title = it.title,
                ordinal = it.ordinal,
                key = it.key,
                pageConfig = it.pageConfig
            )
        }
        val currentPages = _pages.value ?: emptyList()
        // Keep the existing instance when a page at the same position is unchanged
        _pages.value = newPages.mapIndexed { index, page ->
            currentPages.getOrNull(index)?.takeIf { page == it } ?: page
        }
    }

    private val getActiveTabObserver: Observer<Int>
        get() = Observer { tabIndex ->
            if (tabIndex >= 0) {
                switchToPage(tabIndex = tabIndex)
            }
        }

    /**
     * Call destroy before init again, because init overwrites the stored observers and only those
     * can be removed later.
     */
    fun init(callback: TabLayoutMarker, observables: TabStateProvider) {
        this.callback = callback
        tabObserver = getTabObserver
        tabObserver?.let {
            observables.tabs.observeForever(it)
        }
        activeTabObserver = getActiveTabObserver
        activeTabObserver?.let {
            observables.activeTab.observeForever(it)
        }

    }

    fun destroy(observables: TabStateProvider) {
        tabObserver?.let {
            observables.tabs.removeObserver(it)
        }
        activeTabObserver?.let {
            observables.activeTab.removeObserver(it)
        }
        tabObserver = null
        activeTabObserver = null
    }

    private fun switchToPage(tabIndex: Int) {
        val tabsList = pages.value
        // Example: with 2 pages, index 2 fails because 2 <= 2, and it is logged as
        // TabNotFoundException. A null or empty list is logged too.
        if (tabsList.isNullOrEmpty() || tabsList.size <= tabIndex) {
            loggerPlugin.logEvent(
                this,
                TabLayoutException.TabNotFoundException(
                    source = "PageViewModel.switchToPage($tabIndex)",
                    exception = Exception("Page with tabIndex $tabIndex not found. Cannot switch")
                ).toLoggerData()
            )
        } else {
            // This assigns value directly, so it must run on the main thread.
            _activePage.value = tabsList[tabIndex]
        }
    }

    fun onPagesUpdated(pages: List<PageItem>) {
        // This is the only place that hides the loader shown by setTabsFromModel.
        _isLoaderVisible.value = false
    }
}
