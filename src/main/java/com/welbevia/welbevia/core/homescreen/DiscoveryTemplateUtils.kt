package com.welbevia.welbevia.core.homescreen

import com.welbevia.welbevia.core.common.util.AppUtils
import com.welbevia.welbevia.core.homescreen.models.HomeScreenListItem
import com.welbevia.welbevia.core.homescreen.models.HomeScreenOldSubscriptionBaseModel
import com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.BodyItemTriplet
import com.welbevia.welbevia.core.homescreen.postoffice.response.BulletsItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.CarouselConfig
import com.welbevia.welbevia.core.homescreen.postoffice.response.CarouselItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.CategoryCollectionItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.CategoryExposedGridItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.CategoryListItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.ContentType2
import com.welbevia.welbevia.core.homescreen.postoffice.response.DiscoveryItemsBodyTemplateTypes
import com.welbevia.welbevia.core.homescreen.postoffice.response.DiscoveryItemsHeaderTemplateTypes
import com.welbevia.welbevia.core.homescreen.postoffice.response.DividerItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.FirstQuestionCardItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.FirstQuestionItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.GridItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.Header
import com.welbevia.welbevia.core.homescreen.postoffice.response.HeaderStoriesItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.HomeScreenItemBody
import com.welbevia.welbevia.core.homescreen.postoffice.response.HomeScreenItemBodyData
import com.welbevia.welbevia.core.homescreen.postoffice.response.HomeScreenTemplate
import com.welbevia.welbevia.core.homescreen.postoffice.response.ImageItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.ImageSubtitleIconItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.HeaderImageTitleSubtitleData
import com.welbevia.welbevia.core.homescreen.postoffice.response.InfoStripItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.LightServiceCollectionItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.ListDetailsItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.MediaCarouselEntryItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.MediaCarouselItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.OfferItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.OldSubscriptionCtaItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.OldSubscriptionDescItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.OldSubscriptionImageItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.OldSubscriptionItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.OldSubscriptionPlanDetailItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.OldSubscriptionTitleItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.RebookingProfessionalItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.RenewedMarketingStripItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.RequestInfoItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.ReviewsItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.ReviewsPlaceholderItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.RichServiceCollectionItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.SearchItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.SearchZeroResultItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.SectionGridCarouselItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.SectionsGridItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.SeparatorStyle
import com.welbevia.welbevia.core.homescreen.postoffice.response.ServiceListItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.SpaceItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.SpotlightImageListItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.StickyCarouselItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.SubscriptionItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.SubscriptionStickyItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.SubscriptionTilesItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.SubscriptionTilesData
import com.welbevia.welbevia.core.homescreen.postoffice.response.TabsItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.HeaderTitleSubtitleCtaData
import com.welbevia.welbevia.core.homescreen.postoffice.response.HeaderTitleSubtitleData
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.extras.Analytics
import com.welbevia.welbevia.ucshared.models.BodyItemDecoration
import com.welbevia.welbevia.ucshared.models.Margin
import com.welbevia.welbevia.ucshared.models.Padding
import kotlin.math.roundToInt

/**
 * Instance state carries over between templates and between calls, so a template's output can
 * depend on the templates built before it. gridColumns and categoryColumns keep the last explicit
 * column count. hasPersonalizedTopPicks is set to true by a carousel decoration and is never reset
 * to false.
 */
class DiscoveryTemplateUtils {

    private var gridColumns = 3
    private var categoryColumns = 2
    private var hasPersonalizedTopPicks = false

    /**
     * The templates are flattened in order into header, body items, footer and divider. Each item
     * is given the list size at the moment it is added, which is its own position. For example, a
     * template with a header and three images fills positions 0 to 3, and its divider is at 4. The
     * template index becomes parentItemIndex for all of its items.
     */
    fun buildHomeScreenItems(homeScreenTemplates: List<HomeScreenTemplate>): ArrayList<HomeScreenListItem> {
        val homeScreenItems = ArrayList<HomeScreenListItem>()
        for (index in homeScreenTemplates.indices) {
            val template = homeScreenTemplates[index]
            if (template.header != null)
                homeScreenItems.add(
                    getHeaderBasedOnType(
                        template.id,
                        template.header!!,
                        index,
                        homeScreenItems.size
                    )
                )
            if (template.homeScreenItemBody != null) {
                // Body positions start after the header, because homeScreenItems.size already
                // includes it.
                val bodyItems = buildTemplateItems(template, index, homeScreenItems.size)
                if (CodeUtil.isArrayNotEmpty(bodyItems)) {
                    homeScreenItems.addAll(bodyItems)
                }
            }
            val footerItem = template.footer
            if (footerItem != null) {
                // The footer object from the template is mutated and reused, so building the same
                // templates again overwrites these fields.
                footerItem.homeScreenTemplateId = template.id
                footerItem.currentFlattenedListSize = homeScreenItems.size
                homeScreenItems.add(footerItem)
            }
            // A null showSeparator counts as true. Only an explicit false drops the divider, which
            // defaults to LARGE.
            if (template.showSeparator != false) {
                homeScreenItems.add(
                    DividerItem(
                        template.separatorStyle
                            ?: SeparatorStyle.LARGE, template.id, homeScreenItems.size
                    )
                )
            }
        }
        return homeScreenItems
    }

