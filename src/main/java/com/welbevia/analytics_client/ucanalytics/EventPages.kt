package com.welbevia.analytics_client.ucanalytics

/** The pages analytics events are sent from (written from the search screen, its one built caller). */
enum class EventPages(val value: String) {
    SEARCH("search"),
    ADDRESS("address"),
    PAYMENT("payment")
}
