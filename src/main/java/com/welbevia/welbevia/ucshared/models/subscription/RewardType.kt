/*
 * Reward kinds: percentage, fixed amount, or percentage with a limit, as plain constants.
 */
package com.welbevia.welbevia.ucshared.models.subscription

public enum class RewardType {
        PERCENTAGE,FIXED_AMOUNT,PERCENTAGE_WITH_LIMIT
}
