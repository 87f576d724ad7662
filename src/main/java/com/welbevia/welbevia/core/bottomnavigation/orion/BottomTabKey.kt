/*
 * Route strings that identify bottom tabs; each value is matched against page routes and passed to
 * tab-switching calls.
 */
package com.welbevia.welbevia.core.bottomnavigation.orion

enum class BottomTabKey(val value: String) {
    HOMESCREEN("homescreen"),
    HOME_HOMES("home_homes"),
    HOME_PERSONAL("home_personal"),
    BOOKINGS("rn_bookings"),
    IOT_DEVICES("iot_devices"),
    REWARDS("rewards"),
    SUBSCRIPTION("subscription"),
    PROFILE("profile"),
    PERSISTENT_CART("persistent_cart"),
    STORE_HOMESCREEN("store_homescreen")
}