    fun buildTemplateItems(
        homeScreenTemplate: HomeScreenTemplate,
        parentItemIndex: Int,
        currentFlattenedListSize: Int
    ): ArrayList<HomeScreenListItem> {
        val items = ArrayList<HomeScreenListItem>()
        // This check reduces to "body or bodyData is null". When bodyData is null, the first two
        // clauses are also true. When bodyData is present, the third clause is false. A present
        // bodyData with an empty or null item list therefore continues, and the !! calls below
        // cannot fail on body or bodyData.
        if ((!CodeUtil.isArrayNotEmpty(homeScreenTemplate.homeScreenItemBody?.bodyData?.bodyDataItems) ||
                    homeScreenTemplate.homeScreenItemBody == null) &&
            homeScreenTemplate.homeScreenItemBody?.bodyData?.typeOfQuestion == null &&
            homeScreenTemplate.homeScreenItemBody?.bodyData == null
        ) return items
        // Decorations are assigned to the items in place before any list item is built. A null
        // item list becomes a new empty list that is not stored back into bodyData.
        val bodyDataItems =
            homeScreenTemplate.homeScreenItemBody!!.bodyData!!.bodyDataItems.setItemDecorations(homeScreenTemplate.homeScreenItemBody!!)
        when (homeScreenTemplate.homeScreenItemBody!!.templateType) {
            DiscoveryItemsBodyTemplateTypes.IMAGE,
            DiscoveryItemsBodyTemplateTypes.MARKETING -> {
                if (CodeUtil.isArrayNotEmpty(bodyDataItems)) {
                    for (i in bodyDataItems.indices) {
                        // In per-item templates, i is the index within this template's body, while
                        // the last argument is the absolute position in the flattened list.
                        items.add(
                            ImageItem(
                                bodyDataItems[i],
                                homeScreenTemplate.id,
                                parentItemIndex,
                                i, currentFlattenedListSize + items.size
                            )
                        )
                    }
                }
            }
            DiscoveryItemsBodyTemplateTypes.GRID -> {
                // A grid template without a positive noOfColumns inherits the column count of the
                // previous grid template in this instance, not the initial 3. The same count is
                // stamped on every GridItem of this template.
                gridColumns = setUpColumnValue(
                    homeScreenTemplate.homeScreenItemBody!!.bodyData!!.noOfColumns,
                    gridColumns
                )
                if (CodeUtil.isArrayNotEmpty(bodyDataItems)) {
                    for (i in bodyDataItems.indices) {
                        items.add(
                            GridItem(
                                bodyDataItems[i], homeScreenTemplate.id,
                                parentItemIndex, i, gridColumns,
                                getGridMargin(), currentFlattenedListSize + items.size
                            )
                        )
                    }
                }
            }
            DiscoveryItemsBodyTemplateTypes.CATEGORY_COLLECTION -> {
                // As with grid columns, a missing or non-positive count keeps the previous
                // category template's value, which starts at 2.
                categoryColumns = setUpColumnValue(
                    homeScreenTemplate.homeScreenItemBody!!.bodyData!!.noOfColumns,
                    categoryColumns
                )
                if (CodeUtil.isArrayNotEmpty(bodyDataItems)) {
                    for (i in bodyDataItems.indices) {
                        items.add(
                            CategoryCollectionItem(
                                bodyDataItems[i],
                                homeScreenTemplate.id, parentItemIndex, i,
                                getCategoryCollectionPaddingBasedOnIndex(categoryColumns, i),
                                currentFlattenedListSize + items.size
                            )
                        )
                    }
                }
            }
            // One carousel item wraps the whole list, even when it is empty. A missing config
            // falls back to a default CarouselConfig.
            DiscoveryItemsBodyTemplateTypes.CAROUSEL -> {
                items.add(
                    CarouselItem(
                        bodyDataItems,
                        homeScreenTemplate.id, parentItemIndex,
                        currentFlattenedListSize + items.size,
                        homeScreenTemplate.homeScreenItemBody!!.bodyData!!.carouselConfig ?: CarouselConfig()
                    )
                )
            }
            DiscoveryItemsBodyTemplateTypes.REBOOKING_PROFESSIONAL -> {
                items.add(
                    RebookingProfessionalItem(
                        bodyDataItems, homeScreenTemplate.id, parentItemIndex,
                        currentFlattenedListSize + items.size
                    )
                )
            }
            DiscoveryItemsBodyTemplateTypes.OLD_SUBSCRIPTION -> {
                items.add(
                    OldSubscriptionItem(
                        homeScreenTemplate.homeScreenItemBody!!.bodyData!!.backgroundColors,
                        homeScreenTemplate.homeScreenItemBody!!.bodyData!!.isExpanded,
                        bodyDataItems.getOldsubscriptionItemsList(homeScreenTemplate.homeScreenItemBody!!.bodyData!!.analytics),
                        homeScreenTemplate.homeScreenItemBody!!.bodyData!!.analytics,
                        homeScreenTemplate.id, parentItemIndex, homeScreenTemplate.homeScreenItemBody!!.bodyData!!.subscriptionCardCornerRadius,
                        currentFlattenedListSize + items.size
                    )
                )
            }
            DiscoveryItemsBodyTemplateTypes.RENEWED_MARKETING_STRIP -> {
                if (CodeUtil.isArrayNotEmpty(bodyDataItems)) {
                    for (i in bodyDataItems.indices) {
                        items.add(
                            RenewedMarketingStripItem(
                                bodyDataItems[i],
                                homeScreenTemplate.id, parentItemIndex, i,
                                currentFlattenedListSize + items.size
                            )
                        )
                    }
                }
            }
            DiscoveryItemsBodyTemplateTypes.CATEGORY_EXPOSED_GRID -> {
                // All items go into a single grid item after their margins are set.
                val itemBodies = getCategoryExposedItemBodyItemsWithMargins(bodyDataItems)
                items.add(
                    CategoryExposedGridItem(
                        itemBodies,
                        homeScreenTemplate.id,
                        parentItemIndex,
                        homeScreenTemplate.homeScreenItemBody!!.bodyData!!,
                        currentFlattenedListSize + items.size
                    )
                )
            }
            DiscoveryItemsBodyTemplateTypes.SPOTLIGHT -> {
                if (CodeUtil.isArrayNotEmpty(bodyDataItems)) {
                    items.add(
                        SpotlightImageListItem(
                            bodyDataItems,
                            homeScreenTemplate.id,
                            parentItemIndex,
                            currentFlattenedListSize + items.size
                        )
                    )
                }
            }
            // The sticky wrapper and its children take their positions from bodyDataItems.size
            // rather than items.size. With currentFlattenedListSize 10 and 2 body items, the
            // wrapper gets 12 and every child gets 13. The wrapper is only added when at least one
            // child was produced.
            DiscoveryItemsBodyTemplateTypes.STICKY_VIEW_CAROUSAL -> {
                val carousalItemList: ArrayList<HomeScreenListItem> = getStickyCarousalItemList(
                    homeScreenTemplate.homeScreenItemBody!!.bodyData!!,
                    homeScreenTemplate,
                    parentItemIndex,
                    currentFlattenedListSize + bodyDataItems.size + 1
                )
                if (carousalItemList.size > 0)
                    items.add(
                        StickyCarouselItem(
                            homeScreenTemplate.homeScreenItemBody!!.bodyData!!, carousalItemList,
                            homeScreenTemplate.id, parentItemIndex,
                            currentFlattenedListSize + bodyDataItems.size
                        )
                    )
            }
            DiscoveryItemsBodyTemplateTypes.SUBSCRIPTION_TILES -> {
                if (CodeUtil.isArrayNotEmpty(bodyDataItems)) {
                    for (i in bodyDataItems.indices) {
                        // Tile widths are set on the tiles before the item that holds them is
                        // created.
                        decorateSubscriptionTilesList(bodyDataItems[i].tiles)
                        items.add(
                            SubscriptionTilesItem(
                                bodyDataItems[i],
                                homeScreenTemplate.homeScreenItemBody!!.bodyData!!.subscriptionCardCornerRadius,
                                homeScreenTemplate.id,
                                parentItemIndex, currentFlattenedListSize + items.size
                            )
                        )
                    }
                }
            }
            DiscoveryItemsBodyTemplateTypes.SUBSCRIPTION -> {
                if (CodeUtil.isArrayNotEmpty(bodyDataItems)) {
                    for (bodyItem in bodyDataItems) {
                        items.add(
                            SubscriptionItem(
                                bodyItem,
                                homeScreenTemplate.id,
                                parentItemIndex,
                                currentFlattenedListSize + items.size
                            )
                        )
                    }
                }
            }
            DiscoveryItemsBodyTemplateTypes.REQUEST_INFO -> {
                if (CodeUtil.isArrayNotEmpty(bodyDataItems)) {
                    items.add(
                        RequestInfoItem(
                            bodyDataItems,
                            homeScreenTemplate.id, parentItemIndex,
                            currentFlattenedListSize + items.size
                        )
                    )
                }
            }
            DiscoveryItemsBodyTemplateTypes.SECTIONS_GRID -> {
                items.add(
                    SectionsGridItem(
                        bodyDataItems,
                        homeScreenTemplate.id,
                        parentItemIndex,
                        currentFlattenedListSize + items.size
                    )
                )
            }
            DiscoveryItemsBodyTemplateTypes.LIST_DETAILS -> {
                if (CodeUtil.isArrayNotEmpty(bodyDataItems)) {
                    for (i in bodyDataItems.indices) {
                        items.add(
                            ListDetailsItem(
                                bodyDataItems[i],
                                homeScreenTemplate.id,
                                parentItemIndex,
                                i,
                                currentFlattenedListSize + items.size
                            )
                        )
                    }
                }
            }
            DiscoveryItemsBodyTemplateTypes.BULLETS -> {
                if (CodeUtil.isArrayNotEmpty(bodyDataItems)) {
                    for (i in bodyDataItems.indices) {
                        items.add(
                            BulletsItem(
                                bodyDataItems[i],
                                homeScreenTemplate.id,
                                parentItemIndex,
                                i,
                                currentFlattenedListSize + items.size
                            )
                        )
                    }
                }
            }
            DiscoveryItemsBodyTemplateTypes.CATEGORY_LIST -> {
                if (CodeUtil.isArrayNotEmpty(bodyDataItems)) {
                    for (i in bodyDataItems.indices) {
                        items.add(
                            CategoryListItem(
                                bodyDataItems[i],
                                homeScreenTemplate.id,
                                parentItemIndex,
                                i,
                                currentFlattenedListSize + items.size
                            )
                        )
                    }
                }
            }
            DiscoveryItemsBodyTemplateTypes.INFO_STRIP -> {
                if (CodeUtil.isArrayNotEmpty(bodyDataItems)) {
                    for (i in bodyDataItems.indices) {
                        items.add(
                            InfoStripItem(
                                bodyDataItems[i],
                                homeScreenTemplate.id,
                                parentItemIndex,
                                i,
                                currentFlattenedListSize + items.size
                            )
                        )
                    }
                }
            }
            DiscoveryItemsBodyTemplateTypes.REVIEWS -> {
                if (CodeUtil.isArrayNotEmpty(bodyDataItems)) {
                    for (i in bodyDataItems.indices) {
                        items.add(
                            ReviewsItem(
                                bodyDataItems[i],
                                homeScreenTemplate.id,
                                parentItemIndex,
                                i,
                                currentFlattenedListSize + items.size
                            )
                        )
                    }
                    // The placeholder is appended after the reviews only when the flag is true and
                    // at least one review exists.
                    if (homeScreenTemplate.homeScreenItemBody!!.bodyData!!.showReviewsPlaceholder == true) {
                        items.add(
                            ReviewsPlaceholderItem(
                                homeScreenTemplate.id, parentItemIndex,
                                currentFlattenedListSize + items.size
                            )
                        )
                    }
                }
            }
            DiscoveryItemsBodyTemplateTypes.FIRST_QUESTION -> {
                val type = homeScreenTemplate.homeScreenItemBody!!.bodyData!!.typeOfQuestion
                // Only these two question types produce an item. Any other or null typeOfQuestion
                // yields no body items for this template.
                if (type == "single_select") {
                    items.add(
                        FirstQuestionCardItem(
                            homeScreenTemplate.homeScreenItemBody!!.bodyData!!,
                            homeScreenTemplate.id,
                            parentItemIndex,
                            currentFlattenedListSize + items.size
                        )
                    )
                } else if (type == "collective") {
                    items.add(
                        FirstQuestionItem(
                            homeScreenTemplate.homeScreenItemBody!!.bodyData!!,
                            homeScreenTemplate.id, parentItemIndex,
                            currentFlattenedListSize + items.size
                        )
                    )
                }
            }
            DiscoveryItemsBodyTemplateTypes.HEADER_STORIES -> {
                items.add(
                    HeaderStoriesItem(
                        homeScreenTemplate.homeScreenItemBody!!.bodyData!!,
                        homeScreenTemplate.id, parentItemIndex,
                        currentFlattenedListSize + items.size
                    )
                )
            }
            DiscoveryItemsBodyTemplateTypes.MEDIA_CAROUSEL -> {
                // Each item's shapeType is overwritten with the body-level shape. Exactly one item
                // uses the entry layout. Zero or several items use the carousel.
                for (item in homeScreenTemplate.homeScreenItemBody!!.bodyData!!.bodyDataItems) {
                    item.shapeType = homeScreenTemplate.homeScreenItemBody!!.bodyData!!.shapeType
                }
                if (homeScreenTemplate.homeScreenItemBody!!.bodyData!!.bodyDataItems.size == 1) {
                    items.add(
                        MediaCarouselEntryItem(
                            homeScreenTemplate.homeScreenItemBody!!.bodyData!!.bodyDataItems[0],
                            homeScreenTemplate.id, parentItemIndex,
                            currentFlattenedListSize + items.size
                        )
                    )
                } else {
                    items.add(
                        MediaCarouselItem(
                            homeScreenTemplate.homeScreenItemBody!!.bodyData!!,
                            homeScreenTemplate.id, parentItemIndex,
                            currentFlattenedListSize + items.size
                        )
                    )
                }
            }
            DiscoveryItemsBodyTemplateTypes.SEARCH_ITEM -> {
                if (CodeUtil.isArrayNotEmpty(bodyDataItems)) {
                    for (i in bodyDataItems.indices) {
                        items.add(
                            SearchItem(
                                bodyDataItems[i],
                                homeScreenTemplate.id,
                                parentItemIndex,
                                i,
                                currentFlattenedListSize + items.size
                            )
                        )
                    }
                }
            }
            DiscoveryItemsBodyTemplateTypes.SEARCH_ZERO_RESULT_ITEM -> {
                items.add(
                    SearchZeroResultItem(
                        homeScreenTemplate.homeScreenItemBody!!.bodyData!!,
                        homeScreenTemplate.id, parentItemIndex,
                        currentFlattenedListSize + items.size
                    )
                )
            }
            DiscoveryItemsBodyTemplateTypes.SECTION_GRID_CAROUSEL -> {
                items.add(
                    SectionGridCarouselItem(
                        homeScreenTemplate.homeScreenItemBody!!.bodyData!!,
                        homeScreenTemplate.id,
                        parentItemIndex,
                        currentFlattenedListSize + items.size
                    )
                )
            }
            DiscoveryItemsBodyTemplateTypes.TABS -> {
                // A space item always precedes the tabs. The extra space and SMALL divider are
                // added only when there are more than 3 body items.
                items.add(SpaceItem(homeScreenTemplate.id, currentFlattenedListSize + items.size))
                items.add(
                    TabsItem(
                        homeScreenTemplate.homeScreenItemBody!!.bodyData!!,
                        homeScreenTemplate.id, parentItemIndex,
                        currentFlattenedListSize + items.size
                    )
                )
                if (bodyDataItems.size > 3) {
                    items.add(
                        SpaceItem(
                            homeScreenTemplate.id,
                            currentFlattenedListSize + items.size
                        )
                    )
                    items.add(
                        DividerItem(
                            SeparatorStyle.SMALL, homeScreenTemplate.id,
                            items.size
                        )
                    )
                }
            }
            DiscoveryItemsBodyTemplateTypes.LIGHT_SERVICE_COLLECTION -> {
                if (CodeUtil.isArrayNotEmpty(bodyDataItems)) {
                    // Items are paired two per row. With 5 items, rows start at 0, 2 and 4, and
                    // the last row's second item is null. The index passed on is the first item's
                    // index in the body list.
                    for (i in 0 until bodyDataItems.size step 2) {
                        val firstItem = bodyDataItems[i]
                        val secondItem =
                            if (i == bodyDataItems.size - 1) null else bodyDataItems[i + 1]
                        val headerMargin =
                            getLightServiceCollectionMarginBasedOnIndex(i, bodyDataItems.size)
                        items.add(
                            LightServiceCollectionItem(
                                firstItem, secondItem,
                                headerMargin,
                                i, homeScreenTemplate.id, parentItemIndex,
                                currentFlattenedListSize + items.size
                            )
                        )
                    }
                }
            }
            DiscoveryItemsBodyTemplateTypes.SERVICE_LIST -> {
                if (CodeUtil.isArrayNotEmpty(bodyDataItems)) {
                    // The leading space item is added only when the list is non-empty. Every row
                    // except the last gets a divider.
                    items.add(
                        SpaceItem(
                            homeScreenTemplate.id, currentFlattenedListSize + items.size,
                            BodyItemDecoration(-1, CodeUtil.dpToPx(12))
                        )
                    )
                    for (i in bodyDataItems.indices) {
                        val hasDivider = i != bodyDataItems.size - 1
                        items.add(
                            ServiceListItem(
                                bodyDataItems[i],
                                i,
                                hasDivider,
                                homeScreenTemplate.id,
                                parentItemIndex,
                                currentFlattenedListSize + items.size
                            )
                        )
                    }
                }
            }
            DiscoveryItemsBodyTemplateTypes.RICH_SERVICE_COLLECTION -> {
                if (CodeUtil.isArrayNotEmpty(bodyDataItems)) {
                    // A missing itemsPerColumn means one item per group.
                    val triplets = getRichServiceCollectionItems(
                        bodyDataItems,
                        homeScreenTemplate.homeScreenItemBody!!.bodyData!!.itemsPerColumn
                            ?: 1
                    )
                    items.add(
                        RichServiceCollectionItem(
                            triplets, parentItemIndex,
                            homeScreenTemplate.id, currentFlattenedListSize + items.size
                        )
                    )
                }
            }
            DiscoveryItemsBodyTemplateTypes.OFFER -> {
                if (CodeUtil.isArrayNotEmpty(bodyDataItems)) {
                    for (i in bodyDataItems.indices) {
                        items.add(
                            OfferItem(
                                bodyDataItems[i], homeScreenTemplate.id,
                                parentItemIndex, i, currentFlattenedListSize + items.size
                            )
                        )
                    }
                }
            }
            else -> {
                // OnUnHandleType
            }
        }
        return items
    }

