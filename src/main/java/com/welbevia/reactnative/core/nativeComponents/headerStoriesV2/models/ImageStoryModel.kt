/*
 * Describes one image story: the picture to show, how long it stays on screen in milliseconds
 * (3000 unless given) and its slot in the story sequence, all passed up to StoryModel tagged as an
 * image.
 */
package com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.interfaces.StoryType
import com.welbevia.reactnative.core.nativeComponents.imageview.models.PictureObject

data class ImageStoryModel(@Expose @SerializedName("image") private val image: PictureObject,
                           @Expose @SerializedName("duration") private val duration: Int = 3000, private val position:Int): StoryModel(duration, StoryType.IMAGE, position){
    override fun getDuration(): Int {
        return duration
    }
    override fun getPosition(): Int {
        return position
    }

    fun getImage(): PictureObject{
        return image
    }
}
