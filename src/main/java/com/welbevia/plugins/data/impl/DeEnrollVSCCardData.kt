/*
 * Holds a card's bin, alias and masked number, all nullable, for de-enrolment.
 */
package com.welbevia.plugins.data.impl

import androidx.annotation.Keep

@Keep
data class DeEnrollVSCCardData(
    val bin: String?,
    val alias: String?,
    val masked_card: String?
)
