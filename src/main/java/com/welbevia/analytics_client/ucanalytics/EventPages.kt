package com.welbevia.analytics_client.ucanalytics

/** The pages analytics events are sent from (written from their callers: the search and login screens). */
enum class EventPages(val value: String) {
    SEARCH("search"),
    ONBOARDING("onboarding")
}
