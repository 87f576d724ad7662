/*
 * Maps each subscription screen variant to the lowercase string key it carries.
 */
package com.welbevia.welbevia.ucshared.subscription

enum class SubscriptionActivityType(val value: String) {
    BPR("bpr"),
    TRIAL_SUBSCRIPTION_ACTIVITY("review"),
    SUMMARY("summary")
}
