/*
 * Fixed table of bottom navigation tabs, each tying a BottomNavigationTabTypes key to a button
 * view id, a title string resource and an icon drawable resource, all taken from the shared base
 * module's R. Code that maps a tab type or a clicked view id back to its title and icon can read
 * both from one entry.
 */
package com.welbevia.welbevia.core.bottomnavigation

import app.shared.core.base.R

/**
 * Every entry has its own key and its own button id, but title and icon resources may be shared
 * between entries.
 */
enum class BottomNavigationTabsConfig(
    val key: BottomNavigationTabTypes,
    val id: Int,
    val title: Int,
    val icon: Int
) {

    HOME(
        key = BottomNavigationTabTypes.HOME,
        id = R.id.btn_home,
        title = R.string.bottom_nav_home,
        icon = R.drawable.bottom_nav_home
    ),
    BOOKINGS(
        key = BottomNavigationTabTypes.BOOKINGS,
        id = R.id.btn_bookings,
        title = R.string.sp_navigation_bar_title_mybookings,
        icon = R.drawable.bottom_nav_bookings
    ),
    /**
     * Uses the same title and icon as BOOKINGS, so on screen the two look alike; only key and
     * button id tell them apart.
     */
    RN_BOOKINGS(
        key = BottomNavigationTabTypes.RN_BOOKINGS,
        id = R.id.btn_rn_bookings,
        title = R.string.sp_navigation_bar_title_mybookings,
        icon = R.drawable.bottom_nav_bookings
    ),
    LUMINOSITY(
        key = BottomNavigationTabTypes.LUMINOSITY,
        id = R.id.btn_luminosity,
        title = R.string.bottom_nav_luminosity,
        icon = R.drawable.bottom_nav_luminosity
    ),
    REWARDS(
        key = BottomNavigationTabTypes.REWARDS,
        id = R.id.btn_rewards,
        title = R.string.bottom_nav_rewards,
        icon = R.drawable.gift
    ),
    /**
     * The title reuses the profile page help centre string rather than a bottom_nav string.
     */
    HELP(
        key = BottomNavigationTabTypes.HELP,
        id = R.id.btn_help,
        title = R.string.ProfilePage_HelpCentre,
        icon = R.drawable.bottom_nav_help
    ),
    SUBSCRIPTION(
        key = BottomNavigationTabTypes.SUBSCRIPTION,
        id = R.id.btn_subscription,
        title = R.string.bottom_nav_subscription,
        icon = R.drawable.ic_subscription
    ),
    PROFILE(
        key = BottomNavigationTabTypes.PROFILE,
        id = R.id.btn_profile,
        title = R.string.bottom_nav_profile,
        icon = R.drawable.bottom_nav_profile
    ),
    ESSENTIALS(
        key = BottomNavigationTabTypes.ESSENTIALS,
        id = R.id.btn_essentials,
        title = R.string.bottom_nav_essentials,
        icon = R.drawable.ic_essentials_bottomnav
    ),
}
