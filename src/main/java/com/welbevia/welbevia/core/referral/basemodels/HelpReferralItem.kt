/*
 * Groups an image with the tncUrl and faqUrl strings for one HelpReferral item, and each field is
 * nullable.
 */
package com.welbevia.welbevia.core.referral.basemodels

import com.welbevia.welbevia.common.PictureObject

data class HelpReferralItem(
        val type: ReferralItemType?,
        val imageUrl: PictureObject?,
        val tncUrl: String?,
        val faqUrl: String?):InviteReferralItemBaseModel.HelpReferral()
