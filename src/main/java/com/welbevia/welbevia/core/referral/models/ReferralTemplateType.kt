/*
 * Lists the kinds of referral screen sections. Each constant is bound by @SerializedName to the
 * lowercase string that Gson reads and writes for it.
 */
package com.welbevia.welbevia.core.referral.models

import com.google.gson.annotations.SerializedName

enum class ReferralTemplateType {
    @SerializedName("invite_header")
    INVITE_HEADER,

    @SerializedName("earned_section")
    EARNED_SECTION,

    @SerializedName("help_section")
    HELP_SECTION,

    /**
     * Gson maps the JSON value "separator" to this constant, so the constant's spelling never
     * reaches the wire.
     */
    @SerializedName("separator")
    SEPERATOR,

    @SerializedName("single_referral_item")
    SINGLE_REFERRAL_ITEM,

    @SerializedName("single_referral_item_v2")
    SINGLE_REFERRAL_ITEM_V2,

    @SerializedName("info_section")
    INFO_SECTION,

    @SerializedName("contact_sharing_section")
    CONTACT_SHARING_SECTION,
}
