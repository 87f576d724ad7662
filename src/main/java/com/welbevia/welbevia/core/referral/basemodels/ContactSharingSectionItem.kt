/*
 * Holds a contact-sharing item's action, share text and images; imageUrl is a PictureObject, while
 * shareImage is a plain String.
 */
package com.welbevia.welbevia.core.referral.basemodels

import com.welbevia.welbevia.common.PictureObject

data class ContactSharingSectionItem(
        val type: ReferralItemType?,
        val action: String?,
        val shareImage: String?,
        val shareText: String?,
        val imageUrl: PictureObject?):InviteReferralItemBaseModel.ContactSharingSection()
