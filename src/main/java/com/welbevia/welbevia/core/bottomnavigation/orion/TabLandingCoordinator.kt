/*
 * Drives the app's bottom tab bar by feeding tab configurations to a TabLayoutRenderer and
 * reacting to its callbacks. Tab data comes from the app-init API or, failing that, a bundled JSON
 * resource; it is parsed into TabConfig objects that also carry badge, dot and animation state
 * read from stored preferences. The mutable tabs list is shared state: the setters change entries
 * in it, and nothing reaches the screen until renderTabs pushes the list on the UI thread. The
 * expected order is createInstance, start, then the renderer's onViewLoad, which refreshes the
 * tabs, watches cart-count preference changes, hides the loader and may ask for notification
 * permission. A single instance lives in the companion and is cleared by end when the view
 * unloads.
 */
package com.welbevia.welbevia.core.bottomnavigation.orion

import analytics.OrionPerformanceTracker
import analytics.PerformanceEvent
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.facebook.react.bridge.UiThreadUtil
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.analytics_client.ucanalytics.DefaultAnalyticsSender
import com.welbevia.plugins.data.impl.EventPluginData
import com.welbevia.plugins.data.impl.LoggerPluginData
import com.welbevia.welbevia.core.RawRes2
import com.welbevia.welbevia.core.StringResources
import com.welbevia.welbevia.core.app_icon.AppIconManager
import com.welbevia.welbevia.core.app_init.AppInitApiManager
import com.welbevia.welbevia.core.app_init.OnboardingManager
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationManager
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationTab
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationTabTypes
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.core.common.util.Navigation.models.HomeActivityModel
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.bottom_sheet.language_select.LanguageChangeListener
import com.welbevia.welbevia.ucshared.extras.ToastMessenger
import com.welbevia.welbevia.ucshared.language.LanguageChangeRequester
import com.welbevia.welbevia.ucshared.models.bottom_navigation.BottomNavigationTabsResponseV2
import com.welbevia.welbevia.ucshared.utils.PrefsUtil
import com.welbevia.welbevia.ucshared.utils.PreferenceEventBus
import com.welbevia.welbevia.widgetstore.UcAlertDialog
import com.braderia.tabLayout.TabLayoutRenderer
import com.braderia.tabLayout.interfaces.TabLayoutListener
import com.braderia.tabLayout.models.Badge
import com.braderia.tabLayout.models.TabConfig
import com.braderia.tabLayout.models.TabIcon
import com.braderia.tabLayout.models.TabLayoutProperties
import com.braderia.tabLayout.models.TabPageConfig
import com.braderia.tabLayout.models.TabType
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject
import plugin.AnalyticsPluginImpl
import plugin.UcLoggerPlugin

/**
 * Tab Landing Coordinator: Wrapper for TabLayout SDK
 * Events dispatched:
 *      1. Tab Load Event
 *      2. Tab Clicked Event
 *      3. Tab Bar Viewed Event
 */

class TabLandingCoordinator : TabLayoutListener, LanguageChangeListener {
    /* Private Properties */
    private var callbackListener: OnViewLoadListener? = null
    /**
     * Tab key asked for by the launch intent; refresh uses it once in place of the landing tab and
     * clears it after two seconds.
     */
    private var deeplinkKey: String? = null
    /**
     * Set on the first back press and reset by a delayed task, so a second press inside the
     * threshold exits.
     */
    private var doubleBackToExitPressedOnce = false
    /**
     * Replaced by the response's landing tab on each refresh; until then start compares the
     * intent's tab against the home key.
     */
    private var landingTab: String = BottomTabKey.HOMESCREEN.value
    private var activeTab: String = BottomTabKey.HOMESCREEN.value
    /**
     * Current tab configurations. Entries are changed in place by the setters, and the list is
     * reassigned rather than mutated.
     */
    private var tabs = listOf<TabConfig>()
    /**
     * Starts at -1 so that the first cart count seen, zero included, always differs and updates
     * the cart badge.
     */
    private var prevCartCount = -1
    private val appInitApiManager = AppInitApiManager()
    /**
     * Built during field initialisation with this instance as listener and the default layout
     * properties, so the renderer exists before start is called.
     */
    private val tabLayoutAPI = TabLayoutRenderer(
        this,
        BottomTabDataSource(),
        getTabLayoutProperties()
    )