    private fun getGridMargin(): Margin {
        // The result depends on whether a personalized top picks carousel was decorated earlier in
        // this instance. Grid templates built before that carousel get the other margin. The two
        // margins differ only in the second value.
        return if (hasPersonalizedTopPicks) Margin(0, 1, 1, 1) else Margin(0, 0, 1, 1)
    }

    fun getGridColumns(): Int {
        return gridColumns
    }

    fun getCategoryColumns(): Int {
        return categoryColumns
    }

    /**
     * This is the span count that fits both the grid and category column counts. For example, 3
     * and 2 give 6, and 4 and 2 give 4. It reflects the last values set, so it is only meaningful
     * after buildHomeScreenItems has run.
     */
    fun getColumnsLcm(): Int {
        return CodeUtil.lcm(gridColumns.toLong(), categoryColumns.toLong()).toInt()
    }

    /**
     * Only the listed template types get a decoration, and every other type gets null. The size
     * passed is the body list's size, which several decorations use to tell a single card from a
     * scrolling row.
     */
    private fun getItemDecoration(
        homeScreenItemBody: HomeScreenItemBody,
        bodyDataItemSize: Int,
        _bodyDataItem: BodyDataItem
    ): BodyItemDecoration? {
        var itemDecoration: BodyItemDecoration? = null
        when (homeScreenItemBody.templateType) {
            DiscoveryItemsBodyTemplateTypes.IMAGE,
            DiscoveryItemsBodyTemplateTypes.MARKETING -> {
                itemDecoration = getImageItemDecorationItemDecoration(_bodyDataItem)
            }
            DiscoveryItemsBodyTemplateTypes.GRID -> itemDecoration = getGridDecoration()
            DiscoveryItemsBodyTemplateTypes.CATEGORY_COLLECTION -> {
                itemDecoration =
                    getCategoryItemDecorationItemDecoration(homeScreenItemBody)
            }
            DiscoveryItemsBodyTemplateTypes.CAROUSEL -> {
                itemDecoration = getCarouselItemDecoration(homeScreenItemBody)
            }
            DiscoveryItemsBodyTemplateTypes.REBOOKING_PROFESSIONAL -> {
                itemDecoration = getRebookingItemDecoration(bodyDataItemSize)
            }
            DiscoveryItemsBodyTemplateTypes.RENEWED_MARKETING_STRIP -> {
                itemDecoration = getStripItemDecoration()
            }
            DiscoveryItemsBodyTemplateTypes.CATEGORY_EXPOSED_GRID -> {
                itemDecoration = getCategoryExposedGridDecoration()
            }
            DiscoveryItemsBodyTemplateTypes.SPOTLIGHT -> {
                itemDecoration = AppUtils.getBodyItemDecoration(bodyDataItemSize)
            }
            DiscoveryItemsBodyTemplateTypes.REQUEST_INFO -> {
                itemDecoration = getRequestInfoItemDecoration(bodyDataItemSize)
            }
            else -> {
            }
        }
        return itemDecoration
    }

