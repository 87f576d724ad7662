/*
 * Maps the customer request journey screen to its route string.
 */
package com.welbevia.reactnative.utils.enums

enum class CustomerRequestScreen(val screenName: String) {
    CUSTOMER_REQUEST_JOURNEY("customerRequestJourney")
}
