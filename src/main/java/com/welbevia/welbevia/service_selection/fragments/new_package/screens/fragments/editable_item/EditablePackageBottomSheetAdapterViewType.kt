/*
 * Lists adapter row kinds; the constants carry no strings, so only their names and declaration
 * order tell them apart.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.editable_item

enum class EditablePackageBottomSheetAdapterViewType {
    IMAGE_CAROUSEL,
    TITLE,
    FILTER_OPENED,
    CATALOG,
    CATALOG_EXPANSION,
    CATALOG_SEPARATOR,
    FILTER_NOT_NEEDED_SEPARATOR,
    FILTER_NOT_NEEDED
}
