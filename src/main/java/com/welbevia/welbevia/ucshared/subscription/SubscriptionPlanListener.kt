/*
 * Callback for reporting an added plan; the auto-added flag defaults to false.
 */
package com.welbevia.welbevia.ucshared.subscription

interface SubscriptionPlanListener {
    fun onPlanAdded(planId: String, isAutoAdded: Boolean? = false)
}
