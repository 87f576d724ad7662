/*
 * Maps the lowercase JSON values above, below, both and none to separator positions.
 */
package com.welbevia.welbevia.core.referral.models

import com.google.gson.annotations.SerializedName

enum class LineSeperator {
  @SerializedName("above")
  ABOVE,
  @SerializedName("below")
  BELOW,
  @SerializedName("both")
  BOTH,
  @SerializedName("none")
  NONE
}
