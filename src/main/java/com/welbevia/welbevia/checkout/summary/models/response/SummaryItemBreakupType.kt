/*
 * Gson reads auto_add_membership as AUTO_ADD_MEMBERSHIP and DEFAULT by its own name.
 */
package com.welbevia.welbevia.checkout.summary.models.response

import com.google.gson.annotations.SerializedName

enum class SummaryItemBreakupType {
    @SerializedName("auto_add_membership")
    AUTO_ADD_MEMBERSHIP,
    DEFAULT
}
