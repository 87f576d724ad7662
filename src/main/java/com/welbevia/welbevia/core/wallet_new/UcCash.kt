/*
 * Holds a title, a description and an amount stored as text.
 */
package com.welbevia.welbevia.core.wallet_new

data class UcCash(
        val title: String,
        val amount: String,
        val description: String
)
