package com.welbevia.welbevia.core.referral.invite_referral.contact_share

import com.welbevia.welbevia.core.referral.models.SingleInviteActionData

/**
 * An activity implements it so that ReferralContactPitchBottomSheet.attachListener picks it up.
 */
interface ReferralSheetListener {
    fun onReferralBackAction()
    fun onReferralContactShare(actionData: SingleInviteActionData)
}