    private fun getCarouselItemDecoration(homeScreenItemBody: HomeScreenItemBody): BodyItemDecoration {
        var scaleFactorHigh = BodyItemDecoration.scaleFactorHigh
        var scaleFactorMid = BodyItemDecoration.scaleFactorMid
        var scaleFactorLow = BodyItemDecoration.scaleFactorLow
        when {
            // Order matters here. "square" wins over personalized top picks, which wins over
            // "dynamic". Reading bodyDataItems[0] is safe because this runs once per item of that
            // same list, so it has at least one element.
            homeScreenItemBody.bodyData!!.shapeType == "square" -> {
                scaleFactorHigh = 0.4
                scaleFactorMid = 1.0
                scaleFactorLow = 1.0
            }
            homeScreenItemBody.bodyData!!.bodyDataItems[0].displayType == "personalized_top_picks" -> {
                hasPersonalizedTopPicks = true
                // The card is a third of the screen divided by 1.25. A 1080px screen gives 288px
                // cards that are 384px tall (288 / 0.75). The outer width adds 8dp to the card
                // width. This branch returns early, so the scale factors below are not used.
                val topPickCardWidth =
                    (CodeUtil.getWidthPixels(UcSharedApplication.context) / 3.75).toInt()
                val paddingHorizontal = CodeUtil.dpToPx(32)
                val paddingWidth = CodeUtil.dpToPx(8) + topPickCardWidth

                return BodyItemDecoration(
                    paddingWidth,
                    (topPickCardWidth / 0.75).toInt(),
                    BodyItemDecoration(
                        topPickCardWidth,
                        topPickCardWidth,
                        BodyItemDecoration(
                            paddingHorizontal, paddingHorizontal
                        )
                    )
                )
            }
            homeScreenItemBody.bodyData!!.shapeType == "dynamic" &&
                    homeScreenItemBody.bodyData!!.dimensions != null -> {
                scaleFactorHigh = homeScreenItemBody.bodyData!!.dimensions!!.widthFactor
                // aspectRatio must be present whenever dimensions are sent with a "dynamic" shape,
                // or the !! throws. A "dynamic" shape without dimensions falls through to the
                // default scale factors.
                scaleFactorMid = homeScreenItemBody.bodyData!!.dimensions!!.aspectRatio!! * 0.95
                scaleFactorLow = homeScreenItemBody.bodyData!!.dimensions!!.aspectRatio!! * 1.2
            }
        }

        // Width is the screen width times scaleFactorHigh. The two heights are width /
        // scaleFactorMid and width / scaleFactorLow. For "square" on a 1080px screen, the width is
        // 432 and both heights are 432. For "dynamic" with width 432 and aspect ratio 1.0, the
        // heights are 454 and 360.
        val carouselItemWidth = (CodeUtil.getWidthPixels(UcSharedApplication.context) *
                scaleFactorHigh).toInt()
        val carouselItemHeightHigh = (carouselItemWidth / scaleFactorLow).toInt()
        val carouselItemHeightLow = (carouselItemWidth / scaleFactorMid).toInt()

        return BodyItemDecoration(
            carouselItemWidth,
            carouselItemHeightLow,
            BodyItemDecoration(
                carouselItemWidth,
                carouselItemHeightHigh
            )
        )
    }

