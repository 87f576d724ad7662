package com.welbevia.welbevia.core.bottomnavigation

import android.os.Looper
import android.view.Menu
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welbevia.welbevia.core.RawRes2
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.models.bottom_navigation.BottomNavigationTabModel
import com.welbevia.welbevia.ucshared.models.bottom_navigation.BottomNavigationTabsResponseModel
import org.json.JSONObject

/**
 * The home's tabs: which tabs the bar shows, in which order, and the bar of the home on screen.
 * Written from its callers: the app config loads the server's tabs (or null: the default tabs) and
 * asks the bar to redraw; the home feed looks a tab up by its view id; the tab landing reports
 * whether the defaults are in use.
 */
class BottomNavigationManager(
    private val bottomNavigationView: BottomNavigationView,
    private val onTabSelected: (BottomNavigationTabModel) -> Unit
) {

    companion object {
        /** The tabs by view id, in bar order; the home tab always comes first. */
        private var tabsMap: LinkedHashMap<Int, BottomNavigationTabModel>? = null
        private var usingDefaultTabs = true
        private var instance: BottomNavigationManager? = null

        /**
         * Takes the tabs the server sent after the home tab; null (no tabs in the config) loads the
         * default tabs of res/raw/default_tabs.json. Keys without a tab of this app are skipped.
         */
        @JvmStatic
        fun loadTabs(tabs: List<BottomNavigationTabsResponseModel>?) {
            usingDefaultTabs = tabs == null
            val entries = tabs?.map { it.key to it.title } ?: defaultTabs()
            val map = LinkedHashMap<Int, BottomNavigationTabModel>()
            map[BottomNavigationTab.HOME.id] = toModel(BottomNavigationTab.HOME, null, null, 0)
            entries.forEach { (key, title) ->
                val tab = BottomNavigationTab.values().firstOrNull { it.key == key }
                if (tab != null && !map.containsKey(tab.id)) {
                    map[tab.id] = toModel(tab, title, null, map.size)
                }
            }
            tabsMap = map
        }

        @JvmStatic
        fun getTabsMap(): LinkedHashMap<Int, BottomNavigationTabModel>? = tabsMap

        /** The bar of the home on screen, null while no home is shown. */
        @JvmStatic
        fun getInstance(): BottomNavigationManager? = instance

        @JvmStatic
        fun isUsingDefaultTabs(): Boolean = usingDefaultTabs

        private fun toModel(tab: BottomNavigationTab, title: String?, counter: String?, position: Int) =
            BottomNavigationTabModel(
                tab.key, tab.id, title ?: UcSharedApplication.context.getString(tab.title),
                tab.icon, tab.ordinal, position, counter
            )

        /** The default tabs' keys and titles (tab ids are the tab types' names in lower case). */
        private fun defaultTabs(): List<Pair<BottomNavigationTabTypes?, String?>> {
            val json = UcSharedApplication.context.resources.openRawResource(RawRes2.default_tabs)
                .bufferedReader().use { it.readText() }
            val tabs = JSONObject(json).optJSONArray("tabs") ?: return emptyList()
            return (0 until tabs.length()).map { i ->
                val tab = tabs.getJSONObject(i)
                val id = tab.optString("tabId")
                BottomNavigationTabTypes.values().firstOrNull { it.name.lowercase() == id } to
                    tab.optString("title").ifEmpty { null }
            }
        }
    }

    init {
        instance = this
        bottomNavigationView.setOnNavigationItemSelectedListener { item ->
            tabsMap?.get(item.itemId)?.let(onTabSelected)
            true
        }
    }

    /** Draws the bar from the tabs loaded (the default tabs until the app config loads others). */
    fun initView() {
        // The app config calls this from its IO thread: the bar is drawn on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) { bottomNavigationView.post { initView() }; return }
        val tabs = tabsMap ?: run { loadTabs(null); tabsMap!! }
        val menu = bottomNavigationView.menu
        val selected = bottomNavigationView.selectedItemId
        menu.clear()
        tabs.values.take(bottomNavigationView.maxItemCount).forEach {
            menu.add(Menu.NONE, it.id, it.tabPosition, it.title).setIcon(it.icon)
        }
        if (menu.findItem(selected) != null) bottomNavigationView.selectedItemId = selected
    }

    /** Forgets the bar when its home goes away. */
    fun detach() {
        if (instance === this) instance = null
    }
}
