/*
 * Pairs each kind of package item detail action with the string value it carries.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.helpers

enum class PackageItemDetailsActionType(val value : String) {
    RATING("ratings"),
    UC_ESSENTIALS("uc_essentials"),
    ADD_ONS("add_ons"),
    NONE("view_details"),
}
