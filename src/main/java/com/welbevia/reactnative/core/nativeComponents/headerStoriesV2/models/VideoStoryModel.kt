/*
 * Describes one video story: the stream to play, wrapped in VideoObject under the stream_url key,
 * a duration in milliseconds that defaults to 3000, and its position, all handed to StoryModel as
 * a video.
 */
package com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.interfaces.StoryType

data class VideoStoryModel(@Expose @SerializedName("video") private val video: VideoObject,
                      @Expose @SerializedName("duration") private val duration: Int = 3000, private val position: Int): StoryModel(duration, StoryType.VIDEO, position){
    override fun getDuration(): Int {
        return duration
    }
    override fun getPosition(): Int {
        return position
    }

    fun getVideo(): VideoObject{
        return this.video
    }
    /**
     * Holds only the stream URL read from the JSON, and getStreamUrl returns it unchanged.
     */
    data class VideoObject(@Expose @SerializedName("stream_url") private val streamUrl: String){
        fun getStreamUrl(): String{
            return this.streamUrl
        }
    }
}
