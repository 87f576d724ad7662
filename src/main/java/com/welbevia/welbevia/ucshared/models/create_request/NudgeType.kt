/*
 * Nudge kinds; only SUBSCRIPTION exists, mapped from "Subscription".
 */
package com.welbevia.welbevia.ucshared.models.create_request

import com.google.gson.annotations.SerializedName

enum class NudgeType {

    @SerializedName("Subscription")
    SUBSCRIPTION

}
