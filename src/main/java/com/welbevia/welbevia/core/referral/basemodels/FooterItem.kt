/*
 * Carries a footer item's text, its text and background colours as strings, an icon URL and an
 * optional LineSeperator, and renderers must allow for any of them being null.
 */
package com.welbevia.welbevia.core.referral.basemodels

import com.welbevia.welbevia.core.referral.models.LineSeperator

data class FooterItem(
        val type: ReferralItemType?,
        val text: String?,
        val textColor: String?,
        val bgColor: String?,
        val iconUrl: String?,
        val lineSeperator: LineSeperator?) : InviteReferralItemBaseModel.Footer()
