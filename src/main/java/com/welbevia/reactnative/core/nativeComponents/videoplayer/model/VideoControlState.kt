/*
 * Lists control modes, each with a lowercase string value matching its name.
 */
package com.welbevia.reactnative.core.nativeComponents.videoplayer.model

enum class VideoControlState(val value: String) {
  DISABLED("disabled"),

  ENABLED("enabled");
}
