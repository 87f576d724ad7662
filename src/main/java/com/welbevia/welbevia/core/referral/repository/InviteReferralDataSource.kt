/*
 * Declares the three referral network operations; each reports its outcome through the given
 * listener rather than a return value.
 */
package com.welbevia.welbevia.core.referral.repository

interface InviteReferralDataSource
{
    fun sendReminder(cardId: String, listener: InviteReferralListener)
    fun fetchInviteAndRefer(listener: InviteReferralListener)
    fun submitScratchedCard(cardId: String, scratchCode: String?, listener: InviteReferralListener)
}
