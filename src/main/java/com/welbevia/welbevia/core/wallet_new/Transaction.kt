/*
 * Describes one ledger entry: its id, its date stored as text, its labels, a numeric value, a type
 * and a currency.
 */
package com.welbevia.welbevia.core.wallet_new

data class Transaction(
        val id: Int,
        val date: String,
        val title: String,
        val description: String,
        val value: Double,
        val type: String,
        val currency: String
)
