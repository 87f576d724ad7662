/*
 * Operations VideoManager calls on each cached native player view. Every implementation is also a
 * LayoutManagerMarker.
 */
package com.welbevia.reactnative.core.nativeComponents.videoplayer.videomanager

import com.welbevia.reactnative.core.layoutmanager.LayoutManagerMarker

interface VideoNativeView : LayoutManagerMarker {
    fun pause()
    fun playing(): Boolean
    fun seekToMillis(seekToMillis: Long)
    fun mute()
    fun unMute()
    fun freeResources()
}
