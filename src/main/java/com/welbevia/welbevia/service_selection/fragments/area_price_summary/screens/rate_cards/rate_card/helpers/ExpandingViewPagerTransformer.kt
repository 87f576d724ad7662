/*
 * Scales ViewPager pages so the centred page is full size and its neighbours shrink linearly to
 * 0.8. The position is clamped to [-1, 1], so pages further out stay at the minimum scale.
 */
package com.welbevia.welbevia.service_selection.fragments.area_price_summary.screens.rate_cards.rate_card.helpers

import android.view.View
import androidx.viewpager.widget.ViewPager

class ExpandingViewPagerTransformer : ViewPager.PageTransformer {
    private val maxScale: Float = 1f
    private val minScale: Float = 0.8f

    override fun transformPage(page: View, position: Float) {
        var rPosition = position
        if (rPosition < -1f) {
            rPosition = -1f
        }
        if (rPosition > 1f) {
            rPosition = 1f
        }
        // Largest scale for the centred page, shrinking linearly towards either side
        var tempScale = if (rPosition < 0f) maxScale + rPosition else maxScale - rPosition
        val slope = (maxScale - minScale) / 1f
        // For example, position -0.5 gives tempScale 0.5 and 0.8 + 0.5 × 0.2 = 0.9; position 0
        // gives 1.0 and ±1 gives 0.8.
        val scaleFactor = minScale + tempScale * slope
        page.scaleX = scaleFactor
        page.scaleY = scaleFactor
    }
}