    companion object {
        // Passed to requestPermissions and matched in onPermissionResult to recognise the
        // notification permission answer.
        private const val REQUEST_CODE_POST_NOTIFICATIONS = 17364
        private const val NOTIFICATION_PERMISSION = "notification_permission"
        // Preference keys holding whether the rewards dot, the store dot and the store's animated
        // icon were already tapped; parsing reads them so a tapped state survives later refreshes.
        const val REWARDS_TAB_CLICKED_KEY = "rewards_tab_clicked"
        const val STORE_TAB_CLICKED_KEY = "store_tab_clicked"
        const val STORE_ANIMATED_TAB_CLICKED_KEY = "store_animated_tab_clicked"
        const val SOURCE_TAB_LAYOUT = "tab_layout"
        // Window in milliseconds for the second back press; it is also the delay of the reset
        // task.
        const val BACK_PRESS_TO_EXIT_THRESHOLD: Long = 2000
        // Single shared instance; it is null until createInstance is called and again after end.
        private var mInstance: TabLandingCoordinator? = null

        // Creates the instance only when none exists, so repeated calls keep the current one until
        // end clears it.
        fun createInstance() {
            if (mInstance == null) mInstance = TabLandingCoordinator()
        }

        // Returns null before createInstance or after end, so callers must handle a missing
        // coordinator.
        fun getInstance(): TabLandingCoordinator? {
            return mInstance
        }

        // Maps a bottom navigation tab to its tab key
        fun toTabKey(config: BottomNavigationTab?): String {
            // Both BOOKINGS and RN_BOOKINGS yield the bookings key, while navTypeFor turns that
            // key back into RN_BOOKINGS, so BOOKINGS does not survive a round trip. Null or an
            // unlisted tab yields the home key.
            return when (config) {
                BottomNavigationTab.HOME -> BottomTabKey.HOMESCREEN.value
                BottomNavigationTab.HOME_HOMES -> BottomTabKey.HOME_HOMES.value
                BottomNavigationTab.HOME_PERSONAL -> BottomTabKey.HOME_PERSONAL.value
                BottomNavigationTab.BOOKINGS -> BottomTabKey.BOOKINGS.value
                BottomNavigationTab.RN_BOOKINGS -> BottomTabKey.BOOKINGS.value
                BottomNavigationTab.IOT_DEVICES -> BottomTabKey.IOT_DEVICES.value
                BottomNavigationTab.REWARDS -> BottomTabKey.REWARDS.value
                BottomNavigationTab.SUBSCRIPTION -> BottomTabKey.SUBSCRIPTION.value
                BottomNavigationTab.PROFILE -> BottomTabKey.PROFILE.value
                BottomNavigationTab.PERSISTENT_CART -> BottomTabKey.PERSISTENT_CART.value
                BottomNavigationTab.STORE_HOMESCREEN -> BottomTabKey.STORE_HOMESCREEN.value
                else -> BottomTabKey.HOMESCREEN.value
            }
        }

        // Same mapping as toTabKey but keyed by enum ordinal; any number that matches no listed
        // ordinal, such as -1, gives the home key.
        fun tabKeyFromOrdinal(tabId: Int): String {
            return when (tabId) {
                BottomNavigationTab.HOME.ordinal -> BottomTabKey.HOMESCREEN.value
                BottomNavigationTab.HOME_HOMES.ordinal -> BottomTabKey.HOME_HOMES.value
                BottomNavigationTab.HOME_PERSONAL.ordinal -> BottomTabKey.HOME_PERSONAL.value
                BottomNavigationTab.BOOKINGS.ordinal -> BottomTabKey.BOOKINGS.value
                BottomNavigationTab.RN_BOOKINGS.ordinal -> BottomTabKey.BOOKINGS.value
                BottomNavigationTab.IOT_DEVICES.ordinal -> BottomTabKey.IOT_DEVICES.value
                BottomNavigationTab.REWARDS.ordinal -> BottomTabKey.REWARDS.value
                BottomNavigationTab.SUBSCRIPTION.ordinal -> BottomTabKey.SUBSCRIPTION.value
                BottomNavigationTab.PROFILE.ordinal -> BottomTabKey.PROFILE.value
                BottomNavigationTab.PERSISTENT_CART.ordinal -> BottomTabKey.PERSISTENT_CART.value
                BottomNavigationTab.STORE_HOMESCREEN.ordinal -> BottomTabKey.STORE_HOMESCREEN.value
                else -> BottomTabKey.HOMESCREEN.value
            }
        }

        // Maps a tab key to the tab type whose lowercased name is used in analytics values; the
        // bookings key gives RN_BOOKINGS, and an unknown key falls back to HOME.
        fun tabTypeFor(tabKey: String): BottomNavigationTabTypes {
            return when (tabKey) {
                BottomTabKey.HOMESCREEN.value -> BottomNavigationTabTypes.HOME
                BottomTabKey.HOME_HOMES.value -> BottomNavigationTabTypes.HOME_HOMES
                BottomTabKey.HOME_PERSONAL.value -> BottomNavigationTabTypes.HOME_PERSONAL
                BottomTabKey.BOOKINGS.value -> BottomNavigationTabTypes.RN_BOOKINGS
                BottomTabKey.IOT_DEVICES.value -> BottomNavigationTabTypes.IOT_DEVICES
                BottomTabKey.REWARDS.value -> BottomNavigationTabTypes.REWARDS
                BottomTabKey.SUBSCRIPTION.value -> BottomNavigationTabTypes.SUBSCRIPTION
                BottomTabKey.PROFILE.value -> BottomNavigationTabTypes.PROFILE
                BottomTabKey.PERSISTENT_CART.value -> BottomNavigationTabTypes.PERSISTENT_CART
                BottomTabKey.STORE_HOMESCREEN.value -> BottomNavigationTabTypes.STORE_HOMESCREEN
                else -> BottomNavigationTabTypes.HOME
            }
        }

        // Maps a tab key back to its bottom navigation tab
        fun navTypeFor(tabKey: String): BottomNavigationTab {
            // Inverse of toTabKey over the listed keys; unknown keys give HOME.
            return when (tabKey) {
                BottomTabKey.HOMESCREEN.value -> BottomNavigationTab.HOME
                BottomTabKey.HOME_HOMES.value -> BottomNavigationTab.HOME_HOMES
                BottomTabKey.HOME_PERSONAL.value -> BottomNavigationTab.HOME_PERSONAL
                BottomTabKey.BOOKINGS.value -> BottomNavigationTab.RN_BOOKINGS
                BottomTabKey.IOT_DEVICES.value -> BottomNavigationTab.IOT_DEVICES
                BottomTabKey.REWARDS.value -> BottomNavigationTab.REWARDS
                BottomTabKey.SUBSCRIPTION.value -> BottomNavigationTab.SUBSCRIPTION
                BottomTabKey.PROFILE.value -> BottomNavigationTab.PROFILE
                BottomTabKey.PERSISTENT_CART.value -> BottomNavigationTab.PERSISTENT_CART
                BottomTabKey.STORE_HOMESCREEN.value -> BottomNavigationTab.STORE_HOMESCREEN
                else -> BottomNavigationTab.HOME
            }
        }
    }

