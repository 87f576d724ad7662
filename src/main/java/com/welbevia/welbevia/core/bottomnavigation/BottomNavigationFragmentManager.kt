/*
 * Keeps one fragment per bottom-navigation tab in the home screen container. It creates each
 * fragment lazily the first time its tab is chosen, and after that only hides and shows it.
 * setFragment is the entry point: it gets the tab's fragment through getFragmentByTabId and
 * createFragment, which pick a React Native screen or a native fragment for each tab ordinal and
 * build launch bundles from the current location, login and config values. The fragment cache, the
 * per-tab tags and the set of already-added tabs are shared state, and activeTabId records which
 * fragment the next switch must hide. clearFragmentStack removes every cached fragment and resets
 * that state, so the next setFragment adds from scratch.
 */
package com.welbevia.welbevia.core.bottomnavigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.welbevia.reactnative.modules.impl.EventsModule
import com.welbevia.reactnative.views.UCReactFragment
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.core.bottomnavigation.fragments.BottomNavigationContainerFragment
import com.welbevia.welbevia.core.bottomnavigation.fragments.BottomNavigationRedirectionFragment
import com.welbevia.welbevia.core.bottomnavigation.fragments.profile.BottomNavigationProfileFragment
import com.welbevia.welbevia.core.bottomnavigation.fragments.projects.BottomNavigationRewardFragment
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.ucshared.ConfigUtil
import com.welbevia.welbevia.ucshared.common.ScreenName
import com.welbevia.welbevia.ucshared.common.SessionSourceUtil
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.models.subscription.SubscriptionSource
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import com.welbevia.welbevia.ucshared.utils.exhaustive
import com.welbevia.welbevia.ucshared.utils.toArrayList

class BottomNavigationFragmentManager(val fragmentManager: FragmentManager) {

    /**
     * Cache of created fragments keyed by tab ordinal; filled by getFragmentByTabId and emptied by
     * clearFragmentStack.
     */
    private val tabFragments = HashMap<Int, Fragment>()
    /**
     * Fragment tag per tab ordinal; it is used when adding a fragment and again by
     * findFragmentByTabId to look it up.
     */
    private val tags = HashMap<Int, String>()
    /**
     * Tabs whose fragment is already in the container; setFragment uses this set to choose between
     * add and show.
     */
    private val tabFramentsAddedtoContainer = HashSet<Int>()
    /**
     * -1 until the first setFragment call; afterwards it holds the ordinal of the tab shown last,
     * which is the one hidden on the next switch.
     */
    private var activeTabId: Int = -1


    init {
        // Each tab's ordinal maps to its enum name, so the persistent cart tab gets the tag
        // "PERSISTENT_CART", which setFragment compares against the PERSISTENT_CART constant.
        for (item in BottomNavigationTab.values()) {
            tags[item.ordinal] = item.name
        }
    }


    companion object {
        private const val LAT = "lat"
        private const val LONG = "long"
        private const val COORDINATES = "coordinates"
        private const val PLACE_ID = "placeId"
        private const val GEO_PROOFING_LOCALITY = "geoProofingLocality"
        private const val CITY_KEY = "cityKey"
        private const val DATAPOINTS = "dataPoints"

        /**
         * Equals the tag assigned to the persistent cart tab in init, so a fragment's tag can tell
         * setFragment that it is the cart.
         */
        const val PERSISTENT_CART = "PERSISTENT_CART"
    }


    /********************************** Public methods to be consumed outside  ************************************/

    fun setFragment(tab: Int) {
        val f = getFragmentByTabId(tab)
        // Some tab is already in the container but not this one: hide the current tab, add the new
        // fragment under its tag and remember it as added.
        if (tabFramentsAddedtoContainer.size > 0 && !tabFramentsAddedtoContainer.contains(tab)) {
            fragmentManager.beginTransaction().hide(getFragmentByTabId(activeTabId))
                .add(R.id.home_screen_fragment_container, f, tags[tab]).commitAllowingStateLoss()
            tabFramentsAddedtoContainer.add(tab)
        } else if (tabFramentsAddedtoContainer.size > 0 && tabFramentsAddedtoContainer.contains(tab)) {
            // Showing the cart tab again sends a refresh event so the React screen reloads instead
            // of showing stale content.
            if (f.tag == PERSISTENT_CART) {
                sendCartReactRefreshEvent()
            }
            // The tab was added earlier, so it is only hidden and shown; its fragment and state
            // are reused.
            fragmentManager.beginTransaction().hide(getFragmentByTabId(activeTabId)).show(f)
                .commitAllowingStateLoss()
        } else {
            // Nothing has been added yet, either on the first call or after clearFragmentStack, so
            // the fragment is added without hiding anything. activeTabId may still be -1 or point
            // at a removed fragment here.
            fragmentManager.beginTransaction()
                .add(R.id.home_screen_fragment_container, f, tags[tab]).commitAllowingStateLoss()
            tabFramentsAddedtoContainer.add(tab)
        }
        // Set after the transaction so the next call hides this tab.
        activeTabId = tab
    }

