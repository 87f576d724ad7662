/*
 * Carries nullable bin, alias and masked card strings identifying a card.
 */
package com.welbevia.plugins.data.impl

import androidx.annotation.Keep

@Keep
data class DeleteVSCCardData(
        val bin: String?,
        val alias: String?,
        val masked_card: String?
)
