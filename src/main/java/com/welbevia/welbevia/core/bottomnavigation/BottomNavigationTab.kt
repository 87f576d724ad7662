/*
 * Defines the fixed set of bottom navigation tabs. Each tab is paired with its
 * BottomNavigationTabTypes key, a view id for the tab item, a string resource for its title and a
 * drawable for its icon. Every entry passes null as its initial counter. The companion's
 * fromOrdinal turns a stored position back into an entry, so the order in which entries are
 * declared is part of the contract.
 */
package com.welbevia.welbevia.core.bottomnavigation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.welbevia.welbevia.core.DrawableIds
import com.welbevia.welbevia.core.StringResources
import com.welbevia.welbevia.core.ViewIds
import com.welbevia.welbevia.ucshared.utils.exhaustive

/**
 * Each tab carries its type key plus the resources needed to render it. initialCounter is nullable
 * with a default of null, so a missing value can be told apart from a count of zero.
 */
enum class BottomNavigationTab(
    val key: BottomNavigationTabTypes,
    val id: Int,
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    val initialCounter: Int? = null
) {
    /**
     * HOME has ordinal 0. Inserting or moving an entry shifts the ordinals of every entry after
     * it, and fromOrdinal would then map a previously saved number to a different tab.
     */
    HOME(
        BottomNavigationTabTypes.HOME,
        ViewIds.tab_home,
        StringResources.uc,
        DrawableIds.bottom_navigation_uc_home,
        null
    ),

    HOME_HOMES(
        BottomNavigationTabTypes.HOME_HOMES,
        ViewIds.tab_home_decor,
        StringResources.home_decor,
        DrawableIds.bottom_navigation_homes_home,
        null
    ),

    HOME_PERSONAL(
        BottomNavigationTabTypes.HOME_PERSONAL,
        ViewIds.tab_home_personal,
        StringResources.home_personal,
        DrawableIds.bottom_navigation_personal_home,
        null
    ),

    BOOKINGS(
        BottomNavigationTabTypes.BOOKINGS,
        ViewIds.tab_bookings,
        StringResources.bookings,
        DrawableIds.bottom_navigation_bookings,
        null
    ),

    /**
     * RN_BOOKINGS reuses the title string and icon of BOOKINGS, so the two render the same in the
     * bar and differ only in key and view id.
     */
    RN_BOOKINGS(
        BottomNavigationTabTypes.RN_BOOKINGS,
        ViewIds.tab_rn_bookings,
        StringResources.bookings,
        DrawableIds.bottom_navigation_bookings,
        null
    ),

    IOT_DEVICES(
        BottomNavigationTabTypes.IOT_DEVICES,
        ViewIds.tab_iot_devices,
        StringResources.iot,
        DrawableIds.bottom_navigation_iot,
        null
    ),

    LUMINOSITY(
        BottomNavigationTabTypes.LUMINOSITY,
        ViewIds.tab_luminosity,
        StringResources.uc_safe,
        DrawableIds.bottom_navigation_uc_safe,
        null
    ),

    REWARDS(
        BottomNavigationTabTypes.REWARDS,
        ViewIds.tab_rewards,
        StringResources.rewards,
        DrawableIds.bottom_navigation_rewards,
        null
    ),

    HELP(
        BottomNavigationTabTypes.HELP,
        ViewIds.tab_help,
        StringResources.help_center,
        DrawableIds.bottom_navigation_help,
        null
    ),

    SUBSCRIPTION(
        BottomNavigationTabTypes.SUBSCRIPTION,
        ViewIds.tab_subscription,
        StringResources.uc_plus,
        DrawableIds.bottom_navigation_subscription,
        null
    ),

    PROFILE(
        BottomNavigationTabTypes.PROFILE,
        ViewIds.tab_profile,
        StringResources.profile,
        DrawableIds.bottom_navigation_profile,
        null
    ),

    PERSISTENT_CART(
        BottomNavigationTabTypes.PERSISTENT_CART,
        ViewIds.tab_persistent_cart,
        StringResources.cart,
        DrawableIds.bottom_navigation_cart,
        null
    ),

    ESSENTIALS(
        BottomNavigationTabTypes.ESSENTIALS,
        ViewIds.tab_uc_essentials,
        StringResources.uc_essentials,
        DrawableIds.bottom_navigation_uc_essentials,
        null
    ),

    STORE_HOMESCREEN(
        BottomNavigationTabTypes.STORE_HOMESCREEN,
        ViewIds.tab_store,
        StringResources.store,
        DrawableIds.bottom_navigation_stores,
        null
    );
    companion object {
        /**
         * Maps an ordinal back to its entry with one explicit branch per tab. With 14 entries the
         * valid range is 0 to 13: fromOrdinal(4) gives RN_BOOKINGS, while -1 or 14 fall to the
         * else branch and give null. A newly added entry also needs its own branch here, or its
         * ordinal would return null.
         */
        fun fromOrdinal(ordinal: Int): BottomNavigationTab? {
            return when (ordinal) {
                HOME.ordinal -> HOME
                HOME_HOMES.ordinal -> HOME_HOMES
                HOME_PERSONAL.ordinal -> HOME_PERSONAL
                BOOKINGS.ordinal -> BOOKINGS
                RN_BOOKINGS.ordinal -> RN_BOOKINGS
                IOT_DEVICES.ordinal -> IOT_DEVICES
                LUMINOSITY.ordinal -> LUMINOSITY
                REWARDS.ordinal -> REWARDS
                HELP.ordinal -> HELP
                SUBSCRIPTION.ordinal -> SUBSCRIPTION
                PROFILE.ordinal -> PROFILE
                PERSISTENT_CART.ordinal -> PERSISTENT_CART
                ESSENTIALS.ordinal -> ESSENTIALS
                STORE_HOMESCREEN.ordinal -> STORE_HOMESCREEN
                else -> null
            }.exhaustive
        }
    }
}
