/*
 * Builds a VideoHandler for a given VideoLayoutType and passes it the context, player config and
 * data source factory that this manager holds. Each call returns a new handler instance, and every
 * layout type currently yields a StandardVideoHandler.
 */
package com.welbevia.reactnative.core.nativeComponents.videoplayer.videomanager

import android.content.Context
import com.welbevia.reactnative.core.nativeComponents.videoplayer.model.VideoLayoutType
import com.welbevia.reactnative.core.nativeComponents.videoplayer.utils.DataSourceFactoryProvider
import com.welbevia.reactnative.core.nativeComponents.videoplayer.utils.ReactExoplayerConfig
import com.welbevia.reactnative.core.nativeComponents.videoplayer.videomanager.handler.StandardVideoHandler
import com.welbevia.reactnative.core.nativeComponents.videoplayer.videomanager.handler.VideoHandler

class VideoManager2(
  private val context: Context,
  private val reactExoplayerConfig: ReactExoplayerConfig,
  private val dataSourceFactoryProvider: DataSourceFactoryProvider
) {

  /**
   * Here Based on the type we can create different handler
   **/
  fun createHandler(videoViewType: VideoLayoutType): VideoHandler {
    // The STANDARD branch and the fallback branch build the same handler, so any other layout type
    // still gets standard playback.
    return if (videoViewType == VideoLayoutType.STANDARD) {
      StandardVideoHandler(context, reactExoplayerConfig, dataSourceFactoryProvider)
    } else {
      StandardVideoHandler(context, reactExoplayerConfig, dataSourceFactoryProvider)
    }
  }
}
