/*
 * Holds one SingleReferralItem with its title, subtitle, action data and images; itemImage and
 * bgImage are PictureObject values, while headerTopImage is a plain String, and every field may be
 * null.
 */
package com.welbevia.welbevia.core.referral.basemodels

import com.welbevia.welbevia.common.PictureObject
import com.welbevia.welbevia.core.referral.models.SingleInviteActionData

data class SingleReferralItemModel(
        val type: ReferralItemType?,
        val title: String?,
        val subtitle: String?,
        val actionData: SingleInviteActionData?,
        val itemImage: PictureObject?,
        val bgImage:PictureObject?,
        val headerTopImage: String?
) : InviteReferralItemBaseModel.SingleReferralItem()
