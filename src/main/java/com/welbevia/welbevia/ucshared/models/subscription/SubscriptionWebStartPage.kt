/*
 * Start page choices declared in lower camel case, with no attached values.
 */
package com.welbevia.welbevia.ucshared.models.subscription

public enum class SubscriptionWebStartPage {
    homescreen,
    cart,
    bpr,
    inTheFlow,
    summary,
	bottomTab
}
