/*
 * Receives referral results as one success and one error callback per operation; only the fetch
 * success callback carries data, and that response is nullable.
 */
package com.welbevia.welbevia.core.referral.repository

import com.welbevia.welbevia.core.referral.models.InviteReferralResponseModel

interface InviteReferralListener
{
    fun onInviteReferralSuccessResponse(response: InviteReferralResponseModel?)
    fun onInviteReferralErrorResponse()
    fun onReminderSuccessResponse()
    fun onReminderErrorResponse()
    fun onScratchedSuccessResponse()
    fun onScratchedErrorResponse()
}
