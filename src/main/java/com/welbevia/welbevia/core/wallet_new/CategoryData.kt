/*
 * Holds one category shown inside a reward card, along with the fields a click on it passes on.
 */
package com.welbevia.welbevia.core.wallet_new

import com.welbevia.welbevia.common.PictureObject

data class CategoryData(
    val categoryKey: String,
    val ctaType: String,
    val image: PictureObject?,
    val displayName: String,
    val rating: Double,
    val reviewCount: String,
    val categories: List<String>,
    val tagText: String
)
