/*
 * Pairs each source constant with a fixed string; NONE carries "view_details".
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.helpers

enum class Source(val value : String) {
    RATING("ratings"),
    UC_ESSENTIALS("uc_essentials"),
    ADD_ONS("add_ons"),
    NONE("view_details")
}
