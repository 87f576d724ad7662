/*
 * Holds the settings a video player view reads from its React props, with a default for any prop
 * left unset. Nested types carry buffer sizes and analytics event data. Some flags have similar
 * names, such as loop and looping or paused and playing, and each is set on its own.
 */
package com.welbevia.reactnative.core.nativeComponents.videoplayer.model

import android.net.Uri
import com.google.gson.annotations.SerializedName
import com.welbevia.reactnative.core.nativeComponents.imageview.models.PictureObject

class VideoViewProps {
  var uri: Uri? = null
  var posterImage: PictureObject? = null
  var headers: Map<String, String>? = null
  var sourceUrl: String? = null
  var repeatCount: Int = DEFAULT_REPEAT_COUNT
  var loop: Boolean = false
  var seekable = false
  var muted: Boolean = false
  var showControls: Boolean = false
  var shouldPlay: Boolean = true
  var playWhenReady: Boolean = true
  var preload: Boolean = false
  var looping: Boolean = false
  var playing: Boolean = false
  var maxBitrate: Long? = null
  var keepScreenOn: Boolean = true
  var playbackRate = 1.0f
  var progressInterval = 250f
  var paused = false
  var volume: Float? = null
  var maxWidth: Int? = null
  var maxHeight: Int? = null
  var controlMode: VideoControlState = VideoControlState.DISABLED
  var bufferConfig: BufferConfig? = null
  var selectedTrack: Int? = null
  var title: String? = null
  var events: EventsProp? = null

  /**
   * Start, end and seek positions default to -1, below any playback position.
   */
  var startPosition: Long = -1L
  var endPosition: Long = -1L
  var fullscreen = false
  var controlsEnabled: Boolean = true
  var showPoster: Boolean = true
  // Set from the player's other React props.
  var clickEnabled: Boolean = false
  var minLoadRetryCount: Int = 0
  var controlDuration: Int = 0
  var delayForProgressEvent: Int = -1
  var seek: Long = -1L
  var seekToLimit: Int = -1
  var thumbnailURL: String? = null

  /**
   * Computed on each read and always STANDARD: no prop changes it, so HEADER_STORIES is never
   * reported here.
   */
  val layoutType: VideoLayoutType
    get() {
      return VideoLayoutType.STANDARD
    }

  companion object {
    const val DEFAULT_REPEAT_COUNT = 3
  }

  /**
   * common holds one shared VideoEventsData, and states holds one per string key.
   */
  data class EventsProp(
    var common: VideoEventsData? = null,
    var states: Map<String, VideoEventsData>? = null
  )

  /**
   * Buffer durations in milliseconds, as their names say; all four must be given when a
   * BufferConfig is built.
   */
  data class BufferConfig(
    val minBufferMs: Int,
    val maxBufferMs: Int,
    val bufferForPlaybackMs: Int,
    val bufferForPlaybackAfterRebufferMs: Int
  )

  /**
   * Gson fills these fields from snake_case JSON keys through SerializedName, so the Kotlin names
   * differ from the JSON names. Every field is nullable, so an absent key leaves null.
   */
  data class VideoEventsData(
    @SerializedName("trigger")
    val trigger: String?,
    @SerializedName("event_page")
    val page: String?,
    @SerializedName("event_section")
    val section: String?,
    @SerializedName("event_template_position")
    val templatePosition: String?,
    @SerializedName("event_item_position")
    val itemPosition: String?,
    @SerializedName("event_value_1")
    val value1: String?,
    @SerializedName("event_value_2")
    val value2: String?,
    @SerializedName("event_value_3")
    val value3: String?,
    @SerializedName("category_key")
    val categoryKey: String?
  )
}
