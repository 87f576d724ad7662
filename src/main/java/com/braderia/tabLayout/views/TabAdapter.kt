/*
 * Keeps one view per tab key and reconciles those views with each new tab list. refreshList walks
 * the new list against the stored itemList index by index. Equal items are touched only when their
 * selection changes, items with the same key and tabType are updated in place, and any other item
 * gets a new view. Views are dropped once their key is gone. When only the active tab changes,
 * just the old and new active views are updated. getView maps a position in the stored list to its
 * view.
 */
package com.braderia.tabLayout.views

import android.content.Context
import android.view.View
import com.welbevia.plugins.type.LoggerPlugin
import com.welbevia.reactnative.core.UcReactApplication
import com.braderia.tabLayout.models.TabItem
import com.braderia.tabLayout.models.TabLayoutException
import com.braderia.tabLayout.models.TabLayoutProperties
import com.braderia.tabLayout.models.TabState

internal class TabAdapter(
    private val context: Context,
    private val properties: TabLayoutProperties
) {

    /**
     * Lazy, so the application logger is first read only when updateView has to report a missing
     * view.
     */
    private val loggerPlugin: LoggerPlugin by lazy { UcReactApplication.get().loggerPlugin }

    private var itemList = listOf<TabItem>()
    /**
     * Keyed by TabItem.key, so tabs sharing a key share one entry, and a later createView replaces
     * the earlier view.
     */
    private val tabViews = HashMap<String, View>()
    /**
     * The active tab from the last accepted refresh; its view is the one that gets deselected next
     * time.
     */
    private var prevActive: TabItem? = null

    private fun createView(tab: TabItem, active: Boolean) {

        val view = when (tab) {
            is TabItem.IconTabItem -> {
                DefaultTabView(context).apply {
                    this.properties = this@TabAdapter.properties
                    setState(if (active) TabState.SELECTED else TabState.UNSELECTED)
                    setTitle(tab.title)
                    setIcon(tab.icon)
                    setDot(tab.isDotVisible)
                    setBadge(tab.badge)
                    tag = tab.key
                }
            }
            is TabItem.LottieTabItem -> {
                LottieTabView(context).apply {
                    this.properties = this@TabAdapter.properties
                    setState(if (active) TabState.SELECTED else TabState.UNSELECTED)
                    setTitle(tab.title)
                    setLottie(tab.lottieAnimation)
                    setDot(tab.isDotVisible)
                    setBadge(tab.badge)
                    tag = tab.key
                }
            }
        }
        tabViews[tab.key] = view
    }

    private fun removeView(tab: TabItem) {
        tabViews.remove(tab.key)
    }

    private fun updateView(tab: TabItem, active: Boolean) {

        // A missing view is logged and the update is skipped, so one stale key does not abort the
        // whole refresh.
        val view = tabViews[tab.key]
        if (view == null) {
            loggerPlugin.logEvent(this, TabLayoutException
                .TabNotFoundException("TabAdapter.updateView($tab, $active)",
                    exception = java.lang.Exception("Tab with key ${tab.key} not found."))
                .toLoggerData())
            return
        }

        // The cast relies on the view stored under this key having been built from the same
        // TabItem subtype.
        when (tab) {
            is TabItem.IconTabItem -> {
                (view as DefaultTabView).apply {
                    setState(if (active) TabState.SELECTED else TabState.UNSELECTED)
                    setTitle(tab.title)
                    setDot(tab.isDotVisible)
                    setBadge(tab.badge)
                    setIcon(tab.icon)
                }
            }
            is TabItem.LottieTabItem -> {
                (view as LottieTabView).apply {
                    setState(if (active) TabState.SELECTED else TabState.UNSELECTED)
                    setTitle(tab.title)
                    setDot(tab.isDotVisible)
                    setBadge(tab.badge)
                    setLottie(tab.lottieAnimation)
                }
            }
        }


    }

    fun getView(position: Int): View? {

        // A position outside itemList yields null instead of throwing.
        val tabView = itemList.getOrNull(position)
        return tabView?.let { tabViews[it.key] }
    }

    fun refreshList(
        list: List<TabItem>, activeTab: TabItem, onRefreshComplete: () -> Unit
    ) {
        // Same list with a new active tab: prevActive's ordinal indexes itemList to deselect the
        // old view, and it is skipped if out of range.
        if (list == itemList && activeTab != prevActive) {
            val prevActiveTab = prevActive
            prevActiveTab?.let {
                if (it.ordinal >= 0 && it.ordinal < itemList.size)
                    updateView(itemList[it.ordinal], false)
            }
            updateView(activeTab, true)
            prevActive = activeTab
            return
        }

        // If both the list and the active tab are unchanged, nothing runs and onRefreshComplete is
        // not called.
        if (list != itemList) {

            val newViewList = mutableListOf<TabItem>()
            var i = 0
            for (item in list) {

                // Matching is by index, so a moved tab never equals the old item at its new
                // position.
                val oldItem = itemList.getOrNull(i)

                if (oldItem == item) {
                    // An unchanged tab is only refreshed if it becomes or stops being the active one
                    if (activeTab.key != oldItem.key) {
                        // Example: B was active and A now is, so equal item B is refreshed as
                        // unselected while untouched tabs keep their views.
                        if (oldItem.key == prevActive?.key) {
                            updateView(oldItem, activeTab.key == oldItem.key)
                        }
                    } else {
                        updateView(oldItem, activeTab.key == oldItem.key)
                    }
                    newViewList.add(oldItem)
                } else {
                    // Same key and same tabType means the existing view can be reused and just
                    // updated.
                    if (oldItem?.key == item.key && oldItem?.tabType == item.tabType) {
                        updateView(item, activeTab.key == item.key)
                    } else {
                        createView(item, activeTab.key == item.key)

                        // The view is removed only if its key is absent from the whole new list,
                        // because the tab may have moved to another index.
                        oldItem?.let { tab: TabItem ->
                            if (list.find { it.key == tab.key } == null) {

                                removeView(tab)
                            }
                        }
                    }

                    newViewList.add(item)
                }
                i++
            }

            // Any old items past the end of the new list lose their views unless their key was
            // kept earlier.
            while (i < itemList.size) {
                val oldItem = itemList[i]

                if (newViewList.find { it.key == oldItem.key } == null) {
                    removeView(oldItem)
                }
                i++
            }
            itemList = newViewList
            prevActive = activeTab
            onRefreshComplete()
        }
    }
}
