/*
 * Defines the closed set of row kinds for the home screen list. Every row is a HomeScreenListItem,
 * and each kind is an abstract class nested here that passes id, parentPosition, itemType and
 * flatItemIndex up to the root. The root is sealed and all its direct subclasses sit in this file,
 * so a when over is-checks on these nested kinds can be exhaustive, while the concrete rows that
 * extend each kind are declared outside it. Only the root declares state; no nested kind adds
 * members.
 */
package com.welbevia.welbevia.core.homescreen.models

/**
 * id and flatItemIndex are var and can be reassigned after a row is built, whereas parentPosition
 * and itemType are fixed at construction. flatItemIndex is open, so a concrete row may override
 * the property itself, and a kind that omits it gets the default of -1. Nothing here checks or
 * derives any of these values.
 */
sealed class HomeScreenListItem(var id: String?,
                                val parentPosition: Int,
                                val itemType: String,
                                open var flatItemIndex: Int = -1) {

    /**
     * Most kinds forward all four values unchanged. Only Footer, HeaderTitleSubtitleBlock and EssentialsRichServiceCollection differ, as
     * noted on each, so code reading flatItemIndex must allow for the -1 and 0 those set.
     */
    abstract class SubscriptionCarousalItem(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    /**
     * Every kind from here down extends the root directly and none extends another, so an is-check
     * against one kind never matches rows of a different kind, however close the names.
     */
    abstract class StickyCarousal(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class HeaderTitleSubtitle(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class HeaderImageTitleSubtitle(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class HeaderTitleSubtitleCta(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class HeaderImageSubtitleIcon(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class FirstQuestionCollective(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class ImageItemBody(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class HeaderStories(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class GridTemplate(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class CarouselItemBody(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class RebookProfessional(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class OldSubscription(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class CategoryCollectionTemplate(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class StripItem(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    /**
     * id defaults to null, so a footer can be built from parentPosition and itemType alone.
     * flatItemIndex cannot be passed at all, so it starts at -1 and changes only by reassigning
     * the var afterwards.
     */
    abstract class Footer(id: String? = null, parentPosition: Int, itemType: String) : HomeScreenListItem(id, parentPosition, itemType)
    abstract class Divider(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class Space(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class CategoryExposedGrid(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class SpotlightImageList(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    /**
     * The protected no-argument constructor lets only subclasses create this kind and fixes id to
     * null, parentPosition to 0, itemType to an empty string and flatItemIndex to 0 rather than
     * -1. parentPosition and itemType are non-open vals on the root, so every row of this kind
     * keeps 0 and the empty string; only id and flatItemIndex can be set later.
     */
    abstract class HeaderTitleSubtitleBlock protected constructor() : HomeScreenListItem(null, 0, "", 0)
    abstract class RequestInfo(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class CartSectionsGrid(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class LandingPageListItem(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class BulletItem(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class CategoryListItem(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class ReviewItem(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class ReviewViewMore(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class FirstQuestionSingleSelect(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    /**
     * MediaCarousel and MediaCarouselSingleItem are siblings, not parent and child, so an is
     * MediaCarousel check does not match single-item rows.
     */
    abstract class MediaCarousel(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class MediaCarouselSingleItem(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    /**
     * SearchItem, SearchZeroResult, SearchSectionGridCarousel and SearchTabs share no common
     * search parent here, so no single is-check matches all four.
     */
    abstract class SearchItem(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class SearchZeroResult(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class SearchSectionGridCarousel(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class SearchTabs(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    /** The search screen's row of recent searches (search_v2_recent_search_items_layout). */
    abstract class RecentSearches(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class EssentialsLightServiceCollection(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class EssentialsServiceList(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class OfferItem(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class InfoStrip(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    abstract class SubscriptionTiles(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
    /**
     * Like Footer it omits flatItemIndex, so that starts at -1, but here id has no default and
     * must always be passed.
     */
    abstract class EssentialsRichServiceCollection(id: String?, parentPosition: Int, itemType: String) : HomeScreenListItem(id, parentPosition, itemType)
    /**
     * SubscriptionView, like SubscriptionTiles, SubscriptionCarousalItem and OldSubscription, is a
     * separate kind that only forwards the four root values.
     */
    abstract class SubscriptionView(id: String?, parentPosition: Int, itemType: String, flatItemIndex: Int) : HomeScreenListItem(id, parentPosition, itemType, flatItemIndex)
}
