package com.welbevia.welbevia.ucshared.models.subscription

/** A user's subscription state as the server names it (SubscriptionDetailsModel.subscriptionStatus, compared by name). */
enum class SubscriptionStatus {
    NEVER_SUBSCRIBED,
    EXPIRED_HIGH_SAVINGS,
    EXPIRED_MEDIUM_SAVINGS,
    EXPIRED_LOW_SAVINGS
}