    /* Private data fetcher */
    private fun fetchBottomTabs(): BottomNavigationTabsResponseV2? {
        // A null result from the API falls through to the bundled default tabs, as does an Error,
        // which is logged first. Only Error subclasses are caught here, so an Exception from the
        // call reaches the caller.
        try {
            appInitApiManager.getBottomNavigationTabs()?.let { return it }
        } catch (error: Error) {
            val loggerData = LoggerPluginData().apply {
                errorType = "fetch_bottom_tabs_failed"
                errorMessage = error.message
                errorPayload = Log.getStackTraceString(error)
            }
            UcLoggerPlugin.logEvent(this, loggerData)
        }
        return fetchDefaultBottomTabs()
    }

    private fun fetchDefaultBottomTabs(): BottomNavigationTabsResponseV2? {
        // Reads the whole bundled JSON resource as text and parses it with Gson into the same
        // response type the API returns.
        val rawString =
            UcSharedApplication.context.resources.openRawResource(RawRes2.default_tabs).bufferedReader()
                .use {
                    it.readText()
                }
        return Gson().fromJson(rawString, BottomNavigationTabsResponseV2::class.java)
    }

    /* Private analytics helper */
    private fun fireClickedEvent(config: TabConfig) {
        val tabKey = config.key
        val tabType = tabTypeFor(tabKey)
        // The lowercased type name is the event value, for example the home key gives "home", and
        // the second event is then named "selected_home".
        var eventValue = tabType.name.lowercase(Locale.getDefault())

        // Special handling for REWARDS tab blinker logic
        if (tabType == BottomNavigationTabTypes.REWARDS) {
            val c = CodeUtil.getWalletRippleCounter()
            // The wallet ripple counter picks the value: a counter of 1, 2 or 3 gives
            // "rewards_blinker_on", while 0 or 4 gives "rewards_blinker_off", so the event name
            // becomes "selected_rewards_blinker_on" or "selected_rewards_blinker_off".
            eventValue = if (c in 1..3) "rewards_blinker_on" else "rewards_blinker_off"
        }
        // Two events are sent per tap: one with position and value, and one with a selected_ name
        // and item position, both using the tab's list index.
        val analyticsPropClicked = AnalyticsProps()
            .setEventPosition(config.ordinal)
            .setEventValue(eventValue)
        DefaultAnalyticsSender
            .dispatchProps(AnalyticsTrigger.HomescreenBottomNavigationBarClicked, analyticsPropClicked)
        val trigger = AnalyticsProps()
            .setEventName("selected_$eventValue")
            .setEventItemPosition(config.ordinal)
        DefaultAnalyticsSender
            .dispatchProps(AnalyticsTrigger.BottomNavigationBarClicked, trigger)
    }

