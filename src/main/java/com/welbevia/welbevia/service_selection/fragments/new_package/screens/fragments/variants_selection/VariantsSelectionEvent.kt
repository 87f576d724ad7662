/*
 * Two constants with no attached values; declaration order fixes their ordinals.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.variants_selection

enum class VariantsSelectionEvent {
    INIT,
    INTERACTION
}
