/*
 * Layouts a Media group can take, such as a single video or image with or without a thumbnail,
 * stories, hero and carousel. Gson maps each one from the JSON string in its @SerializedName.
 */
package com.welbevia.welbevia.ucshared.models.create_request

import com.google.gson.annotations.SerializedName

enum class MediaType{

    @SerializedName("single_video")
    SINGLE_VIDEO,

    @SerializedName("single_video_thumb")
    SINGLE_VIDEO_THUMB,

    @SerializedName("stories")
    STORIES,

    @SerializedName("single_image")
    SINGLE_IMAGE,

    @SerializedName("single_image_thumb")
    SINGLE_IMAGE_THUMB,

    @SerializedName("media_hero")
    MEDIA_HERO,

    @SerializedName("media_thumb")
    MEDIA_THUMB,

    @SerializedName("media_carousel")
    MEDIA_CAROUSEL
}
