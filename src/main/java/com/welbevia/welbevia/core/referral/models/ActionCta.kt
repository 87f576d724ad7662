/*
 * Call to action read from JSON: optional title and action strings plus a required is_disabled
 * flag. It is not Parcelable.
 */
package com.welbevia.welbevia.core.referral.models

import com.google.gson.annotations.SerializedName

data class ActionCta(
        @SerializedName("title")
        val title: String?,
        @SerializedName("action")
        val action: String?,
        @SerializedName("is_disabled")
        val isDisabled: Boolean) {

}
