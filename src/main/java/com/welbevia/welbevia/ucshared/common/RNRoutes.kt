package com.welbevia.welbevia.ucshared.common

/**
 * Screen route names, each held as its string value; the values do not share one casing, e.g.
 * SEARCH_LOCATION holds "SearchLocations", and PLAN_DETAILS holds the slash path
 * bundles/planDetails.
 */
public enum class RNRoutes(public final val value: String) {
    BPR("bpr"),
    BPR_V2("bprScreenV2"),
    TEST("test"),
    SCHEDULED_PITCH("scheduledpitch"),
    SCHEDULED_BOOKINGS("scheduledbookings"),
    MANAGE_SCHEDULED_BOOKINGS("managescheduledbookings"),
    BOOKINGS_LIST("bookings"),
    PAYMENT_OPTIONS("paymentoptions"),
    STATIC_PAGE("static_page"),
    PLAN_DETAILS("bundles/planDetails"),
    CUSTOMER_REQUEST_JOURNEY("customerRequestJourney"),
    SUBSCRIPTION("subscription"),
	SEARCH_LOCATION("SearchLocations"),
	SAVED_ADDRESS("savedAddress");
}
