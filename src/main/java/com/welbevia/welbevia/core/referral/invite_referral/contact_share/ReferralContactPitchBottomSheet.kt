/*
 * Bottom sheet for the referral contact pitch. getInstance packs a ReferralBlockerBottomSheetData
 * into the fragment arguments under BOTTOM_SHEET_DATA. attachListener must be called with the host
 * activity to set the ReferralSheetListener the sheet holds.
 */
package com.welbevia.welbevia.core.referral.invite_referral.contact_share

import android.app.Activity
import android.os.Bundle

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welbevia.welbevia.core.referral.invite_referral.InviteReferralActivity
import com.welbevia.welbevia.core.referral.models.ReferralBlockerBottomSheetData

import kotlin.jvm.JvmStatic

class ReferralContactPitchBottomSheet : BottomSheetDialogFragment() {

    private var listener: ReferralSheetListener? = null

    /**
     * If the activity matches neither check, listener is left unchanged, so it stays null until a
     * matching activity is passed.
     */
    fun attachListener(context: Activity) {
        if (context is ReferralSheetListener) {
            listener = context
        } else if (context is InviteReferralActivity) {
            listener = context as ReferralSheetListener
        }
    }

    companion object {
        val TAG = "referral_bottom_sheet"
        val BOTTOM_SHEET_DATA = "bottom_sheet_data"

        @JvmStatic
        fun getInstance(blockerBottomSheetData: ReferralBlockerBottomSheetData) =
            ReferralContactPitchBottomSheet().apply {
                arguments = Bundle().apply {
                    putParcelable(BOTTOM_SHEET_DATA, blockerBottomSheetData)
                }
            }
    }
}
