/*
 * Pairs a ledger title with its list of transactions.
 */
package com.welbevia.welbevia.core.wallet_new

data class Ledger(
        val title: String,
        val transactions: List<Transaction>
)