    private fun fireLoadedEvent() {
        // Joins the lowercased type of every tab in order, each followed by a semicolon, so home,
        // bookings and profile give "home;rn_bookings;profile;".
        val sb = StringBuilder()
        for (t in tabs) {
            val type = tabTypeFor(t.key)
            sb.append(type.name.lowercase(Locale.getDefault())).append(";")
        }
        val aps = AnalyticsProps()
            .setEventValue(sb.toString()).setTriggerSource(if (BottomNavigationManager.isUsingDefaultTabs()) "default" else "dynamic")
        DefaultAnalyticsSender.dispatchProps(AnalyticsTrigger.HomescreenBottomNavigationBarViewed, aps)
    }

    private fun fireTabLoadEvent(config: TabConfig) {
        val type = tabTypeFor(config.key)
        // Sends a viewed_ event named after the tab type, for example "viewed_profile", with the
        // tab's list index.
        val eventPropsTabViewCheck = AnalyticsProps()
            .setEventName("viewed_" + type.name.lowercase(Locale.getDefault()))
            .setEventItemPosition(config.ordinal)
        DefaultAnalyticsSender
            .dispatchProps(AnalyticsTrigger.BottomNavigationBarViewed, eventPropsTabViewCheck)
        // Loading the home tab ends the time-to-home-screen performance trace.
        if (type == BottomNavigationTabTypes.HOME) {
            //Performance time to home screen
            OrionPerformanceTracker.stopTrace(PerformanceEvent.TIME_TO_HOME_SCREEN)
        }
    }

