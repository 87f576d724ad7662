/*
 * Holds the tab list, the selected tab and the loader flag as LiveData, and forwards page
 * lifecycle and tab events to a TabEventHandler registered through init. Tab events arrive as
 * TabItem values and are resolved to TabConfig entries by ordinal before being passed on. setTabs
 * replaces the list and keeps a landing tab and the selection consistent with it, and switchToTab
 * is the one place the selection changes. When no handler is registered, most forwarded events are
 * dropped and a CallbackNotFoundException is logged instead.
 */
package com.braderia.tabLayout.viewmodels

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welbevia.plugins.type.LoggerPlugin
import com.welbevia.reactnative.core.UcReactApplication
import com.braderia.tabLayout.interfaces.TabEventHandler
import com.braderia.tabLayout.interfaces.TabController
import com.braderia.tabLayout.interfaces.TabLayoutMarker
import com.braderia.tabLayout.interfaces.TabModelListener
import com.braderia.tabLayout.interfaces.TabStateProvider
import com.braderia.tabLayout.models.TabConfig
import com.braderia.tabLayout.models.TabItem
import com.braderia.tabLayout.models.TabLayoutException

class TabViewModel : ViewModel(), TabStateProvider, TabController, TabLayoutMarker, TabModelListener {

    /**
     * Resolved on first use, so the application instance is only reached once something is logged.
     */
    private val loggerPlugin: LoggerPlugin by lazy {
        UcReactApplication.getInstance().loggerPlugin
    }

    /**
     * Stores the ordinal of the chosen TabConfig, while visibleTab and onPageLoad read it as a
     * list position, so the two agree only while each tab's ordinal equals its index.
     */
    private val _activeTab: MutableLiveData<Int> = MutableLiveData(0)
    override val activeTab: LiveData<Int> = _activeTab

    private val _tabs: MutableLiveData<List<TabConfig>> = MutableLiveData(listOf())
    override val tabs: LiveData<List<TabConfig>> = _tabs

    /**
     * Yields null instead of throwing on an empty list or an out-of-range index; for example, with
     * three tabs and an active value of 3 it returns null.
     */
    val visibleTab: TabConfig?
        get() {
            val currentTabs = tabs.value
            val currentActiveTab = _activeTab.value ?: 0

            if (currentTabs.isNullOrEmpty() || currentActiveTab < 0 || currentActiveTab >= currentTabs.size) {
                return null
            }

            return currentTabs[currentActiveTab]
        }

    /**
     * Starts true, so the loader stays shown until onPageLoad finds a tab that dismisses it or a
     * caller hides it.
     */
    private val _isLoaderVisible: MutableLiveData<Boolean> = MutableLiveData(true)
    val isLoaderVisible: LiveData<Boolean> = _isLoaderVisible

    private var callback: TabEventHandler? = null
    /**
     * Key that back press returns to; setTabs sets or repairs it.
     */
    private var landingTab: String? = null

    /**
     * Until this runs, forwarded events only produce a log entry.
     */
    fun init(callback: TabEventHandler) {
        this.callback = callback
    }

    /**
     * Looks the tab up by the item's ordinal as a list position, not by its key.
     */
    private fun getTabConfigFromTabItem(tabItem: TabItem): TabConfig? {
        val tabList = tabs.value
        val tabIndex = tabItem.ordinal
        return tabList?.get(tabIndex)
    }

    private fun logCallbackNotFound(source: String) {
        loggerPlugin.logEvent(
            this,
            TabLayoutException.CallbackNotFoundException(
                source,
                exception = Exception("viewModel not initialized")
            ).toLoggerData()
        )
    }

    fun destroy() {
        callback = null
    }

    fun onCreate() {
    }

    // ---------------- LIFE CYCLE METHODS -------------------------------------

