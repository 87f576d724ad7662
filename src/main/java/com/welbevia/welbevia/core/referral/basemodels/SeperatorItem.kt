/*
 * A separator item that carries only its nullable type, so data-class equality compares just that
 * field.
 */
package com.welbevia.welbevia.core.referral.basemodels

data class SeperatorItem(
        val type: ReferralItemType?):InviteReferralItemBaseModel.Seperator()
