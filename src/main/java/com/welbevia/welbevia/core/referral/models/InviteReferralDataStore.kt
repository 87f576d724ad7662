/*
 * Gathers the six screen sections that Gson reads from one JSON object, each under its own key,
 * such as the invite section under "invite_header".
 */
package com.welbevia.welbevia.core.referral.models

import com.google.gson.annotations.SerializedName

/**
 * Every section here is typed non-null, while most fields inside the sections are nullable.
 */
data class InviteReferralDataStore(
  @SerializedName("invite_header")
  val inviteSection: InviteSectionData,

  @SerializedName("earned_section")
  val earnedScratchSection: EarnedScratchCardSectionData,

  @SerializedName("help_section")
  val helpSection: HelpScratchCardSectionData,

  @SerializedName("single_referral_item")
  val singleInviteReferral: SingleInviteReferralData,

  @SerializedName("info_section")
  val infoSection: InfoSectionData,

  @SerializedName("contact_sharing_section")
  val contactSharing: ContactSharingSectionData
)
