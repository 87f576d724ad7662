/*
 * Maps a body's template_type string to a constant as Gson reads it. Each constant matches its
 * lower-case value and, as an alternate, its upper-case constant name. Gson writes only the value
 * form back out. Matching compares whole strings exactly, so a mixed-case string such as "Image"
 * matches no constant and reads as null. Only the strings listed here are accepted.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.google.gson.annotations.SerializedName

/**
 * Body layouts of a template. The server sends them in lower case; a type this app doesn't know
 * reads as null and the template's body is skipped.
 */
enum class DiscoveryItemsBodyTemplateTypes {
    /**
     * Both "image" and "IMAGE" read as IMAGE; serializing gives "image".
     */
    @SerializedName(value = "image", alternate = ["IMAGE"])
    IMAGE,
    @SerializedName(value = "marketing", alternate = ["MARKETING"])
    MARKETING,
    @SerializedName(value = "grid", alternate = ["GRID"])
    GRID,
    @SerializedName(value = "category_collection", alternate = ["CATEGORY_COLLECTION"])
    CATEGORY_COLLECTION,
    @SerializedName(value = "carousel", alternate = ["CAROUSEL"])
    CAROUSEL,
    @SerializedName(value = "rebooking_professional", alternate = ["REBOOKING_PROFESSIONAL"])
    REBOOKING_PROFESSIONAL,
    @SerializedName(value = "old_subscription", alternate = ["OLD_SUBSCRIPTION"])
    OLD_SUBSCRIPTION,
    @SerializedName(value = "renewed_marketing_strip", alternate = ["RENEWED_MARKETING_STRIP"])
    RENEWED_MARKETING_STRIP,
    @SerializedName(value = "category_exposed_grid", alternate = ["CATEGORY_EXPOSED_GRID"])
    CATEGORY_EXPOSED_GRID,
    @SerializedName(value = "spotlight", alternate = ["SPOTLIGHT"])
    SPOTLIGHT,
    @SerializedName(value = "sticky_view_carousal", alternate = ["STICKY_VIEW_CAROUSAL"])
    STICKY_VIEW_CAROUSAL,
    @SerializedName(value = "subscription_tiles", alternate = ["SUBSCRIPTION_TILES"])
    SUBSCRIPTION_TILES,
    /**
     * Matches only "subscription" or "SUBSCRIPTION". "subscription_tiles" and "old_subscription"
     * read as their own constants.
     */
    @SerializedName(value = "subscription", alternate = ["SUBSCRIPTION"])
    SUBSCRIPTION,
    @SerializedName(value = "request_info", alternate = ["REQUEST_INFO"])
    REQUEST_INFO,
    @SerializedName(value = "sections_grid", alternate = ["SECTIONS_GRID"])
    SECTIONS_GRID,
    /**
     * Has a third accepted string: "list_details", "LIST_DETAILS" and "list" all read as
     * LIST_DETAILS.
     */
    @SerializedName(value = "list_details", alternate = ["LIST_DETAILS", "list"])
    LIST_DETAILS,
    @SerializedName(value = "bullets", alternate = ["BULLETS"])
    BULLETS,
    @SerializedName(value = "category_list", alternate = ["CATEGORY_LIST"])
    CATEGORY_LIST,
    @SerializedName(value = "info_strip", alternate = ["INFO_STRIP"])
    INFO_STRIP,
    @SerializedName(value = "reviews", alternate = ["REVIEWS"])
    REVIEWS,
    @SerializedName(value = "first_question", alternate = ["FIRST_QUESTION"])
    FIRST_QUESTION,
    @SerializedName(value = "header_stories", alternate = ["HEADER_STORIES"])
    HEADER_STORIES,
    @SerializedName(value = "media_carousel", alternate = ["MEDIA_CAROUSEL"])
    MEDIA_CAROUSEL,
    @SerializedName(value = "search_item", alternate = ["SEARCH_ITEM"])
    SEARCH_ITEM,
    /**
     * A different string from "search_item", so the two never read as the same constant.
     */
    @SerializedName(value = "search_zero_result_item", alternate = ["SEARCH_ZERO_RESULT_ITEM"])
    SEARCH_ZERO_RESULT_ITEM,
    /**
     * Separate from "sections_grid" above; each string reads only as its own constant.
     */
    @SerializedName(value = "section_grid_carousel", alternate = ["SECTION_GRID_CAROUSEL"])
    SECTION_GRID_CAROUSEL,
    @SerializedName(value = "tabs", alternate = ["TABS"])
    TABS,
    @SerializedName(value = "light_service_collection", alternate = ["LIGHT_SERVICE_COLLECTION"])
    LIGHT_SERVICE_COLLECTION,
    @SerializedName(value = "service_list", alternate = ["SERVICE_LIST"])
    SERVICE_LIST,
    @SerializedName(value = "rich_service_collection", alternate = ["RICH_SERVICE_COLLECTION"])
    RICH_SERVICE_COLLECTION,
    @SerializedName(value = "offer", alternate = ["OFFER"])
    OFFER
}
