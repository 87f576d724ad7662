/*
 * Holds the header and subheader HeaderTextModel values; because the fields are var, changing them
 * also changes equals and hashCode.
 */
package com.welbevia.welbevia.core.referral.basemodels

import com.welbevia.welbevia.core.referral.models.HeaderTextModel

data class HeaderItem(
        var type: ReferralItemType?,
        var header: HeaderTextModel?,
        var subHeader:HeaderTextModel?
) : InviteReferralItemBaseModel.Header()