    /* Generate tab layout props */
    private fun getTabLayoutProperties(): TabLayoutProperties {
        return TabLayoutProperties.Builder().properties
    }

    /* Binding & payload helpers */
    private fun parseBadgeData(tab: BottomNavigationTabsResponseV2.BottomNavigationTabData): Badge? {
        // For the cart tab, a stored count that parses to a positive number takes priority over
        // the server badge: "2" gives Badge("2"), while "0", blank or non-numeric text falls
        // through to the tab's own badge.
        if (tab.tabId == BottomTabKey.PERSISTENT_CART.value) {
            val curCartCount = PrefsUtil.getString("persistent_cart_package_count")
            val parsedCount = curCartCount.toIntOrNull()
            if (parsedCount != null && parsedCount > 0) {
                return Badge(curCartCount)
            }
        }

        val badge = tab.badge
        return when {
            badge != null -> {
                // Server badges carry the count as text and the background colour, with the middle
                // argument left null.
                Badge(
                    badge.badgeCount.toString(),
                    null,
                    badge.backgroundColor
                )
            }

            else -> null
        }
    }

    /**
     * Rewards and store dots show only when the server asks for them and the matching tapped flag
     * is not yet stored; other tabs follow the server value alone.
     */
    private fun parseDot(tab: BottomNavigationTabsResponseV2.BottomNavigationTabData): Boolean {
        return when {
            tab.tabId == BottomTabKey.REWARDS.value -> {
                tab.isDotVisible && !PrefsUtil.getBoolean(REWARDS_TAB_CLICKED_KEY, false)
            }

            tab.tabId == BottomTabKey.STORE_HOMESCREEN.value -> {
                tab.isDotVisible && !PrefsUtil.getBoolean(STORE_TAB_CLICKED_KEY, false)
            }

            else -> {
                tab.isDotVisible
            }
        }
    }

    private fun parseTabType(tab: BottomNavigationTabsResponseV2.BottomNavigationTabData): TabType {
        // A missing type becomes DEFAULT.
        val type = tab.tabType ?: TabType.DEFAULT

        return when {
            // Once the animated store icon has been tapped, the store tab is forced to DEFAULT
            // whatever the server sends.
            tab.tabId == BottomTabKey.STORE_HOMESCREEN.value &&
                    PrefsUtil.getBoolean(STORE_ANIMATED_TAB_CLICKED_KEY, false) -> {
                TabType.DEFAULT
            }

            else -> {
                type
            }
        }
    }


    private fun parseTabs(tabDataList: List<BottomNavigationTabsResponseV2.BottomNavigationTabData>?): List<TabConfig> {
        // The list index becomes each tab's ordinal, which analytics later reports as its
        // position. A null list gives no tabs, and missing init data is replaced by an empty JSON
        // object.
        return tabDataList?.mapIndexed { index, it ->
            TabConfig(
                it.tabId,
                it.title,
                TabIcon(
                    selected = it.icon.selected,
                    unselected = it.icon.unselected
                ),
                index,
                TabPageConfig(
                    pageType = it.pageData.pageType,
                    route = it.pageData.route,
                    initData = it.pageData.initData
                        ?: JsonObject()
                ),
                parseBadgeData(it),
                parseDot(it),
                false,
                it.lottieAnimation,
                parseTabType(it),
            )
        } ?: emptyList()
    }

    private fun renderTabs(items: List<TabConfig>, tabId: String? = null) {
        // Rendering is posted to the UI thread, so callers may run on any thread and see the
        // change later.
        UiThreadUtil.runOnUiThread {
            tabLayoutAPI.setTabs(items, tabId)
        }
    }

    /* Tab Layout impl */

    fun end() {
        // Drops the listener and clears the shared instance, so the next createInstance builds a
        // fresh coordinator.
        callbackListener = null
        mInstance = null
    }

