/*
 * Describes each row kind of a reviews list as a sealed set of models, each reporting an Int view
 * type equal to its ItemType ordinal so an adapter can choose a layout per row.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.reviews

sealed class PackageItemReviewsBaseAdapterModel {
    /**
     * Reordering these entries changes every viewType number, since each is the entry's ordinal;
     * for example, LightDivider is 0 and ReviewItem is 4.
     */
    enum class ItemType {
        LightDivider,
        HeavyDivider,
        TitleItem,
        RatingSpectrum,
        ReviewItem
    }

    abstract val viewType: Int

    /**
     * The dividers carry no data, so a single object instance serves every divider row.
     */
    object LightDividerItem : PackageItemReviewsBaseAdapterModel() {
        override val viewType = ItemType.LightDivider.ordinal
    }

    object HeavyDividerItem : PackageItemReviewsBaseAdapterModel() {
        override val viewType = ItemType.HeavyDivider.ordinal
    }

    class TitleItemModel(
        val title: String,
        val subtitle: String? = null) : PackageItemReviewsBaseAdapterModel() {
        override val viewType = ItemType.TitleItem.ordinal
    }

    class RatingSpectrumItem(
        val rating: Float,
        val label: Array<String>,
        val count: IntArray,
        val descriptionText: String) : PackageItemReviewsBaseAdapterModel() {
        override val viewType = ItemType.RatingSpectrum.ordinal
    }

    class ReviewItem(
        val name: String,
        val locality: String,
        val reviewText: String,
        val profileImage: String,
        val rating: String
    ) : PackageItemReviewsBaseAdapterModel() {
        override val viewType = ItemType.ReviewItem.ordinal
    }

}
