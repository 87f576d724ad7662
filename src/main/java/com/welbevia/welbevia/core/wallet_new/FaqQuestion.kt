/*
 * Pairs a question title with its longer description text.
 */
package com.welbevia.welbevia.core.wallet_new

data class FaqQuestion(val title: String, val description: String)
