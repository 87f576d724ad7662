package com.welbevia.analytics_client.ucanalytics

/**
 * The screen the user is on; its value is sent as the page of events and image-load trackers.
 */
enum class AnalyticsContext(val value: String) {
    HOMESCREEN("homescreen"),
    CATEGORIES("categories"),
    LOCATION("location"),
    LUMINOSITY("luminosity"),
    ONBOARDING("onboarding"),
    PACKAGE("package"),
    PRODUCT_DETAILS("product_details"),
    PRODUCT_SELECTION("product_selection"),
    QNA("qna"),
    CHECKOUT("checkout"),
    AUTH("auth"),
    REACT("react")
}
