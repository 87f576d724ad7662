/*
 * Badge shown on a tab: mutable text plus optional, nullable colour strings.
 */
package com.braderia.tabLayout.models

data class Badge(
    var text: String = "-1",
    val textColor: String? = null,
    val backgroundColor: String? = null
)
