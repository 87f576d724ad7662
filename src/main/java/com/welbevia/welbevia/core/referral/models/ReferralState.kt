package com.welbevia.welbevia.core.referral.models

import com.google.gson.annotations.SerializedName

/**
 * Enum depicting the referral state
 */
enum class ReferralState {
  /**
   * Gson matches these lowercase strings. Any other value deserializes to null.
   */
  @SerializedName("accepted")
  ACCEPTED,
  @SerializedName("rejected")
  REJECTED
}