    /**
     * Activity the renderer hosts the tabs in; the proceed helpers do nothing when it is null.
     */
    val rootView: AppCompatActivity?
        get() = tabLayoutAPI.rootActivity

    fun isTabRendered(tabKey: String): Boolean {
        return tabLayoutAPI.isTabRendered(tabKey)
    }

    fun start(activity: Activity) {
        // Opens the tab layout activity first, then reads the launch intent's model, whose request
        // code is treated as a BottomNavigationTab ordinal.
        tabLayoutAPI.openTabLayoutActivity(activity)

        /*
         * Remember the tab requested through the launch intent when it differs from the landing tab
         */
        val id = activity.intent.getParcelableExtra<HomeActivityModel>(NavigationUtil.KEY_DATA)
        if (id != null) {
            val bTab = BottomNavigationTab.fromOrdinal(id.requestCode)
            val bTabKey = toTabKey(bTab)
            // Only a tab other than the current landing tab is kept as the deep link, so a request
            // for the landing tab itself changes nothing.
            if (bTabKey != landingTab) {
                deeplinkKey = bTabKey
            }
        }
    }

    fun setCallbackListener(listener: OnViewLoadListener) {
        callbackListener = listener
    }

    fun showCustomView(fragment: Fragment?) {
        tabLayoutAPI.showFragment(fragment)
    }

    fun setDot(tabKey: String, isVisible: Boolean) {
        // Changes the matching entry in place and reassigns the list; the change shows only after
        // renderTabs.
        val newList = mutableListOf<TabConfig>()
        tabs.forEach {
            if (it.key == tabKey) {
                it.isDotVisible = isVisible
            }
            newList.add(it)
        }
        tabs = newList
    }

    fun setBadge(tabKey: String, badge: Badge?) {
        // Same in-place update as setDot, for the badge; null removes it once the tabs are
        // rendered again.
        val newList = mutableListOf<TabConfig>()
        tabs.forEach {
            if (it.key == tabKey) {
                it.badge = badge
            }
            newList.add(it)
        }
        tabs = newList
    }

    fun setTabType(tabKey: String, tabType: TabType) {
        // Same in-place update as setDot, for the tab type.
        val newList = mutableListOf<TabConfig>()
        tabs.forEach {
            if (it.key == tabKey) {
                it.tabType = tabType
            }
            newList.add(it)
        }
        tabs = newList
    }

    fun refresh() {
        // Returns quietly when neither the API nor the bundled defaults give data, leaving the
        // current tabs and landing tab as they were.
        val data = fetchBottomTabs() ?: return

        tabs = parseTabs(data.tabs)
        landingTab = data.landingTab
        // A pending deep link selects its tab instead of the landing tab and is cleared two
        // seconds later, so later refreshes open the landing tab again.
        deeplinkKey?.let {
            renderTabs(tabs, it)
            Handler(Looper.getMainLooper()).postDelayed({ deeplinkKey = null }, 2000)
        }
            ?: renderTabs(tabs, data.landingTab)
    }

    fun setLoaderVisibility(isVisible: Boolean) {
        UiThreadUtil.runOnUiThread {
            tabLayoutAPI.setLoaderVisibility(isVisible)
        }

    }

    /**
     * Calls the renderer directly, not through the UI-thread post that renderTabs uses.
     */
    fun switchToTab(tabKey: String) {
        tabLayoutAPI.switchToTab(tabKey)
    }

    /* Triggers */

