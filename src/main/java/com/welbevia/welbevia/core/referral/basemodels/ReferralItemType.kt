/*
 * Gives each item kind an Int value that is not its ordinal and skips 2 and 8: HELP_SECTION, for
 * example, has ordinal 1 but value 3.
 */
package com.welbevia.welbevia.core.referral.basemodels

enum class ReferralItemType(val value: Int){
    HEADER(1),
    HELP_SECTION(3),
    EARNED_SCRATCH_CARD(4),
    SEPERATOR(5),
    FOOTER(6),
    SINGLE_REFERRAL_ITEM_V3(9),
    INFO_SECTION(10),
    CONTACT_SHARING(7)
}
