/*
 * Subscription animation variants as plain constants, with no attached string value.
 */
package com.welbevia.welbevia.ucshared.models.subscription

public enum class SubscriptionAnimationType {
        HOMECARE,WELLNESS,GOLD,PRIVILEGE,UCPLUS
}
