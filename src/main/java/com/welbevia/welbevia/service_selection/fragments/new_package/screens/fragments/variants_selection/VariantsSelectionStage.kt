/*
 * Marks a variant details fetch as the initial one or as one following a quantity change.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.variants_selection

enum class VariantsSelectionStage {
    INIT,
    INTERACTION
}
