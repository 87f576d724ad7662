/*
 * Holds a titled, described group of RewardsData entries as immutable values.
 */
package com.welbevia.welbevia.core.wallet_new

data class UcRewards(
    val title: String,
    val description: String,
    val rewardsData: List<RewardsData>
) {
}
