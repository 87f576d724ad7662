/*
 * Holds a titled list of FAQ questions.
 */
package com.welbevia.welbevia.core.wallet_new

data class Faqs(
        val title: String,
        val questions: List<FaqQuestion>)
