/*
 * Lists the two layouts a video view can take.
 */
package com.welbevia.reactnative.core.videoplayer.model

enum class VideoViewType {
    STANDARD,
    HEADER_STORIES
}
