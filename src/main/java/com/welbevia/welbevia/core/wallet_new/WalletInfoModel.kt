/*
 * Bundles an integer total with optional cash, rewards, FAQ, ledger and referral sections.
 */
package com.welbevia.welbevia.core.wallet_new

data class WalletInfoModel(
        val totalAmount: Int,
        val ucCash: UcCash?,
        val ucRewards: UcRewards?,
        val faqs: Faqs?,
        val ledger: Ledger?,
        val ucReferrals: UcReferrals?
)
