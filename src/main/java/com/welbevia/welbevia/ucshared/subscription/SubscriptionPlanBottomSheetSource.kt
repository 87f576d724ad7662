/*
 * Bottom sheet sources with string values; TRIAL_SUBSCRIPTION_ACTIVITY holds "review", not its own
 * name.
 */
package com.welbevia.welbevia.ucshared.subscription

enum class SubscriptionPlanBottomSheetSource(val value: String) {
    BPR("bpr"),
    TRIAL_SUBSCRIPTION_ACTIVITY("review"),
    SUMMARY("summary")
}
