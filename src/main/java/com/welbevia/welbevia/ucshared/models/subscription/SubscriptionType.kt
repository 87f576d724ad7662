/*
 * Subscription bucket kinds as plain constants, identified only by their names.
 */
package com.welbevia.welbevia.ucshared.models.subscription

public enum class SubscriptionType {
        WELLNESS_BUCKET,HOMECARE_BUCKET,DUBAI_CLEANING_BUCKET
}
