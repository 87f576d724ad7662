/*
 * Gathers home-screen callbacks into one interface by extending the spotlight, footer, header,
 * sticky-carousel and general home-screen listeners, and adds a click method for each kind of body
 * widget. Most click methods share the shape of view, BodyDataItem, position and parentPosition,
 * so one implementer can take clicks from many widget kinds. The few exceptions pass a different
 * item type or drop the position arguments.
 */
package com.welbevia.welbevia.core.homescreen

import android.view.View
import com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.ImageItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.OldSubscriptionCtaItem
import com.welbevia.welbevia.ucshared.base.databinding.BaseItemClickHandler
import com.welbevia.welbevia.ucshared.extras.Analytics

/**
 * BaseItemClickHandler is listed here and is also inherited through the footer and header
 * listeners, and Kotlin merges these into one supertype, so an implementer satisfies it once.
 */
public interface HomeScreenItemListener :
    BaseItemClickHandler,
    SpotLightItemClickListener,
    FooterItemListener,
    HomeScreenListener,
    StickyCarousalItemClickListener,
    HeaderItemListener {
    public fun onCarouselItemClick(
        view: View,
        item: BodyDataItem,
        position: Int,
        parentPosition: Int
    )
    public fun onGridItemClick(
        view: View,
        item: BodyDataItem,
        position: Int,
        parentPosition: Int
    )
    /**
     * Image clicks receive an ImageItem instead of a BodyDataItem.
     */
    public fun onImageItemClick(
        view: View,
        item: ImageItem,
        position: Int,
        parentPosition: Int
    )
    public fun onStripItemClick(
        view: View,
        item: BodyDataItem,
        position: Int,
        parentPosition: Int
    )
    public fun onInfoStripClicked(
        view: View,
        item: BodyDataItem,
        position: Int,
        parentPosition: Int
    )
    public fun onWalletItemClick(
        view: View,
        item: BodyDataItem,
        position: Int,
        parentPosition: Int
    )
    public fun onGiftCardItemClick(
        view: View,
        item: BodyDataItem,
        position: Int,
        parentPosition: Int
    )
    public fun onTopPicksItemClick(
        view: View,
        item: BodyDataItem,
        position: Int,
        parentPosition: Int
    )

    public fun onCategoryCollectionItemClick(
        view: View,
        item: BodyDataItem,
        position: Int,
        parentPosition: Int
    )

    /**
     * Only the view is passed, with no item or position, so the arguments alone do not say which
     * reviews block was tapped.
     */
    public fun onReviewsViewMoreItemClick(view: View)

    public fun onCategoryExposedItemClick(
        view: View,
        item: BodyDataItem,
        position: Int,
        parentPosition: Int
    )

    public fun onCategoryLandingPageCategoryListItemClick(
        view: View,
        item: BodyDataItem,
        position: Int,
        parentPosition: Int
    )

    /**
     * Only the item is passed, with no view or position.
     */
    public fun onCategoryLandingPageMediaCarouselItemClick(item: BodyDataItem)

    /**
     * Reports a subscription impression by its id, and both arguments may be null.
     */
    public fun onSubscriptionStandaloneItemViewed(
        subscriptionId: String?,
        analytics: Analytics?
    )

    public fun onUcEssentialsPillItemClick(
        view: View,
        item: BodyDataItem,
        position: Int,
        parentPosition: Int
    )

    public fun onUcEssentialsSkuCarouselItemClick(
        view: View,
        item: BodyDataItem,
        position: Int,
        parentPosition: Int
    )

    public fun onUcEssentialsSkuListItemClick(
        view: View,
        item: BodyDataItem,
        position: Int,
        parentPosition: Int
    )

    /**
     * This click takes an OldSubscriptionCtaItem and carries no position arguments.
     */
    public fun onOldSubscriptionCtaClicked(view: View, item: OldSubscriptionCtaItem)

    /**
     * This viewed callback takes no arguments, so it carries no item or analytics data.
     */
    public fun onCategoryLandingPageCartSectionsGridItemViewed()

    public fun onCategoryLandingPageCartSectionsGridItemClick(
        view: View,
        item: BodyDataItem,
        position: Int,
        parentPosition: Int
    )

    public fun onRebookProfessionalItemClick(
        view: View,
        item: BodyDataItem,
        position: Int,
        parentPosition: Int
    )

    public fun onOfferItemClicked(
        view: View,
        item: BodyDataItem,
        position: Int,
        parentPosition: Int
    )
    /**
     * The variationId parameter is a whole BodyDataItem, not a bare id value.
     */
    public fun onSearchV2SearchItemClick(view: View, variationId: BodyDataItem, position: Int, parentPosition: Int)
}
