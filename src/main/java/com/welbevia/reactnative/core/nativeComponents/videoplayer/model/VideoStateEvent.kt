/*
 * Lists playback state changes, each paired with a lowercase string value equal to its name.
 */
package com.welbevia.reactnative.core.nativeComponents.videoplayer.model

enum class VideoStateEvent(val value: String) {
  PLAYED("played"),

  PAUSED("paused"),

  EXPANDED("expanded"),

  COLLAPSED("collapsed"),

  MUTE("mute"),

  UNMUTE("unmute");
}
