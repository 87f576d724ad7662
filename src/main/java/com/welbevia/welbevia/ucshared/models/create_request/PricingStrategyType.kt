/*
 * Gson matches the JSON strings DEFAULT and STAGGERED to these constants.
 */
package com.welbevia.welbevia.ucshared.models.create_request

import com.google.gson.annotations.SerializedName

enum class PricingStrategyType {
  @SerializedName("DEFAULT") DEFAULT,

  @SerializedName("STAGGERED") STAGGERED,
}
