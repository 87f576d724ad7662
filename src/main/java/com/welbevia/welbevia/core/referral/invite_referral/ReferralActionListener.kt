/*
 * Declares the item click callbacks that referral list items send on top of BaseItemClickHandler:
 * contact and app sharing, opening a URL, tapping a scratch card with its state and content, and a
 * book-a-service reminder for a card.
 */
package com.welbevia.welbevia.core.referral.invite_referral

import com.welbevia.welbevia.core.referral.models.ScratchCardStateEnum
import com.welbevia.welbevia.core.referral.models.SingleInviteActionData
import com.welbevia.welbevia.ucshared.base.databinding.BaseItemClickHandler

interface ReferralActionListener : BaseItemClickHandler {

    fun appContactShare(singleInviteActionData: SingleInviteActionData?)
    fun openWebView(url: String?)
    fun appShareRedirect(url: String?, actionData: SingleInviteActionData?)
    fun onScratchCardItemClick(
        cardState: ScratchCardStateEnum,
        cardHeading: String?,
        cardText: String?,
        cardImageUrl: String?,
        cardId: String?
    )
    fun onRemindBookAServiceClicked(cardId: String?)
}
