/*
 * Callback for playback state changes, reported as an Int and a Boolean.
 */
package com.welbevia.welbevia.widgetstore.video

interface PlaybackStateListener {
    fun onStateChanged(state: Int, type: Boolean)
}
