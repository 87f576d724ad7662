/*
 * Gives every referral item data class a common sealed parent, with one nested abstract class per
 * item kind for each concrete data class to extend, so callers can tell items apart with
 * is-checks.
 */
package com.welbevia.welbevia.core.referral.basemodels

sealed class InviteReferralItemBaseModel{
    open abstract class Header: InviteReferralItemBaseModel()
    open abstract class HelpReferral: InviteReferralItemBaseModel()
    open abstract class EarnedScratchCard: InviteReferralItemBaseModel()
    open abstract class Seperator: InviteReferralItemBaseModel()
    open abstract class Footer: InviteReferralItemBaseModel()
    open abstract class SingleReferralItem: InviteReferralItemBaseModel()
    open abstract class InfoSection: InviteReferralItemBaseModel()
    open abstract class ContactSharingSection: InviteReferralItemBaseModel()


}
