/*
 * Defines the row types for a reviews list: a title with an optional subtitle, a single review, a
 * rating breakdown and two styles of divider. Each row reports an integer view type taken from the
 * ordinal of the nested enum, so a list adapter can pick a layout from that number.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.reviews

sealed class ReviewListItem {
    abstract val viewType: Int

    class TitleItem(
        val title: String,
        val subTitle: String? = null
    ) :  ReviewListItem() {
        override val viewType: Int
            get() = ViewType.TitleItem.ordinal
    }
    class ReviewItem(
        val name: String,
        val location: String,
        val reviewText: String,
        val profilePhoto: String,
        val rating: String
    ) :  ReviewListItem() {
        override val viewType: Int
            get() = ViewType.ReviewItem.ordinal
    }
    class RatingSpectrumItem(
        val rating: Float,
        val labels: Array<String>,
        val counts: IntArray,
        val description: String
    ): ReviewListItem() {
        override val viewType: Int
            get() = ViewType.RatingSpectrum.ordinal
    }

    object HeavyDividerItem : ReviewListItem() {
        override val viewType: Int
            get() = ViewType.HeavyDivider.ordinal
    }
    object LightDividerItem : ReviewListItem() {
        override val viewType: Int
            get() = ViewType.LightDivider.ordinal
    }
    /**
     * Ordinals follow declaration order, from 0 for LightDivider to 4 for ReviewItem, so
     * reordering these entries changes the view type of every row.
     */
    enum class ViewType{
        LightDivider,
        HeavyDivider,
        TitleItem,
        RatingSpectrum,
        ReviewItem
    }
}
