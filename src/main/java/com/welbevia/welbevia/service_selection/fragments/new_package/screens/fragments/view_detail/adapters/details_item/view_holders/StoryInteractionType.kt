/*
 * How a story interaction happened: automatically, or by a user click.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders

enum class StoryInteractionType {
    AUTO,
    USER_CLICKED
}
