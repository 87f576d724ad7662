package com.welbevia.welbevia.ucshared.models.subscription

/**
 * Where the subscription page was opened from; its name() is sent as the web view's source.
 * Written from its callers (home screen, cart, react-native BPR, bottom tab), named like
 * SubscriptionWebStartPage so name() gives the same strings.
 */
enum class SubscriptionSource {
    homescreen,
    cart,
    bpr,
    bottomTab
}
