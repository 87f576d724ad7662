/*
 * Turns a list of package detail templates into one flat list of row models, the kind a single
 * scrolling list can show in order. Each package adds its header rows, then its body rows, then
 * its footer rows, then a divider unless it turns the divider off. Every row carries the package's
 * position in the input list as parentIndex, so rows from one package can be grouped back
 * together. The private helpers each handle one section and return a fresh list that the public
 * method appends. The object keeps no state between calls.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.helpers

import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsBodyBaseModel
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsFlattenedBaseModel
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsFooterBaseModel
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsHeaderBaseModel
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsModel
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.utils.exhaustive

object PackageItemDetailsFlattener {

    /**
     * Output order follows input order; for a package at index 2 with a header, a three-item
     * bullets body and no footer, the result gains a title or bullets header row, three bullet
     * rows and a divider, all with parentIndex 2.
     */
    @JvmStatic
    fun getFlattenedPackageItemDetails ( packageItemDetails : List<PackageItemDetailsModel> )
            : List<PackageItemDetailsFlattenedBaseModel> {

        // Rows from all packages go into this one list, so a row's position in the result is not
        // its position inside its package.
        val flattenedItems = arrayListOf<PackageItemDetailsFlattenedBaseModel>()

        // Missing header, body or footer sections are skipped, so a package with none of them adds
        // only its divider.
        packageItemDetails.forEachIndexed { packageIndex, packageItem ->

            packageItem.header?.let { headerModel ->
                flattenedItems.addAll( getFlattenedPackageItemHeaders( headerModel, packageIndex ) )
            }

            packageItem.body?.let { bodyModel ->
                flattenedItems.addAll( getFlattenedPackageItemBodies( bodyModel, packageIndex ) )
            }

            packageItem.footer?.let { footerModel ->
                flattenedItems.addAll( getFlattenedPackageItemFooters( footerModel, packageIndex ) )
            }

            // The comparison with false means a null flag still adds the divider; only an explicit
            // false suppresses it.
            if ( packageItem.showSeparatorBelow != false ) {
                flattenedItems.add( PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedDividerModel( packageIndex ) )
            }

        }

        return flattenedItems
    }

    /**
     * Each header type becomes exactly one row that wraps the whole header model.
     */
    private fun getFlattenedPackageItemHeaders ( header : PackageItemDetailsHeaderBaseModel, parentIndex : Int ) :
            List<PackageItemDetailsFlattenedBaseModel> {
        val returnList = arrayListOf<PackageItemDetailsFlattenedBaseModel>()

        // The when is followed by exhaustive, so a new header subtype needs its own branch here.
        when ( header ) {
            is PackageItemDetailsHeaderBaseModel.TitleSubtitleModel -> {
                returnList.add( PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedTitleSubtitleModel(
                    data = header,
                    parentIndex = parentIndex
                ) )
            }

            is PackageItemDetailsHeaderBaseModel.HeaderBulletsModel -> {
                returnList.add( PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedHeaderBulletsModel(
                    data = header,
                    parentIndex = parentIndex
                ) )
            }
        }.exhaustive

        return returnList
    }

    /**
     * Body types split into two groups: list-like bodies (bullets, FAQs, reviews, media text)
     * become one row per item with first and last flags, while the other bodies become a single
     * row.
     */
    private fun getFlattenedPackageItemBodies ( body : PackageItemDetailsBodyBaseModel, parentIndex : Int ) :
            List<PackageItemDetailsFlattenedBaseModel> {
        val returnList = arrayListOf<PackageItemDetailsFlattenedBaseModel>()

        when ( body ) {
            is PackageItemDetailsBodyBaseModel.HeaderStoriesModel -> {
                // A null or empty stories list adds no row, so no empty carousel is shown; the
                // else Unit gives this branch a value like the others.
                if ( body.items.isNullOrEmpty() == false ) {
                    returnList.add( PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedHeaderStoriesModel(
                        items = body.items,
                        parentIndex = parentIndex
                    ) )
                } else Unit
            }

            is PackageItemDetailsBodyBaseModel.BulletsModel -> {
                // isFirst and isLast let each row know where it sits in its group; with three
                // bullets they are true and false, false and false, then false and true, and a
                // single bullet gets both true. An empty list adds nothing.
                returnList.addAll(
                    body.items.mapIndexed { index, bulletItem ->
                        PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedBulletModel(
                            data = bulletItem,
                            parentIndex = parentIndex,
                            isFirst = index == 0,
                            isLast = index == body.items.lastIndex
                        )
                    }
                )
            }

            is PackageItemDetailsBodyBaseModel.FAQsModel -> {
                returnList.addAll(
                    body.items.mapIndexed { index, faqItem ->
                        PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedFAQModel(
                            data = faqItem,
                            parentIndex = parentIndex,
                            isFirst = index == 0,
                            isLast = index == body.items.lastIndex
                        )
                    }
                )
            }

            is PackageItemDetailsBodyBaseModel.FAQWidgetModel -> {
                returnList.add( PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedFAQWidgetModel(
                    data = body,
                    parentIndex = parentIndex
                ) )
            }

            is PackageItemDetailsBodyBaseModel.RatingsModel -> {
                returnList.add( PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedRatingsModel(
                    reviews = body.reviews,
                    confidenceImage = body.image,
                    parentIndex = parentIndex
                ) )
            }

            is PackageItemDetailsBodyBaseModel.ReviewsModel -> {
                // Unlike the other list bodies, a null reviews list is allowed and yields no rows
                // through the empty fallback.
                returnList.addAll(
                    body.items?.mapIndexed { index, reviewData ->
                        PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedReviewModel(
                            data = reviewData,
                            parentIndex = parentIndex,
                            isFirst = index == 0,
                            isLast =  index == body.items.lastIndex
                        )
                    } ?: arrayListOf()
                )
            }

            is PackageItemDetailsBodyBaseModel.PointHighlightModel -> {
                returnList.add( PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedPointHighlightModel(
                    image = body.image,
                    items = body.items,
                    parentIndex = parentIndex
                ) )
            }

            is PackageItemDetailsBodyBaseModel.DetailsMediaTextModel -> {
                // Rows alternate sides by item index: indices 0 and 2 are LEFT, 1 and 3 are RIGHT,
                // so the first item always starts on the left.
                returnList.addAll(
                    body.items.mapIndexed { index, detailsMediaTextItem ->
                        PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedDetailsMediaTextModel(
                            data = detailsMediaTextItem,
                            alignment = if ( index % 2 == 0 ) {
                                PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedDetailsMediaTextModel.Alignment.LEFT
                            } else {
                                PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedDetailsMediaTextModel.Alignment.RIGHT
                            },
                            parentIndex = parentIndex,
                            isFirst = index == 0,
                            isLast = index == body.items.lastIndex
                        )
                    }
                )
            }

            is PackageItemDetailsBodyBaseModel.VideoModel -> {
                // Only the first item's video is used; any further items in the body add no rows.
                returnList.add( PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedVideoModel(
                    data = body.items[0].video,
                    parentIndex = parentIndex
                ) )
            }

            is PackageItemDetailsBodyBaseModel.SKUDetailsModel -> {

                // strip
                body.strip?.let { stripModel ->
                    returnList.add( PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedSKUDetailsStripModel(
                        data = stripModel,
                        parentIndex = parentIndex
                    ) )
                }

                // SKU details
                returnList.add( PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedSKUDetailsModel(
                    data = body.sku_info,
                    packageDetails = null,
                    parentIndex = parentIndex
                ) )

            }

            is PackageItemDetailsBodyBaseModel.AddOnsCarouselModel -> {
                // As with header stories, a null or empty add-ons list adds no carousel row.
                if ( body.items.isNullOrEmpty() == false ) {
                    returnList.add( PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedAddOnsCarouselModel(
                        items = body.items,
                        parentIndex = parentIndex
                    ) )
                } else Unit
            }

            is PackageItemDetailsBodyBaseModel.MediaCarouselModel -> {
                // The media carousel row is added whatever its items hold.
                returnList.add( PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedMediaCarouselModel(
                    items = body.items,
                    parentIndex = parentIndex
                ) )
            }

            is PackageItemDetailsBodyBaseModel.ImageModel -> {
                // Only the first image item becomes a row.
                val imageItemData = body.items[0]

                // With an aspect ratio, the row's height is the screen width in pixels divided by
                // that ratio, cut to a whole number; a 1080 pixel wide screen and a ratio of 1.5
                // give a height of 720.
                imageItemData.image_aspect_ratio?.let { aspectRatio ->
                    returnList.add( PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedImageModel(
                        image = imageItemData.image,
                        tapAction = imageItemData.tap_action,
                        parentIndex = parentIndex,
                        imageHeight = ( CodeUtil.getWidthPixels( UcSharedApplication.context ).div( aspectRatio.toFloat() ) ).toInt()
                    ) )
                } ?: run {
                    // Without an aspect ratio, the row is built with no imageHeight argument, so
                    // the row model's own default height applies.
                    returnList.add( PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedImageModel(
                        image = imageItemData.image,
                        tapAction = imageItemData.tap_action,
                        parentIndex = parentIndex
                    ) )
                }
            }

            is PackageItemDetailsBodyBaseModel.OfferModel -> {
                // Only the first offer item is used, and its fields are copied one to one into a
                // single offer row.
                val offerData = body.items[0]
                returnList.add( PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedOfferModel(
                    image = offerData.image,
                    text = offerData.text,
                    progressInfoModel = offerData.progressInfo,
                    offerInfoModel = offerData.offerInfo,
                    tapAction = offerData.tapAction,
                    trackingData = offerData.trackingData,
                    parentIndex = parentIndex
                ) )
            }
        }.exhaustive

        return returnList
    }

    /**
     * A footer always becomes exactly one row; quick tip is the only footer type handled.
     */
    private fun getFlattenedPackageItemFooters ( footer : PackageItemDetailsFooterBaseModel, parentIndex : Int ) :
            List<PackageItemDetailsFlattenedBaseModel> {
        val returnList = arrayListOf<PackageItemDetailsFlattenedBaseModel>()

        // As with the other sections, a new footer subtype needs its own branch here because of
        // exhaustive.
        when ( footer ) {
            is PackageItemDetailsFooterBaseModel.QuickTipModel -> {
                returnList.add( PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedQuickTipModel(
                    image = footer.image,
                    text = footer.text,
                    categoryKey = footer.category_key,
                    parentIndex = parentIndex
                ) )
            }
        }.exhaustive

        return returnList
    }

}
