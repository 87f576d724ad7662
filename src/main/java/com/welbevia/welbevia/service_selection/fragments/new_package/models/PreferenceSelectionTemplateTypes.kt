/*
 * Pairs each template type with its string; IMAGE's string is "image_template".
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.models

enum class PreferenceSelectionTemplateTypes(val value : String) {
    QUESTIONS("questions"),
    CATALOGUE_SELECTION("catalogue_selection"),

    IMAGE("image_template")
}
