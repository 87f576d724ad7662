/*
 * User subscription standings: never subscribed, SR or expired at three savings levels each, or
 * subscribed without renewal.
 */
package com.welbevia.welbevia.ucshared.models.subscription

public enum class UserType {
        NEVER_SUBSCRIBED,
    SR_LOW_SAVINGS,
    SR_MEDIUM_SAVINGS,
    SR_HIGH_SAVINGS,
    EXPIRED_LOW_SAVINGS,
    EXPIRED_MEDIUM_SAVINGS,
    EXPIRED_HIGH_SAVINGS,
    SUBSCRIBED_NON_RENEWAL;
}