    override fun onViewLoad() {
        // The listener is told first, then the tabs are fetched and rendered, then the bar-viewed
        // event is sent with the new list.
        callbackListener?.onViewLoad()
        refresh()
        fireLoadedEvent()

        // An observer with no lifecycle owner, registered on every view load, keeps the cart badge
        // in step with the stored cart count.
        PreferenceEventBus.events.observeForever { event ->
            val (key, value) = event
            if (key == "persistent_cart_package_count") {
                val curItemCount = value?.toIntOrNull()
                // Acts only on a numeric value that differs from the last count seen. With a last
                // count of -1, "3" sets the badge to "3" and stores 3; a second "3" is ignored,
                // and a later "0" removes the badge.
                if (curItemCount != null && prevCartCount != curItemCount) {
                    if (curItemCount > 0) {
                        setBadge(
                            BottomTabKey.PERSISTENT_CART.value,
                            Badge(value!!, null, null)
                        )
                        renderTabs(tabs)
                    } else {
                        setBadge(BottomTabKey.PERSISTENT_CART.value, null)
                        renderTabs(tabs)
                    }
                    // After rendering, the cart tab is also refreshed in the renderer, and the
                    // count is stored so repeats are skipped.
                    tabLayoutAPI.refreshTab(BottomTabKey.PERSISTENT_CART.value)
                    prevCartCount = curItemCount
                }
            }
        }
        setLoaderVisibility(false)
        // The permission prompt and the icon check are posted to the main thread against the root
        // activity; the cast assumes that activity is a FragmentActivity.
        proceedSyncContext {
            showNotificationPermission(it)
            AppIconManager.checkIconUpdateState(it as FragmentActivity)
        }
    }

    /* Runs the action on the root activity, if there is one */
    private fun proceed(action: (Activity) -> Any?): Any {
        // Returns the action's result, or false when there is no root activity or the action
        // returned null.
        val root = rootView
        return root?.let { action(it) } ?: false
    }

    /* Runs the action on the root activity, posted to the main thread */

    private fun proceedSyncContext(action: (Activity) -> Any?): Any {
        // The wrapped action is posted to the main looper, so the value returned is the post
        // call's Boolean result, or false with no root activity.
        return proceed {
            Handler(Looper.getMainLooper()).post {
                action(it)
            }

        }
    }

    /* Runs the action on the root activity directly */

    private fun proceedAsyncContext(action: (Activity) -> Any?): Any = proceed(action)

    /**
     * Runs the action at once on the calling thread and returns its result.
     */
    private fun proceedAsync(action: () -> Any?): Any? {
        return action()
    }

    /**
     * Unloading the view tears down the listener and the shared instance.
     */
    override fun onViewUnload() {
        end()
    }

    fun onViewUpdate() {
        // Do nothing
    }

    override fun onTabSelect(selectedTab: TabConfig) {
        // The selected key is recorded and the click events are sent before any dot or animation
        // state changes.
        activeTab = selectedTab.key
        fireClickedEvent(selectedTab)
        if (selectedTab.key == BottomTabKey.REWARDS.value) {
            // The rewards dot is cleared and the tapped flag stored only if the dot was showing,
            // so taps on a tab without a dot re-render nothing.
            if (selectedTab.isDotVisible) {
                setDot(selectedTab.key, false)
                renderTabs(tabs)
                PrefsUtil.putBoolean(REWARDS_TAB_CLICKED_KEY, true)
            }
        } else if (selectedTab.key == BottomTabKey.STORE_HOMESCREEN.value) {
            // Tracks whether the dot or the animated icon changed, so the store tab is re-rendered
            // once even when both change.
            var isClicked = false
            if (selectedTab.isDotVisible) {
                setDot(selectedTab.key, false)
                isClicked = true
                PrefsUtil.putBoolean(STORE_TAB_CLICKED_KEY, true)
            }
            // A LOTTIE store icon drops to DEFAULT after its first tap, and the stored flag keeps
            // it DEFAULT in later parses.
            if (selectedTab.tabType == TabType.LOTTIE) {
                setTabType(selectedTab.key, TabType.DEFAULT)
                isClicked = true
                PrefsUtil.putBoolean(STORE_ANIMATED_TAB_CLICKED_KEY, true)
            }
            if (isClicked) {
                renderTabs(tabs)
            }
        }
    }

    override fun onTabUpdate(updatedTab: TabConfig) {
        // Do nothing for now
    }

