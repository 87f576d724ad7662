/*
 * Volume state reported with header-story volume change events.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders

enum class StoryVolumeType {
    MUTE,
    UNMUTE;
}
