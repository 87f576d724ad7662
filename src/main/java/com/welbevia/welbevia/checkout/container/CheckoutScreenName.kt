/*
 * Checkout screens, each with the string key it is identified by.
 */
package com.welbevia.welbevia.checkout.container

enum class CheckoutScreenName(val key: String) {
    SUMMARY("summary"),
    ADDRESS("address"),
    SCHEDULER("scheduler"),
    PAYMENT_OPTIONS("payment_options"),
    REQUEST("request"),
    SUBSCRIPTION_WEBVIEW("subscription_webview"),
    NONE("")
}
