/*
 * Single or multiple call-to-action mode, read by Gson from lowercase strings.
 */
package com.welbevia.welbevia.core.referral.models

import com.google.gson.annotations.SerializedName

enum class ActionCtaEnum {
    @SerializedName("single")
    SINGLE,
    @SerializedName("multiple")
    MULTIPLE

}
