/*
 * Sealed hierarchy of Parcelable row models, each wrapping one piece of header or body data along
 * with the index of its source item. Because the class is sealed, a `when` over it can cover every
 * row kind without an else branch. Every subclass is a @Parcelize data class, so equality, copy
 * and parceling come from its constructor properties alone. Four grouped kinds (bullet,
 * media-text, review, FAQ) pass non-null isFirst and isLast to the base, and all other kinds pass
 * null, so a null flag marks a row that belongs to no group.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details

import android.os.Parcelable

import com.welbevia.welbevia.common.PictureObject
import com.welbevia.welbevia.ucshared.extras.TapAction
import com.welbevia.welbevia.ucshared.extras.TrackingData
import com.welbevia.welbevia.ucshared.models.OfferInfoModel
import com.welbevia.welbevia.ucshared.models.PackageCartItem
import com.welbevia.welbevia.ucshared.models.ProgressInfoModel

import kotlinx.android.parcel.Parcelize

/**
 * Base class for the items of a flattened package item details list. Each item keeps the index of the
 * item it was taken from and, for grouped rows, whether it is the first or last row of its group.
 */
sealed class PackageItemDetailsFlattenedBaseModel(
    open val parentIndex: Int,
    open val isFirst: Boolean?,
    open val isLast: Boolean?
) : Parcelable {
    /**
     * Wraps one header title/subtitle model and overrides only parentIndex, so both group flags
     * stay null.
     */
    @Parcelize
    data class PackageItemDetailsFlattenedTitleSubtitleModel(
        val data: PackageItemDetailsHeaderBaseModel.TitleSubtitleModel,
        override val parentIndex: Int
    ) : PackageItemDetailsFlattenedBaseModel(parentIndex, null, null)

    /**
     * Keeps the whole header bullets model in a single row, unlike body bullets, which get one row
     * per item.
     */
    @Parcelize
    data class PackageItemDetailsFlattenedHeaderBulletsModel(
        val data: PackageItemDetailsHeaderBaseModel.HeaderBulletsModel,
        override val parentIndex: Int
    ) : PackageItemDetailsFlattenedBaseModel(parentIndex, null, null)

    /**
     * Holds the full list of story items in one row rather than one row per item.
     */
    @Parcelize
    data class PackageItemDetailsFlattenedHeaderStoriesModel(
        val items: List<PackageItemDetailsBodyBaseModel.HeaderStoriesModel.ItemModel>,
        override val parentIndex: Int
    ) : PackageItemDetailsFlattenedBaseModel(parentIndex, null, null)

    /**
     * Like the stories row, all carousel items travel together in a single row.
     */
    @Parcelize
    data class PackageItemDetailsFlattenedMediaCarouselModel(
        val items: List<PackageItemDetailsBodyBaseModel.MediaCarouselModel.ItemModel>,
        override val parentIndex: Int
    ) : PackageItemDetailsFlattenedBaseModel(parentIndex, null, null)

    /**
     * Carries only the nested video item, not the enclosing VideoModel.
     */
    @Parcelize
    data class PackageItemDetailsFlattenedVideoModel(
        val data: PackageItemDetailsBodyBaseModel.VideoModel.ItemModel.VideoItemModel,
        override val parentIndex: Int
    ) : PackageItemDetailsFlattenedBaseModel(parentIndex, null, null)

    /**
     * The add-on items are kept as one list in a single row.
     */
    @Parcelize
    data class PackageItemDetailsFlattenedAddOnsCarouselModel(
        val items: List<PackageItemDetailsBodyBaseModel.AddOnsCarouselModel.ItemModel>,
        override val parentIndex: Int
    ) : PackageItemDetailsFlattenedBaseModel(parentIndex, null, null)

    /**
     * One body bullet per row; isFirst and isLast are non-null Booleans here, so these rows always
     * report their position in the group.
     */
    @Parcelize
    data class PackageItemDetailsFlattenedBulletModel(
        val data: PackageItemDetailsBodyBaseModel.BulletsModel.ItemModel,
        override val parentIndex: Int,
        override val isFirst: Boolean,
        override val isLast: Boolean
    ) : PackageItemDetailsFlattenedBaseModel(parentIndex, isFirst, isLast)

    /**
     * Both image and items are nullable, so the row may hold either one, both or neither.
     */
    @Parcelize
    data class PackageItemDetailsFlattenedPointHighlightModel(
        val image: PictureObject?,
        val items: List<PackageItemDetailsBodyBaseModel.PointHighlightModel.ItemModel>?,
        override val parentIndex: Int
    ) : PackageItemDetailsFlattenedBaseModel(parentIndex, null, null)

    /**
     * The alignment is fixed when the row is built and travels with the item data.
     */
    @Parcelize
    data class PackageItemDetailsFlattenedDetailsMediaTextModel(
        val data: PackageItemDetailsBodyBaseModel.DetailsMediaTextModel.ItemModel,
        val alignment: Alignment,
        override val parentIndex: Int,
        override val isFirst: Boolean,
        override val isLast: Boolean
    ) : PackageItemDetailsFlattenedBaseModel(parentIndex, isFirst, isLast) {
        // LEFT and RIGHT are the only sides a media-text row can take.
        enum class Alignment {
            LEFT, RIGHT
        }
    }

    /**
     * packageDetails is a var, so it can be replaced on an existing row, and because it is a
     * constructor property, replacing it also changes the row's equals and hashCode.
     */
    @Parcelize
    data class PackageItemDetailsFlattenedSKUDetailsModel(
        val data: PackageItemDetailsBodyBaseModel.SKUDetailsModel.SKUInfoModel,
        var packageDetails: PackageCartItem?,
        override val parentIndex: Int
    ) : PackageItemDetailsFlattenedBaseModel(parentIndex, null, null)

    /**
     * Pairs the reviews summary with an optional confidence image.
     */
    @Parcelize
    data class PackageItemDetailsFlattenedRatingsModel(
        val reviews: PackageItemDetailsBodyBaseModel.RatingsModel.Reviews,
        val confidenceImage: PictureObject?,
        override val parentIndex: Int
    ) : PackageItemDetailsFlattenedBaseModel(parentIndex, null, null)

    /**
     * One review per row, carrying the same non-null group flags as bullet rows.
     */
    @Parcelize
    data class PackageItemDetailsFlattenedReviewModel(
        val data: PackageItemDetailsBodyBaseModel.ReviewsModel.ReviewData,
        override val parentIndex: Int,
        override val isFirst: Boolean,
        override val isLast: Boolean
    ) : PackageItemDetailsFlattenedBaseModel(parentIndex, isFirst, isLast)

    /**
     * imageHeight is the only defaulted property, so callers may omit it and it stays null.
     */
    @Parcelize
    data class PackageItemDetailsFlattenedImageModel(
        val image: PictureObject,
        val tapAction: TapAction?,
        override val parentIndex: Int,
        val imageHeight: Int? = null,
    ) : PackageItemDetailsFlattenedBaseModel(parentIndex, null, null)

    /**
     * A divider has no payload, so two dividers built with the same parentIndex compare equal.
     */
    @Parcelize
    data class PackageItemDetailsFlattenedDividerModel(override val parentIndex: Int) :
        PackageItemDetailsFlattenedBaseModel(parentIndex, null, null)

    /**
     * Every payload field is nullable, so an offer row can be built from a partial offer.
     */
    @Parcelize
    data class PackageItemDetailsFlattenedOfferModel(
        val image: PictureObject?,
        val text: String?,
        val progressInfoModel: ProgressInfoModel?,
        val offerInfoModel: OfferInfoModel?,
        val tapAction: TapAction?,
        val trackingData: TrackingData?,
        override val parentIndex: Int
    ) : PackageItemDetailsFlattenedBaseModel(parentIndex, null, null)

    /**
     * One FAQ entry per row, with non-null group flags.
     */
    @Parcelize
    data class PackageItemDetailsFlattenedFAQModel(
        val data: PackageItemDetailsBodyBaseModel.FAQsModel.ItemModel,
        override val parentIndex: Int,
        override val isFirst: Boolean,
        override val isLast: Boolean
    ) : PackageItemDetailsFlattenedBaseModel(parentIndex, isFirst, isLast)

    /**
     * Wraps the whole FAQ widget model in one row, unlike the per-entry FAQ rows.
     */
    @Parcelize
    data class PackageItemDetailsFlattenedFAQWidgetModel(
        val data: PackageItemDetailsBodyBaseModel.FAQWidgetModel,
        override val parentIndex: Int
    ) : PackageItemDetailsFlattenedBaseModel(parentIndex, null, null)

    @Parcelize
    data class PackageItemDetailsFlattenedSKUDetailsStripModel(
        val data: PackageItemDetailsBodyBaseModel.SKUDetailsModel.StripModel,
        override val parentIndex: Int
    ) : PackageItemDetailsFlattenedBaseModel(parentIndex, null, null)

    /**
     * Image and text are required and only categoryKey may be null.
     */
    @Parcelize
    data class PackageItemDetailsFlattenedQuickTipModel(
        val image: PictureObject,
        val text: String,
        val categoryKey: String?,
        override val parentIndex: Int
    ) : PackageItemDetailsFlattenedBaseModel(parentIndex, null, null)
}