    /**
     * Removes every cached fragment in one transaction and then clears the cache and the added
     * set; tags and activeTabId are left as they are, so the next setFragment takes the first-add
     * branch.
     */
    fun clearFragmentStack() {
        val transaction = fragmentManager.beginTransaction()
        for (tabId in tabFragments.keys) {
            tabFragments[tabId]?.let {
                transaction.remove(it)
            }
        }
        transaction.commitAllowingStateLoss()
        tabFragments.clear()
        tabFramentsAddedtoContainer.clear()
    }

    fun findFragmentByTabId(tabId: Int): Fragment? {
        // Queries the FragmentManager by tag rather than the cache, so this returns null for a tab
        // that has never been added.
        return fragmentManager.findFragmentByTag(tags[tabId])
    }


    /********************************** Private methods to be consumed inside class only ************************************/

    private fun getFragmentByTabId(tabId: Int): Fragment {
        // Creates the fragment on first request and caches it, so repeated calls for the same tab
        // return the same instance.
        return tabFragments[tabId] ?: createFragment(tabId).apply {
            tabFragments[tabId] = this
        }
    }


    private fun createFragment(position: Int): Fragment {
        // Maps a tab ordinal to its fragment. The home variants differ only in the discoveryPage
        // passed into the init bundle, and any ordinal not matched here falls back to a homescreen
        // with a null discoveryPage.
        return when {
            position == BottomNavigationTab.HOME.ordinal -> {
                createHsFragment("homescreen")
            }
            position == BottomNavigationTab.HOME_HOMES.ordinal -> {
                createHsFragment("homes_homescreen")
            }
            position == BottomNavigationTab.HOME_PERSONAL.ordinal -> {
                createHsFragment("personal_homescreen")
            }
            position == BottomNavigationTab.PERSISTENT_CART.ordinal -> {
                createCartFragment()
            }
            position == BottomNavigationTab.RN_BOOKINGS.ordinal -> {
                createRnBookingFragment()
            }
            position == BottomNavigationTab.STORE_HOMESCREEN.ordinal -> {
                createHsFragment("store_homescreen")
            }
            position == BottomNavigationTab.IOT_DEVICES.ordinal -> {
                createIotDevicesFragment()
            }
            position == BottomNavigationTab.REWARDS.ordinal -> {
                BottomNavigationRewardFragment()
            }
            position == BottomNavigationTab.PROFILE.ordinal -> {
                // The profile implementation is chosen by the config flag at creation time; once
                // cached, a later flag change has no effect until clearFragmentStack runs.
                if (ConfigUtil.getInstance().isProfileV2Enabled) createProfileRNFragment() else BottomNavigationProfileFragment()
            }
            position == BottomNavigationTab.LUMINOSITY.ordinal -> {
                BottomNavigationRedirectionFragment.newInstance("uc_safe")
            }
            position == BottomNavigationTab.SUBSCRIPTION.ordinal -> { createSubscriptionRNFragment() }
            position == BottomNavigationTab.HELP.ordinal -> { BottomNavigationContainerFragment() }
            else -> {
                createHsFragment()
            }
        }.exhaustive
    }

    private fun createRnBookingFragment(): UCReactFragment {
        // Bookings React screen with the user id (an empty string when there is none), city key
        // and country id, and no init bundle.
        val fragment = UCReactFragment.getInstance(
            NavigationUtil.getBookingsListRNRoute(),
            LoginUtilImpl.getUserId() ?: "",
            LocationUtilImpl.cityKey,
            LocationUtilImpl.countryId,
            null
        )
        return fragment
    }

