/*
 * Renders bottom navigation tabs into a FlexboxLayout from the shared companion tabsMap and
 * reports analytics. Construction runs initView, which on the UI thread turns the map into
 * NavBarItems and hands them to the adapter. It then asks the adapter for one view per tab, wires
 * the click handlers and sends a viewed event listing the tab keys. Clicks change activeTab and
 * clear the tab's dot and counter in the config; the new state shows only after initView or
 * refreshBottomTabs renders again.
 */
package com.braderia.bottomnavigationbar

import android.view.View
import com.facebook.react.bridge.UiThreadUtil
import com.google.android.flexbox.FlexboxLayout
import com.welbevia.plugins.data.impl.EventPluginData
import com.welbevia.reactnative.core.UcReactApplication
import com.braderia.bottomnavigationbar.models.BottomNavigationConfigModel
import com.braderia.bottomnavigationbar.models.BottomNavigationTabConfigModel
import com.braderia.bottomnavigationbar.models.NavBarItem

class BottomNavigationManager(listener: BottomNavigationListener, private val bottomNavigationView: BottomNavAdapter, private val container: View, config: BottomNavigationConfigModel) {
    private lateinit var bottomNavigationContainer: FlexboxLayout
    private lateinit var listener: BottomNavigationListener

    /**
     * Key of the selected tab, matched against each tab's key when rendering and when handling
     * clicks.
     */
    var activeTab: String = "home"
    lateinit var data: List<BottomNavigationTabConfigModel>

    companion object {
        // Shared by all instances; while it is null, initView draws nothing and sends no event.
        private var tabsMap: LinkedHashMap<Int, BottomNavigationTabConfigModel>? = null
    }

    private fun fireClickedEvent(tab: BottomNavigationTabConfigModel) {
        val plugin = UcReactApplication.getInstance().analyticsPlugin
        val data = EventPluginData()
        // Reports the tab's ordinal as the item position and its lowercased key as
        // "selected_<key>".
        val eventData = data.itemPosition(tab.ordinal)
            .eventValue1("selected_${tab.key.lowercase()}")
        plugin.sendEvent(
            "orion_bottom_navigation_bar_clicked", eventData
        )
    }

    private fun fireLoadedEvent() {
        val stringBuilder = StringBuilder()
        val data = EventPluginData()
        // Joins the keys in map iteration order, each followed by a semicolon, for example
        // "home;search;".
        tabsMap?.forEach {
            stringBuilder.append(it.value.key.lowercase()).append(";")
        }
        UcReactApplication.getInstance().analyticsPlugin.sendEvent(
            "orion_bottom_navigation_bar_viewed",
            data.eventValue1(stringBuilder.toString())
        )
    }

    /**
     * Called with the LinkedHashMap, so both loops walk the tabs in insertion order. That keeps
     * index i aligned with the adapter list built in the first loop.
     */
    private fun renderTabs(configMap: HashMap<Int, BottomNavigationTabConfigModel>) {
        bottomNavigationContainer.removeAllViews()
        val navBarItemsArrayList = arrayListOf<NavBarItem>()

        configMap.forEach {
            navBarItemsArrayList.add(
                NavBarItem(
                    it.value.key,
                    it.value.title,
                    it.value.iconName,
                    it.value.ordinal,
                    activeTab == it.value.key,
                    it.value.isDot,
                    it.value.counterNumber
                )
            )
        }
        bottomNavigationView.refreshList(navBarItemsArrayList)

        var i = 0
        configMap.forEach { map ->
            val view = bottomNavigationView.getView(i)
            bottomNavigationContainer.addView(view)
            // Clicking the already active tab does nothing. Otherwise the dot and counter are
            // cleared on the config itself, with -1 as the seen marker, so the next render shows
            // them cleared.
            view.setOnClickListener {
                if (map.value.key != activeTab) {
                    if (map.value.isDot) {
                        map.value.isDot = false
                    }
                    if (map.value.counterNumber > 0) {
                        map.value.counterNumber = -1
                    }
                    activeTab = map.value.key
                    fireClickedEvent(map.value)
                }
            }
            i++
        }
    }

    init {
        // Throws ClassCastException if the container is not a FlexboxLayout.
        bottomNavigationContainer = container as FlexboxLayout
        initView()
        this.listener = listener
    }

    fun initView() {
        UiThreadUtil.runOnUiThread {
            tabsMap?.let { tabs ->
                tabsMap?.let { it ->
                    renderTabs(it)
                    fireLoadedEvent()
                }
            }
        }
    }


    fun updateList(newConfigModel: BottomNavigationConfigModel) {
    }


    fun refreshBottomTabs() {
        // Re-renders from the current tabsMap and sends the viewed event again.
        initView()
    }
}
