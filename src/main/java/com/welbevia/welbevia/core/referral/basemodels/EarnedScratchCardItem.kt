/*
 * Pairs a left and a right ScratchCards value as one EarnedScratchCard item, and either side may
 * be null.
 */
package com.welbevia.welbevia.core.referral.basemodels

import com.welbevia.welbevia.core.referral.models.ScratchCards

data class EarnedScratchCardItem(
        val type: ReferralItemType?,
        val scratchCardsLeft: ScratchCards?,
        val scratchCardsRight: ScratchCards?):InviteReferralItemBaseModel.EarnedScratchCard()
