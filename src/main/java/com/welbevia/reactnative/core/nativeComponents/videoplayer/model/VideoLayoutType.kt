/*
 * Lists video layouts; VideoViewProps.layoutType always reports STANDARD.
 */
package com.welbevia.reactnative.core.nativeComponents.videoplayer.model

enum class VideoLayoutType {
  STANDARD,

  HEADER_STORIES,
}
