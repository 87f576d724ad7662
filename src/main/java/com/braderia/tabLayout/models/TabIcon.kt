/*
 * Pair of icon strings for the selected and unselected tab states.
 */
package com.braderia.tabLayout.models

data class TabIcon(
    val selected: String,
    val unselected: String
)
