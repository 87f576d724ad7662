/*
 * Lists the bottom-tab types and the lowercase string each one maps to when Gson serializes or
 * parses it, so a JSON value of "rn_bookings" is read as RN_BOOKINGS and written back the same
 * way.
 */
package com.welbevia.welbevia.core.bottomnavigation

import com.google.gson.annotations.SerializedName

enum class BottomNavigationTabTypes {
    @SerializedName("home")
    HOME,
    @SerializedName("home_homes")
    HOME_HOMES,
    @SerializedName("home_personal")
    HOME_PERSONAL,
    @SerializedName("bookings")
    BOOKINGS,
    @SerializedName("rn_bookings")
    RN_BOOKINGS,
    @SerializedName("luminosity")
    LUMINOSITY,
    @SerializedName("rewards")
    REWARDS,
    @SerializedName("profile")
    PROFILE,
    @SerializedName("persistent_cart")
    PERSISTENT_CART,
    @SerializedName("help")
    HELP,
    @SerializedName("essentials")
    ESSENTIALS,
    @SerializedName("subscription")
    SUBSCRIPTION,
    @SerializedName("iot_devices")
    IOT_DEVICES,
    @SerializedName("store_homescreen")
    STORE_HOMESCREEN
}
