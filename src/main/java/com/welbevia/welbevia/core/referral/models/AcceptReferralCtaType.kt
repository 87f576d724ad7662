/*
 * Kinds of accept-referral call to action. Each SerializedName gives the JSON string Gson reads
 * into that constant.
 */
package com.welbevia.welbevia.core.referral.models

import com.google.gson.annotations.SerializedName

enum class AcceptReferralCtaType {
    @SerializedName("deeplink")
    DEEPLINK,
    @SerializedName("category")
    CATEGORY,
    @SerializedName("category_list")
    CATEGORY_LIST,
    @SerializedName("all_services")
    ALL_SERVICES,
    @SerializedName("dismiss")
    DISMISS

}
