/*
 * Template keys: Gson maps the JSON string referral_status to REFERRAL_STATUS.
 */
package com.welbevia.welbevia.core.referral.models

import com.google.gson.annotations.SerializedName

enum class AcceptInviteTemplateType {
    @SerializedName("referral_status")
    REFERRAL_STATUS
}
