/*
 * Screen types the server sends in screen_type, mapped by their serialized names.
 */
package com.welbevia.welbevia.core.bottomnavigation.fragments.projects.reward

import com.google.gson.annotations.SerializedName

enum class RewardTypeEnum {
    @SerializedName("referral") REFERRAL,
    @SerializedName("wallet") WALLET,
}