    fun onPageLoad() {
        callback?.onViewLoad() ?: logCallbackNotFound("TabViewModel.onPageLoad")

        val currentTabsList = tabs.value
        var currentTabIndex = activeTab.value
        // A null or negative selection is treated as the first tab.
        if (currentTabIndex == null || currentTabIndex <= 0) {
            currentTabIndex = 0
        }

        if (!currentTabsList.isNullOrEmpty() && currentTabIndex < currentTabsList.size) {
            val currentTab = currentTabsList[currentTabIndex]
            // Only a tab that opts in hides the loader on page load; otherwise it stays as it was.
            if (currentTab.shouldDismissLoader) {
                setLoaderVisibility(false)
            }

        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        callback?.onActivityResult(requestCode, resultCode, intent) ?: logCallbackNotFound("TabViewModel.onActivityResult")
    }

    fun onError(errorData: TabLayoutException) {
        loggerPlugin.logEvent(errorData.source, errorData.toLoggerData())
    }

    fun onPageUnload() {
        callback?.onViewUnload() ?: logCallbackNotFound("TabViewModel.onPageUnload")
    }

    fun onPermissionResult(requestCode : Int, permissions : Array<String>, grantResults : IntArray){
        // Unlike the other forwards, a missing handler here logs nothing.
        callback?.onPermissionResult(requestCode,permissions,grantResults)
    }

    fun onDestroy() {
    }

    /**
     * For example, with landing "home" and visible "feed", back switches to "home" and is
     * consumed; on "home" itself the handler decides, and without one back is not consumed.
     */
    fun onBackPress(): Boolean {
        //GO TO LANDING TAB IF BACK IS PRESSED AND IT IS NOT THE VISIBLE TAB
        val canGoToLandingTab = (landingTab != null) && (visibleTab?.key != landingTab!!)
        if (canGoToLandingTab) {
            switchToTab(landingTab!!)
            return true
        }

        return callback?.onBackPress() ?: false
    }


    // ---------------- TAB METHODS -------------------------------------

    override fun isTabRendered(tabKey: String): Boolean {
        return tabs.value?.any { it.key == tabKey } == true
    }

    override fun onTabLoad(loadedTab: TabItem) {
        val tab = getTabConfigFromTabItem(loadedTab)
        if (tab != null) {
            callback?.onTabLoad(tab) ?: logCallbackNotFound("TabViewModel.onTabLoad")
        }
    }

    override fun onTabSelect(selectedTab: TabItem) {
        switchToTab(selectedTab.key)

        val tab = getTabConfigFromTabItem(selectedTab)
        if (tab != null) {
            callback?.onTabSelect(tab) ?: logCallbackNotFound("TabViewModel.onTabSelect")
        }
    }

    override fun setLoaderVisibility(shouldShow: Boolean) {
        // Writes only on change, so observers are not re-notified with the same value.
        if (_isLoaderVisible.value != shouldShow) {
            _isLoaderVisible.value = shouldShow
        }
    }

    override fun onTabUpdate(updatedTab: TabItem) {
        val tab = getTabConfigFromTabItem(updatedTab)
        if (tab != null) {
            callback?.onTabUpdate(tab) ?: logCallbackNotFound("TabViewModel.onTabUpdate")
        }
    }

    override fun setTabs(tabs: List<TabConfig>, landingTab: String?) {
        // Reuses the previous instance where an equal tab sits at the same position, so unchanged
        // entries keep their object identity.
        val ddsTabItems = tabs.mapIndexed { index, tab ->
            if (_tabs.value?.getOrNull(index)?.let { it == tab } == true) {
                _tabs.value!![index]
            } else {
                tab
            }
        }

        // Captured before the list is replaced so it names the tab that was showing.
        val currentVisibleTab = visibleTab

        //UPDATE ALL TABS
        _tabs.value = ddsTabItems

        //SWITCH TO LANDING TAB IF SPECIFIED
        if (landingTab != null) {
            this.landingTab = landingTab
            switchToTab(landingTab)
            //IF LANDING TAB NOT SPECIFIED
        } else if (this.landingTab != null) {
            //IF THE PREVIOUS SET LANDING TAB NO LONGER EXISTS, SELECT THE FIRST AVAILABLE TAB AS LANDING
            if (ddsTabItems.find { it.key == this.landingTab } == null && ddsTabItems.isNotEmpty()) {
                this.landingTab = ddsTabItems[0].key
            }

            //MAKE SURE THAT THE CURRENT TAB IS STILL VISIBLE, ELSE GO TO THE LANDING TAB
            val currentVisibleInTheNewTabs = ddsTabItems.find { it.key == currentVisibleTab?.key }
            if (currentVisibleInTheNewTabs == null) {
                switchToTab(this.landingTab!!)
            }
        } else if (ddsTabItems.isNotEmpty()) {
            // First call with no landing tab given: the first tab becomes landing and is selected.
            this.landingTab = ddsTabItems[0].key
            switchToTab(ddsTabItems[0].key)
        }
    }

    override fun switchToTab(selectedTabKey: String) {
        // Matches by key and takes the tab's ordinal, not its position in the list.
        val tabConfigToSelect = tabs.value?.find { it.key == selectedTabKey }

        if (tabConfigToSelect != null) {
            _activeTab.value = tabConfigToSelect.ordinal
        } else {
            // An unknown key leaves the selection unchanged and is only reported through onError.
            val tabDataError =
                TabLayoutException.TabNotFoundException("TabViewModel.switchToTab($selectedTabKey)",
                    exception = Exception("Tab with key $selectedTabKey not found. Cannot switch")
                )
            onError(tabDataError)
        }
    }
}
