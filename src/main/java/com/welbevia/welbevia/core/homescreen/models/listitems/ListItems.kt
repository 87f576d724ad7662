/*
 * Declares one abstract base class per kind of HomeScreenListItem. Each class takes the same four
 * constructor values (nullable subcomponent id, parent position, item type string and flat item
 * index) and passes them unchanged, in the same order, to its nested HomeScreenListItem class. A
 * concrete list item extends one of these and so becomes that kind of HomeScreenListItem without
 * repeating the superclass call. The classes add no members and are abstract, so only their
 * subclasses can be created.
 */
package com.welbevia.welbevia.core.homescreen.models.listitems

import com.welbevia.welbevia.core.homescreen.models.HomeScreenListItem

/*
 * Bases of the list items built from a template's sub-components (subcomponent id, the template's
 * position, the item's type string and its index in the flattened list). Each is the kind of
 * HomeScreenListItem its view holder is chosen by in HomescreenItemViewHolderFactory.
 */
abstract class BaseBulletsItem(subcomponentId: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) :
    HomeScreenListItem.BulletItem(subcomponentId, parentPosition, itemType, flatItemIndex)

/**
 * Subclasses become HomeScreenListItem.CategoryListItem items.
 */
abstract class BaseCategoryListItem(subcomponentId: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) :
    HomeScreenListItem.CategoryListItem(subcomponentId, parentPosition, itemType, flatItemIndex)

/**
 * Extends the single-select first-question kind, FirstQuestionSingleSelect.
 */
abstract class BaseFirstQuestionCardItem(subcomponentId: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) :
    HomeScreenListItem.FirstQuestionSingleSelect(subcomponentId, parentPosition, itemType, flatItemIndex)

/**
 * Extends FirstQuestionCollective, a different kind from the single-select one above.
 */
abstract class BaseFirstQuestionItem(subcomponentId: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) :
    HomeScreenListItem.FirstQuestionCollective(subcomponentId, parentPosition, itemType, flatItemIndex)

/**
 * Subclasses become HeaderStories items.
 */
abstract class BaseHeaderStoriesItem(subcomponentId: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) :
    HomeScreenListItem.HeaderStories(subcomponentId, parentPosition, itemType, flatItemIndex)

/**
 * Extends LandingPageListItem, so list-details items count as landing-page list items.
 */
abstract class BaseListDetailsItem(subcomponentId: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) :
    HomeScreenListItem.LandingPageListItem(subcomponentId, parentPosition, itemType, flatItemIndex)

/**
 * One entry of a media carousel: extends MediaCarouselSingleItem, not MediaCarousel.
 */
abstract class BaseMediaCarouselEntryItem(subcomponentId: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) :
    HomeScreenListItem.MediaCarouselSingleItem(subcomponentId, parentPosition, itemType, flatItemIndex)

/**
 * The carousel as a whole: extends MediaCarousel.
 */
abstract class BaseMediaCarouselItem(subcomponentId: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) :
    HomeScreenListItem.MediaCarousel(subcomponentId, parentPosition, itemType, flatItemIndex)

/**
 * Subclasses become RebookProfessional items.
 */
abstract class BaseRebookingProfessionalItem(subcomponentId: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) :
    HomeScreenListItem.RebookProfessional(subcomponentId, parentPosition, itemType, flatItemIndex)

/**
 * Extends StripItem, the strip kind of list item.
 */
abstract class BaseRenewedMarketingStripItem(subcomponentId: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) :
    HomeScreenListItem.StripItem(subcomponentId, parentPosition, itemType, flatItemIndex)

/**
 * Subclasses become RequestInfo items.
 */
abstract class BaseRequestInfoItem(subcomponentId: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) :
    HomeScreenListItem.RequestInfo(subcomponentId, parentPosition, itemType, flatItemIndex)

/**
 * Subclasses become ReviewItem items.
 */
abstract class BaseReviewsItem(subcomponentId: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) :
    HomeScreenListItem.ReviewItem(subcomponentId, parentPosition, itemType, flatItemIndex)

/**
 * Extends ReviewViewMore, a kind separate from ReviewItem above.
 */
abstract class BaseReviewsPlaceholderItem(subcomponentId: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) :
    HomeScreenListItem.ReviewViewMore(subcomponentId, parentPosition, itemType, flatItemIndex)

/**
 * Subclasses become SearchItem items.
 */
abstract class BaseSearchItem(subcomponentId: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) :
    HomeScreenListItem.SearchItem(subcomponentId, parentPosition, itemType, flatItemIndex)

/**
 * Extends SearchZeroResult, a kind separate from SearchItem.
 */
abstract class BaseSearchZeroResultItem(subcomponentId: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) :
    HomeScreenListItem.SearchZeroResult(subcomponentId, parentPosition, itemType, flatItemIndex)

/**
 * Extends SearchSectionGridCarousel.
 */
abstract class BaseSectionGridCarouselItem(subcomponentId: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) :
    HomeScreenListItem.SearchSectionGridCarousel(subcomponentId, parentPosition, itemType, flatItemIndex)

/**
 * Extends CartSectionsGrid, a kind separate from the section grid carousel above.
 */
abstract class BaseSectionsGridItem(subcomponentId: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) :
    HomeScreenListItem.CartSectionsGrid(subcomponentId, parentPosition, itemType, flatItemIndex)

/**
 * Subclasses become SpotlightImageList items.
 */
abstract class BaseSpotlightImageListItem(subcomponentId: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) :
    HomeScreenListItem.SpotlightImageList(subcomponentId, parentPosition, itemType, flatItemIndex)

/**
 * Extends SubscriptionView.
 */
abstract class BaseSubscriptionItem(subcomponentId: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) :
    HomeScreenListItem.SubscriptionView(subcomponentId, parentPosition, itemType, flatItemIndex)

/**
 * Extends SearchTabs.
 */
abstract class BaseTabsItem(subcomponentId: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) :
    HomeScreenListItem.SearchTabs(subcomponentId, parentPosition, itemType, flatItemIndex)
