/*
 * String identifiers for the screens the app can show, some of them path-like names such as
 * "bundles/planDetails".
 */
package com.welbevia.welbevia.ucshared.common

enum class ScreenName(val value: String) {
    BPR("bpr"),
    BPR_V2("bprScreenV2"),
    BOOKINGS_LIST_V2("bookingsListV2"),
    TEST("test"),
    SCHEDULED_PITCH("scheduledpitch"),
    SCHEDULED_BOOKINGS("scheduledbookings"),
    MANAGE_SCHEDULED_BOOKINGS("managescheduledbookings"),
    /**
     * Same string as BOOKINGS_LIST_V2, so these two constants cannot be told apart by their value.
     */
    BOOKINGS_LIST("bookingsListV2"),
    PAYMENT_OPTIONS("paymentoptions"),
    STATIC_PAGE("static_page"),
    PLAN_DETAILS("bundles/planDetails"),
    CUSTOMER_REQUEST_JOURNEY("customerRequestJourney"),
    SUBSCRIPTION("subscription"),
    SEARCH_LOCATION("SearchLocations"),
    SAVED_ADDRESS("savedAddress"),
    MANAGE_PAYMENT_OPTIONS_V2("paymentoptions/manage"),
    HELP_CENTER_V2("helpcenter/helpcenter_flow"),
    HOMESCREEN("homescreen"),
    IOT_DEVICES("smartApplianceHomeScreen"),
    HOMESCREEN_SEARCH("homescreenSearch"),
    CHAT_ORION("communications/chat_orion"),
    PROVIDER_PROFILE("providerprofile"),
    PERSISTENT_CART("persistentCart"),
    ACCOUNT_DELETE("accountDeletePage"),
    PROFILE("profilePageV2")
}