    /**
     * Every tab load is reported as a viewed_ event.
     */
    override fun onTabLoad(loadedTab: TabConfig) {
        fireTabLoadEvent(loadedTab)
    }

    override fun onPermissionResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only the notification request code is handled; other request codes are ignored.
        when (requestCode) {
            REQUEST_CODE_POST_NOTIFICATIONS -> {
                // if request is cancelled, grantResults is empty
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    logAndEmitNotificationPermissionEvent("Notification permission granted", true)
                } else {
                    ToastMessenger.getInstance().showResourceMessage(StringResources.notifications_are_disabled)
                    logAndEmitNotificationPermissionEvent("Notification permission denied", false)
                }
            }
        }
    }

    override fun onBackPress(): Boolean {
        // A press inside the threshold ends onboarding, finishes the root activity with RESULT_OK
        // on the main thread, and returns false.
        if (doubleBackToExitPressedOnce) {
            OnboardingManager.setOnboardingStarted(false)
            proceedSyncContext {
                it.setResult(Activity.RESULT_OK)
                it.finish()
            }

            return false
        }
        // The first press shows the press-again toast, returns true, and arms a reset so the next
        // press counts as a second press only within BACK_PRESS_TO_EXIT_THRESHOLD.
        doubleBackToExitPressedOnce = true
        Toast.makeText(
            UcSharedApplication.context,
            StringResources.press_again_to_exit,
            Toast.LENGTH_SHORT
        ).show()
        Handler(Looper.getMainLooper()).postDelayed({
            doubleBackToExitPressedOnce = false
        }, BACK_PRESS_TO_EXIT_THRESHOLD)
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    /* Language Change Listener callback */

    override fun onLanguageChange(lang: String) {
        // The confirmation dialog is shown only when the root activity is a FragmentActivity;
        // otherwise the language change is dropped.
        proceedSyncContext { activity ->
            if (activity is FragmentActivity) {
                UcAlertDialog.showMessageDialog(
                    activity,
                    object : UcAlertDialog.UcDialogReceiver() {
                        // Confirming stores the new language, reports the locale-derived language,
                        // then calls triggerRebirth.
                        override fun positiveClicked() {
                            CodeUtil.setLanguageForApp(lang)
                            LanguageChangeRequester.requestLanguageChange(CodeUtil.getLanguageFromLocale())
                            CodeUtil.triggerRebirth()
                        }
                    },
                    ToastMessenger.getInstance()
                        .getString(StringResources.changing_your_language_will_just_take_a_minute),
                    ToastMessenger.getInstance().getString(StringResources.switching_language)
                )
            }
        }
    }
    private fun logAndEmitNotificationPermissionEvent(message: String, eventValue: Boolean) {
        // Builds an event whose event_value is the text "true" or "false"; a JSON error is logged,
        // and the event is still sent with whatever was put.
        val json = JSONObject()
        try {
            json.put("event_name", NOTIFICATION_PERMISSION)
            json.put("event_value", eventValue.toString())
        } catch (jsonException: JSONException) {
            UcLoggerPlugin.logException(jsonException)
        }
        val pluginData = EventPluginData().apply { eventData = json }
        AnalyticsPluginImpl.sendEvent(NOTIFICATION_PERMISSION, pluginData)
    }

    fun showNotificationPermission(activity: Activity) {
        // Runs only on API 33 and above. An already granted permission does nothing, a case
        // needing a rationale only writes an info log, and any other case requests the permission
        // with the code that onPermissionResult matches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.POST_NOTIFICATIONS
                )
            ) {
                val loggerData = LoggerPluginData().apply {
                    logLevel = "info"
                    errorMessage =
                        "showNotificationPermission: educate user for notification permission"
                    errorType = "infoLog"
                }

                UcLoggerPlugin.logEvent(this, loggerData)
            } else {
                // You can directly ask for the permission.
                ActivityCompat.requestPermissions(
                    activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), REQUEST_CODE_POST_NOTIFICATIONS
                )
            }
        }
    }


}
