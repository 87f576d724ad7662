/*
 * Lists the row kinds of the editable package list; their ordinals serve as RecyclerView view type
 * numbers.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.editable_item

enum class ItemViewType {
    IMAGE_CAROUSEL,
    TITLE,
    FILTER_OPENED,
    CATALOG,
    CATALOG_EXPANSION,
    CATALOG_SEPARATOR,
    FILTER_NOT_NEEDED_SEPARATOR,
    FILTER_NOT_NEEDED
}
