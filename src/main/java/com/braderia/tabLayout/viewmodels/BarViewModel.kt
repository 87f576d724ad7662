/*
 * Turns a shared tab model into LiveData for a tab bar and passes tab events on to a listener.
 * init stores the listener and subscribes forever to the provider's tab list and active index.
 * Each non-empty list is rebuilt into icon or Lottie items in setTabsFromModel, and each
 * non-negative index picks the active item in switchToTab. destroy needs the same provider to
 * remove those subscriptions. Problems such as an unknown index or a missing listener are logged
 * instead of thrown.
 */
package com.braderia.tabLayout.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.welbevia.plugins.type.LoggerPlugin
import com.welbevia.reactnative.core.UcReactApplication
import com.braderia.tabLayout.interfaces.TabModelListener
import com.braderia.tabLayout.interfaces.TabStateProvider
import com.braderia.tabLayout.models.TabConfig
import com.braderia.tabLayout.models.TabItem
import com.braderia.tabLayout.models.TabLayoutException
import com.braderia.tabLayout.models.TabType

class BarViewModel : ViewModel(), TabModelListener {

    private val _tabs = MutableLiveData<List<TabItem>>(emptyList())
    private val _activeTab = MutableLiveData<TabItem>()
    /**
     * Stored so that destroy can remove the exact instance; the getter below builds a new Observer
     * every time it is read.
     */
    private var tabObserver: Observer<List<TabConfig>>? = null
    private var activeTabObserver: Observer<Int>? = null
    private val _isLoaderVisible = MutableLiveData(false)

    /**
     * Stays null until init, and events that arrive before then are only logged.
     */
    private var callback: TabModelListener? = null

    private val loggerPlugin: LoggerPlugin by lazy {
        UcReactApplication.getInstance().loggerPlugin
    }

    val activeTab: LiveData<TabItem>
        get() = _activeTab

    val tabs: LiveData<List<TabItem>>
        get() = _tabs

    val isLoaderVisible: LiveData<Boolean>
        get() = _isLoaderVisible


    /**
     * An empty list is ignored, so the tabs already shown stay in place.
     */
    private val getTabObserver: Observer<List<TabConfig>>
        get() = Observer { tabConfigs ->
            if (tabConfigs.isNotEmpty()) {
                setTabsFromModel(tabConfigs)
            }
        }


    private val getActiveTabObserver: Observer<Int>
        get() = Observer { tabIndex ->
            if (tabIndex >= 0) {
                switchToTab(tabIndex = tabIndex)
            }
        }


    private fun logCallbackNotFound(source: String) {
        loggerPlugin.logEvent(
            this@BarViewModel,
            TabLayoutException.ClassNotInitializedException(
                source = source,
                exception = Exception("callback not set")
            ).toLoggerData()
        )
    }

    private fun setTabsFromModel(tabConfigs: List<TabConfig>) {
        // The loader stays visible until onTabsUpdated is called, which is the only place that
        // hides it.
        _isLoaderVisible.value = true
        val newTabs = tabConfigs.map {
            when (it.tabType) {
                TabType.DEFAULT -> TabItem.IconTabItem(
                    title = it.title,
                    badge = it.badge,
                    ordinal = it.ordinal,
                    key = it.key,
                    isDotVisible = it.isDotVisible,
                    tabType = TabType.DEFAULT,
                    icon = it.icon
                )

                TabType.LOTTIE -> TabItem.LottieTabItem(
                    title = it.title,
                    badge = it.badge,
                    ordinal = it.ordinal,
                    key = it.key,
                    isDotVisible = it.isDotVisible,
                    tabType = TabType.LOTTIE,
                    lottieAnimation = it.lottieAnimation ?: ""
                )
            }
        }
        val currentTabs = _tabs.value ?: emptyList()
        // Keep the existing instance when a tab at the same position is unchanged
        _tabs.value = newTabs.mapIndexed { index, tab ->
            currentTabs.getOrNull(index)?.takeIf { tab == it } ?: tab
        }
    }

    /**
     * Call destroy before calling init again, because init replaces the stored observers and
     * destroy removes only the stored ones.
     */
    fun init(callback: TabModelListener, observables: TabStateProvider) {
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
        // Clearing the observers makes a second destroy call do nothing.
        tabObserver = null
        activeTabObserver = null
    }

    private fun switchToTab(tabIndex: Int) {
        val tabsList = tabs.value
        // Example: with 3 tabs, index 3 fails because size 3 <= 3, and the event is logged. A null
        // or empty list is logged the same way.
        if (tabsList.isNullOrEmpty() || tabsList.size <= tabIndex) {
            loggerPlugin.logEvent(
                this,
                TabLayoutException.TabNotFoundException(
                    source = "BarViewModel.switchToTab($tabIndex)",
                    exception = Exception("Tab with tabIndex $tabIndex not found. Cannot switch")
                ).toLoggerData()
            )
        } else {
            // This assigns value directly, so it must run on the main thread.
            _activeTab.value = tabsList[tabIndex]
        }
    }

    fun onTabsUpdated(tabs: List<TabItem>) {
        _isLoaderVisible.value = false
    }

    override fun onTabLoad(loadedTab: TabItem) {
        // The three overrides behave the same way: each forwards to the listener if one is set,
        // and otherwise logs a ClassNotInitializedException that names the method.
        callback?.onTabLoad(loadedTab) ?: logCallbackNotFound("BarViewModel.onTabLoad")
    }

    override fun onTabSelect(selectedTab: TabItem) {
        callback?.onTabSelect(selectedTab) ?: logCallbackNotFound("BarViewModel.onTabSelect")
    }

    override fun onTabUpdate(updatedTab: TabItem) {
        callback?.onTabUpdate(updatedTab) ?: logCallbackNotFound("BarViewModel.onTabUpdate")
    }
}