    private fun ArrayList<BodyDataItem>?.setItemDecorations(homeScreenItemBody: HomeScreenItemBody): ArrayList<BodyDataItem> {
        if (this == null) return ArrayList()
        for (item in this) {
            // Every item's decoration is overwritten, including for template types that
            // getItemDecoration does not handle, which get null. The size passed is the whole
            // list's size, not the item's index.
            item.bodyItemDecoration = this.size.let { getItemDecoration(homeScreenItemBody, it, item) }
        }
        return this
    }

    companion object {

        private fun getHeaderBasedOnType(
            homeScreenTemplateId: String?,
            homeScreenItemHeader: Header,
            parentItemIndex: Int,
            currentFlattenedListSize: Int
        ): HomeScreenListItem {
            // Unknown header types, and TITLE_SUBTITLE_BLOCK, render as TitleSubtitleItem.
            val headerListItem: HomeScreenListItem = when (homeScreenItemHeader.templateType) {
                DiscoveryItemsHeaderTemplateTypes.TITLE_SUBTITLE,
                DiscoveryItemsHeaderTemplateTypes.TITLE_SUBTITLE_BLOCK -> {
                    HeaderTitleSubtitleData(
                        homeScreenItemHeader.data, homeScreenTemplateId,
                        parentItemIndex, currentFlattenedListSize
                    )
                }
                DiscoveryItemsHeaderTemplateTypes.TITLE_SUBTITLE_CTA -> {
                    HeaderTitleSubtitleCtaData(
                        homeScreenItemHeader.data,
                        homeScreenTemplateId, parentItemIndex, currentFlattenedListSize
                    )
                }
                DiscoveryItemsHeaderTemplateTypes.IMAGE_TITLE_SUBTITLE -> {
                    HeaderImageTitleSubtitleData(
                        homeScreenItemHeader.data, homeScreenTemplateId,
                        parentItemIndex, currentFlattenedListSize
                    )
                }
                DiscoveryItemsHeaderTemplateTypes.IMAGE_SUBTITLE_ICON -> {
                    ImageSubtitleIconItem(
                        homeScreenItemHeader.data, homeScreenTemplateId,
                        parentItemIndex, currentFlattenedListSize
                    )
                }
                else -> HeaderTitleSubtitleData(
                    homeScreenItemHeader.data, homeScreenTemplateId,
                    parentItemIndex, currentFlattenedListSize
                )
            }
            return headerListItem
        }

        /**
         * Null, zero or negative column counts keep columnBaseValue.
         */
        private fun setUpColumnValue(noOfColumns: Int?, columnBaseValue: Int): Int {
            return when {
                noOfColumns != null && noOfColumns > 0 -> {
                    noOfColumns
                }
                else -> {
                    columnBaseValue
                }
            }
        }

        private fun getGridDecoration(): BodyItemDecoration {
            val padding = CodeUtil.dpToPx(32)
            return BodyItemDecoration(padding, 0)
        }

        /**
         * Zero or one item fills the screen width minus 16dp. More items take scaleFactorHigh of
         * the screen width, so the next card peeks in.
         */
        fun getRequestInfoItemDecoration(bodyDataItemSize: Int): BodyItemDecoration? {
            val headerWidth = if (bodyDataItemSize <= 1)
                (CodeUtil.getWidthPixels(UcSharedApplication.context) - CodeUtil.dpToPx(
                    16
                ))
            else
                (CodeUtil.getWidthPixels(UcSharedApplication.context) * BodyItemDecoration.scaleFactorHigh).toInt()
            return BodyItemDecoration(headerWidth, 0)
        }

        private fun getCategoryExposedGridDecoration(): BodyItemDecoration {
            val padding = CodeUtil.dpToPx(72)
            return BodyItemDecoration(padding, padding)
        }

        /**
         * The column count here falls back to 2 when null. It does not fall back to the previous
         * template's count, unlike categoryColumns. Card width is screen width / columns, and
         * height is width / scaleFactorLow.
         */
        private fun getCategoryItemDecorationItemDecoration(homeScreenItemBody: HomeScreenItemBody):
                BodyItemDecoration {
            val catColumn = homeScreenItemBody.bodyData!!.noOfColumns ?: 2
            val categoryCardWidth =
                CodeUtil.getWidthPixels(UcSharedApplication.context) / catColumn
            val categoryCardHeight = (categoryCardWidth / BodyItemDecoration.scaleFactorLow).toInt()
            return BodyItemDecoration(categoryCardWidth, categoryCardHeight)
        }

        private fun getImageItemDecorationItemDecoration(_bodyDataItem: BodyDataItem): BodyItemDecoration {
            val imageBlockWidth = CodeUtil.getWidthPixels(UcSharedApplication.context)
            // A null aspectRatio gives height 0. For example, a 1080px width with a ratio of 1.5
            // gives 720.
            val imageBlockHeight = _bodyDataItem.imageAspectRatio?.let { (imageBlockWidth / it.toDouble()).roundToInt() } ?: 0
            return BodyItemDecoration(imageBlockWidth, imageBlockHeight)
        }

        /**
         * This follows the same single-versus-several rule as request info, but with a 32dp inset
         * and a nested 48dp padding pair.
         */
        private fun getRebookingItemDecoration(bodyDataItemSize: Int): BodyItemDecoration {
            val rebookingTierWidth = if (bodyDataItemSize <= 1)
                (CodeUtil.getWidthPixels(UcSharedApplication.context) - CodeUtil.dpToPx(
                    32
                ))
            else
                (CodeUtil.getWidthPixels(UcSharedApplication.context) * BodyItemDecoration.scaleFactorHigh).toInt()

            val padding = CodeUtil.dpToPx(48)
            return BodyItemDecoration(
                rebookingTierWidth, 0,
                BodyItemDecoration(padding, padding)
            )
        }

        private fun getStripItemDecoration(): BodyItemDecoration {
            val marketingStripWidth = CodeUtil.getWidthPixels(UcSharedApplication.context)
            val paddingRight = CodeUtil.dpToPx(128)
            val paddingLeft = CodeUtil.dpToPx(72)
            return BodyItemDecoration(
                marketingStripWidth, 0,
                BodyItemDecoration(paddingRight, paddingLeft)
            )
        }

        /**
         * Tiles are laid out two per row. Up to two tiles get (screen width - 48dp) / 2 each.
         * Three or more get (screen width - 68dp) / 2. The tiles are mutated in place, and a null
         * list is left untouched.
         */
        private fun decorateSubscriptionTilesList(list: ArrayList<SubscriptionTilesData>?) {
            list?.let {
                val width = if (list.size <= 2)
                    (CodeUtil.getWidthPixels(UcSharedApplication.context) -
                            CodeUtil.dpToPx(48)) / 2
                else
                    (CodeUtil.getWidthPixels(UcSharedApplication.context) -
                            CodeUtil.dpToPx(68)) / 2
                for (item in list) {
                    item.itemDecoration = BodyItemDecoration(width, 0, null)
                }
            }
        }

        /**
         * The second value is 28dp only for the first row, meaning indices below the column count,
         * and 0 after that. The first and third values swap between 16dp and 8dp by index parity.
         * Parity matches the column only when the column count is even.
         */
        private fun getCategoryCollectionPaddingBasedOnIndex(
            categoryCollectionNoOfColoumns: Int,
            itemPosition: Int
        ): Padding {

            return when {
                itemPosition <= categoryCollectionNoOfColoumns - 1 -> {
                    when {
                        itemPosition % 2 == 0 -> {
                            // even
                            Padding(
                                CodeUtil.dpToPx(16),
                                CodeUtil.dpToPx(28),
                                CodeUtil.dpToPx(8),
                                CodeUtil.dpToPx(28)
                            )
                        }
                        else -> {
                            Padding(
                                CodeUtil.dpToPx(8),
                                CodeUtil.dpToPx(28),
                                CodeUtil.dpToPx(16),
                                CodeUtil.dpToPx(28)
                            )
                        }
                    }
                }
                else -> {
                    when {
                        itemPosition % 2 == 0 -> {
                            // even
                            Padding(
                                CodeUtil.dpToPx(16),
                                0,
                                CodeUtil.dpToPx(8),
                                CodeUtil.dpToPx(28)
                            )
                        }
                        else -> {
                            Padding(
                                CodeUtil.dpToPx(8),
                                0,
                                CodeUtil.dpToPx(16),
                                CodeUtil.dpToPx(28)
                            )
                        }
                    }
                }
            }
        }

        /**
         * Entries keep their order. Content types outside the five handled ones are dropped, and
         * only CTA entries receive the analytics.
         */
        private fun ArrayList<BodyDataItem>.getOldsubscriptionItemsList(analyticsData: Analytics?): ArrayList<HomeScreenOldSubscriptionBaseModel> {
            val itemslist = ArrayList<HomeScreenOldSubscriptionBaseModel>()
            for (item in this) {
                when (item.oldSubscriptionType) {
                    ContentType2.IMAGE -> {
                        itemslist.add(
                            OldSubscriptionImageItem(
                                item.image?.defaultUrl,
                                item.imageWidth, item.imageHeight, item.deeplink, item.bgColor,
                                expiryText = item.expiryText, expiryTextSize = item.expiryTextSize, suffixBox = item.suffixBox
                            )
                        )
                    }
                    ContentType2.TITLE -> {
                        itemslist.add(
                            OldSubscriptionTitleItem(
                                item.text,
                                item.textColor, item.textSize
                            )
                        )
                    }
                    ContentType2.DESC -> {
                        itemslist.add(
                            OldSubscriptionDescItem(
                                item.text,
                                item.textColor, item.textSize
                            )
                        )
                    }
                    ContentType2.CTA -> {
                        itemslist.add(
                            OldSubscriptionCtaItem(
                                item.text,
                                item.textColor, item.ctaType, item.bgColor, item.subText, analyticsData,
                                ribbonText = item.ribbonText
                            )
                        )
                    }
                    ContentType2.PLAN_DETAILS -> {
                        itemslist.add(
                            OldSubscriptionPlanDetailItem(
                                item.planTitle,
                                item.planPrice, item.planDuration, item.deeplink,
                                header = item.header, title = item.title, subtitle = item.subtitle, icon = item.icon
                            )
                        )
                    }
                    else -> {
                    }
                }
            }
            return itemslist
        }

        private fun getStickyCarousalItemList(
            bodyData: HomeScreenItemBodyData,
            homeScreenTemplate: HomeScreenTemplate,
            parentPosition: Int,
            flatIndexPosition: Int
        ): ArrayList<HomeScreenListItem> {
            val items = arrayListOf<HomeScreenListItem>()
            if (bodyData.stickyBody?.bodyData != null) {
                addStickyItemInList(
                    items,
                    bodyData.stickyBody,
                    homeScreenTemplate,
                    parentPosition,
                    flatIndexPosition
                )
            }
            // Carousel children are only added when the sticky body's template type is
            // OLD_SUBSCRIPTION. They are added after the sticky item, so the sticky item is always
            // first when present. All children share the same flattened position.
            addCarousalItemInList(
                bodyData.stickyBody?.templateType?.name,
                items,
                bodyData.bodyDataItems,
                homeScreenTemplate,
                parentPosition,
                flatIndexPosition
            )
            return items
        }

        private fun addCarousalItemInList(
            templateType: String?,
            items: ArrayList<HomeScreenListItem>,
            bodyDataItems: ArrayList<BodyDataItem>?,
            homeScreenTemplate: HomeScreenTemplate,
            parentItemIndex: Int,
            currentFlattenedListSize: Int
        ) {
            when (templateType) {
                DiscoveryItemsBodyTemplateTypes.OLD_SUBSCRIPTION.name -> {
                    bodyDataItems?.forEach { oldSubItem ->
                        items.add(
                            SubscriptionStickyItem(
                                oldSubItem,
                                homeScreenTemplate.id,
                                parentItemIndex,
                                currentFlattenedListSize
                            )
                        )
                    }
                }
                else -> {
                }
            }
        }

        private fun addStickyItemInList(
            items: ArrayList<HomeScreenListItem>,
            body: HomeScreenItemBody?,
            homeScreenTemplate: HomeScreenTemplate,
            parentItemIndex: Int,
            currentFlattenedListSize: Int
        ) {
            when (body?.templateType) {
                DiscoveryItemsBodyTemplateTypes.OLD_SUBSCRIPTION -> {
                    body.bodyData?.let {
                        items.add(
                            OldSubscriptionItem(
                                it.backgroundColors,
                                it.isExpanded,
                                homeScreenOldSubscriptionItemsList = it.bodyDataItems.getOldsubscriptionItemsList(it.analytics),
                                analytics = null,
                                id = homeScreenTemplate.id,
                                parentItemIndex,
                                eventData = it.subscriptionCardCornerRadius,
                                flatItemIndex = currentFlattenedListSize
                            )
                        )
                    }
                }
                else -> {
                }
            }
        }

        /**
         * lastIndex receives the list size. The rows whose first index is size - 1 or size - 2 are
         * the last row and get the 28 bottom value. Index 0 is checked first, so a collection of
         * one or two items gets the top 28 but not the bottom 28.
         */
        private fun getLightServiceCollectionMarginBasedOnIndex(index: Int, lastIndex: Int): Margin {
            return when {
                index == 0 -> Margin(16, 28, 16, 0)
                index == lastIndex - 1 || index == lastIndex - 2 ->
                    Margin(16, 12, 16, 28)
                else -> Margin(16, 12, 16, 0)
            }
        }

        /**
         * Items are mutated in place and the returned list holds the same objects. A null list
         * gives an empty list.
         */
        private fun getCategoryExposedItemBodyItemsWithMargins(bodyDataItems: ArrayList<BodyDataItem>?): ArrayList<BodyDataItem> {
            val itemBodies = ArrayList<BodyDataItem>()
            bodyDataItems?.let {
                for (i in bodyDataItems.indices) {
                    val item = bodyDataItems[i]
                    // The last item is skipped and keeps whatever margin it already had. With 7
                    // items, indices 2 and 5 get (0,0,0,1), index 4 gets (0,0,1,0), indices 0, 1
                    // and 3 get (0,0,1,1), and index 6 is untouched.
                    if (i < bodyDataItems.size - 1) {
                        item.margin =
                            when {
                                // To make line of each of the 3 elements
                                (i + 1) % 3 == 0 -> {
                                    Margin(0, 0, 0, 1)
                                }
                                // This is reached only for indices that are not a multiple-of-3
                                // boundary and that fall within the last three items.
                                i >= bodyDataItems.size - 3 -> {
                                    Margin(0, 0, 1, 0)
                                }
                                else -> {
                                    Margin(0, 0, 1, 1)
                                }
                            }
                    }
                    itemBodies.add(item)
                }
            }
            return itemBodies
        }

        /**
         * Items are grouped by itemsPerColumn, clamped to 1..3. With 7 items and a count of 3,
         * groups start at 0, 3 and 6, and the last group holds a single item. Each triplet records
         * its start index.
         */
        private fun getRichServiceCollectionItems(
            bodyDataItems: ArrayList<BodyDataItem>,
            noOfColumns: Int
        ): ArrayList<BodyItemTriplet> {
            val count = when {
                noOfColumns > 3 -> 3
                noOfColumns < 1 -> 1
                else -> noOfColumns
            }

            val itemTriplets = ArrayList<BodyItemTriplet>()
            var i = 0
            while (i < bodyDataItems.size) {
                val firstItem = if (i < bodyDataItems.size) bodyDataItems[i] else null
                val secondItem =
                    if ((i + 1) < bodyDataItems.size && (i + 1) < i + count) bodyDataItems[i + 1] else null
                val thirdItem =
                    if ((i + 2) < bodyDataItems.size && (i + 2) < i + count) bodyDataItems[i + 2] else null
                // Only the final group (i + count reaching the list size) gets 16 in the third
                // margin value. With 7 items and a count of 3, the group at 6 gets it and the
                // group at 3 does not. All items in a group share the same Margin instance.
                val headerMargin =
                    if ((i + count) >= bodyDataItems.size) Margin(16, 16, 16, 0) else Margin(
                        16, 16, 0,
                        0
                    )
                firstItem?.margin = headerMargin
                secondItem?.margin = headerMargin
                thirdItem?.margin = headerMargin
                itemTriplets.add(
                    BodyItemTriplet(
                        firstItem, secondItem,
                        thirdItem, i
                    )
                )
                i += count
            }
            return itemTriplets
        }
    }
}
