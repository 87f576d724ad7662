/*
 * Carries the text, drawable and CTA visibility flags used to render one icon update dialog.
 */
package com.welbevia.welbevia.core.app_icon

import androidx.annotation.DrawableRes

data class AppIconUpdateModel(
    val title: String,
    val description: String,
    @DrawableRes val image: Int,
    val isPositiveCtaEnabled: Boolean,
    val isNegativeCtaEnabled: Boolean,
    val isNeutralCtaEnabled: Boolean
)
