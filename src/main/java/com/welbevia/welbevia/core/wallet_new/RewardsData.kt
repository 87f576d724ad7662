/*
 * Groups the text, timer and categories of one rewards block, with the title split into three
 * parts.
 */
package com.welbevia.welbevia.core.wallet_new

data class RewardsData(
        val templateType: String,
        val title: String,
        val titleUnderlined: String,
        val titleSuffix: String,
        val description: String,
        val description2: String,
        val timer: Timer,
        val categories: List<CategoryData>
)
