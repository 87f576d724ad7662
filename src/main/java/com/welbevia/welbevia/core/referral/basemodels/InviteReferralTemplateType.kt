/*
 * Maps each invite-referral template kind to an integer code; the codes skip values and are not
 * declared in numeric order.
 */
package com.welbevia.welbevia.core.referral.basemodels

enum class InviteReferralTemplateType(val value: Int) {
    HEADER(1),
    HELP_SECTION(3),
    EARNED_SCRATCH_CARD(4),
    SEPERATOR(5),
    FOOTER(6),
    SINGLE_REFERRAL_ITEM_V3(9),
    INFO_SECTION(10),
    CONTACT_SHARING(7)
}
