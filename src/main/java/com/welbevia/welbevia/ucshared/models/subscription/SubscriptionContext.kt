/*
 * Holds a nullable subscription plan id for Gson, marked @Expose for expose-only Gson setups.
 */
package com.welbevia.welbevia.ucshared.models.subscription

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SubscriptionContext(@Expose @SerializedName("subscription_plan_id") val subscriptionPlanId: String?)
