/*
 * Event contract for header stories. Load, previous, forward and click events carry a story
 * position. Pause, resume and volume events carry the story item, along with a
 * StoryInteractionType or a StoryVolumeType.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders

import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsBodyBaseModel.HeaderStoriesModel
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.DetailsItemActionListener

interface PackageItemDetailsHeaderStoriesListener : DetailsItemActionListener {

    fun sendHeaderStoriesLoadEvent(position: Int)

    fun sendHeaderStoriesPreviousStoryEvent(position: Int)

    fun sendHeaderStoriesForwardStoryEvent(position: Int)

    fun sendHeaderStoriesPauseStoryEvent(
        storyInteractionType: StoryInteractionType,
        item: HeaderStoriesModel.ItemModel
    )

    fun sendHeaderStoriesResumeStoryEvent(
        storyInteractionType: StoryInteractionType,
        item: HeaderStoriesModel.ItemModel
    )

    /**
     * volumeType can only be one of StoryVolumeType's two values, MUTE or UNMUTE, so no third
     * state reaches implementers.
     */
    fun sendHeaderStoriesVolumeChangeEvent(
        volumeType: StoryVolumeType,
        item: HeaderStoriesModel.ItemModel
    )

    fun sendHeaderStoriesClickEvent(position: Int)

}
