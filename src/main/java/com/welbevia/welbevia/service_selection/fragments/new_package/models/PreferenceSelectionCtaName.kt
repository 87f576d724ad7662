/*
 * Pairs the two call-to-action constants with their lowercase strings.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.models

enum class PreferenceSelectionCtaName(val value : String) {
    EDIT("edit"),
    SELECT("select")
}
