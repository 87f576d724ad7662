/*
 * Names the playback events a video player can report, with automatic and manual starts and pauses
 * kept apart.
 */
package com.welbevia.reactnative.core.videoplayer.videomanager

enum class PlayerActions {
    VIDEO_PLAY_INITIATED,
    VIDEO_AUTO_STARTED,
    VIDEO_AUTO_PAUSED,
    VIDEO_MANUAL_STARTED,
    VIDEO_MANUAL_PAUSED,
    VIDEO_COMPLETED,
    VIDEO_MUTED,
    VIDEO_UNMUTED
}