    private fun createHsFragment(discoveryPage: String? = null): UCReactFragment {
        val fragment = UCReactFragment.getInstance(
            ScreenName.HOMESCREEN.value,
            LoginUtilImpl.getUserId() ?: "",
            LocationUtilImpl.cityKey,
            LocationUtilImpl.countryId,
            getInitData(discoveryPage)
        )
        return fragment
    }

    /**
     * Builds the homescreen init bundle: lat and long nested under "locationDetails", plus city
     * key, place id, address, location key, customer id (left null here when absent),
     * discoveryPage, visible tab keys and the profile-on-top flag.
     */
    private fun getInitData(discoveryPage: String? = null): Bundle {
        val showProfileIconOnTop = ConfigUtil.getInstance().isProfileOnTop

        val initData = Bundle().apply {
            putFloat(LAT, LocationUtilImpl.lat)
            putFloat(LONG, LocationUtilImpl.long)
        }

        val locationData = Bundle().apply {
            putString(CITY_KEY, LocationUtilImpl.cityKey)
            putBundle("locationDetails", initData)
            putBundle("locationDetails", initData)
            putString("placeId", LocationUtilImpl.placeId)
            putString("address", LocationUtilImpl.formattedAddress)
            putString("location", LocationUtilImpl.locationKey)
            putString("customerId", LoginUtilImpl.getUserId())
            putString("discoveryPage", discoveryPage)
            putStringArrayList("visibleBottomTabs", getVisibleBottomTabs())
            putBoolean("showProfileIconOnTop", showProfileIconOnTop)
        }

        return locationData
    }

    private fun getVisibleBottomTabs(): ArrayList<String> {
        // Converts each configured tab's key to a string; returns an empty list when the config
        // has no tabs.
        var bottomTabsList = ConfigUtil.getInstance().bottomNavigationTabs
        return bottomTabsList?.map {
            it.key.toString()
        }?.toArrayList() ?: ArrayList()
    }

    private fun createCartFragment(): UCReactFragment {
        val fragment = UCReactFragment.getInstance(
            ScreenName.PERSISTENT_CART.value,
            getCartInitData()
        )
        return fragment
    }

    /**
     * Cart init bundle shape: dataPoints holds coordinates (lat, long), placeId and
     * geoProofingLocality, and cityKey sits at the top level.
     */
    private fun getCartInitData(): Bundle {

        val initData = Bundle().apply {
            val lat = LocationUtilImpl.lat
            val long = LocationUtilImpl.long
            putFloat(LAT, lat)
            putFloat(LONG, long)
        }

        val dataPointsData = Bundle().apply {
            putBundle(COORDINATES, initData)
            putString(PLACE_ID, LocationUtilImpl.placeId)
            putString(GEO_PROOFING_LOCALITY, LocationUtilImpl.geoproofingLocality)
        }

        val cartInitData = Bundle().apply {
            putBundle(DATAPOINTS, dataPointsData)
            putString(CITY_KEY, LocationUtilImpl.cityKey)
        }

        return cartInitData
    }

    private fun createIotDevicesFragment(): UCReactFragment {

        // Tells the IoT devices screen which tab is selected, using the enum name.
        val bundle = Bundle().apply {
            putString("selectedTabKey", BottomNavigationTab.IOT_DEVICES.name)
        }

        val fragment = UCReactFragment.getInstance(
            ScreenName.IOT_DEVICES.value,
            bundle
        )
        return fragment
    }

    private fun createProfileRNFragment(): UCReactFragment {

        val mBundle = Bundle()
        val fragment = UCReactFragment.getInstance(ScreenName.PROFILE.value, mBundle)
        return fragment
    }
    private fun createSubscriptionRNFragment() : UCReactFragment {
        // Opens the subscription screen with a session-source bundle that marks the bottom tab as
        // the entry source.
        val fragment = UCReactFragment.getInstance(
            route = ScreenName.SUBSCRIPTION.value,
            initData = SessionSourceUtil.getSessionSourceBundle(null, SubscriptionSource.bottomTab.name, null)
        )
        return fragment
    }

    private fun sendCartReactRefreshEvent() {
        // REFRESH_PAGE is sent with an empty parameter map; any listener in the React layer
        // receives it.
        val params: WritableMap = Arguments.createMap()

        EventsModule.getInstance()
            .sendEvent("REFRESH_PAGE", params)
    }
}
