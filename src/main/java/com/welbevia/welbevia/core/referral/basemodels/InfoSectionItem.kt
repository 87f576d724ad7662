/*
 * Wraps a single nullable PictureObject, tagged by type, as an InfoSection item.
 */
package com.welbevia.welbevia.core.referral.basemodels

import com.welbevia.welbevia.common.PictureObject

data class InfoSectionItem(
        val type: ReferralItemType?,
        val imageUrl:PictureObject?
):InviteReferralItemBaseModel.InfoSection()
