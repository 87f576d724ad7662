package com.welbevia.welbevia.core.referral.invite_referral.contact_share

/**
 * Has no methods. An activity implements it so that ReferralContactPitchBottomSheet.attachListener
 * picks it up.
 */
interface ReferralSheetListener
