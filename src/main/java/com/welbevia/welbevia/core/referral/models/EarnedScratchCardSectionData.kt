package com.welbevia.welbevia.core.referral.models

import com.google.gson.annotations.SerializedName

/**
 * The earned scratch cards section: its title lines, the cards and the footer under them.
 */
data class EarnedScratchCardSectionData(
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("scratch_cards")
    val scratchCardsList: List<ScratchCards>?,
    @SerializedName("footer")
    val footer: FooterData?
)
