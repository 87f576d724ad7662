/*
 * Bridges a native video view into React Native as the component "VideoPlayer". Each JS prop
 * setter writes into the view's VideoViewProps, and some setters also push the value to the view
 * directly. Commands sent from JS are turned into calls on one VideoManager taken from the
 * application singleton. Every view created here shares that manager and one bandwidth config.
 * When React drops a view, the manager is asked to release that view's resources. The src setter
 * resolves the URI, either from its scheme or as a drawable or raw resource, and can start
 * background preloading of extra URLs.
 */
package com.welbevia.reactnative.viewManager

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.google.gson.Gson
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.core.nativeComponents.imageview.models.PictureObject
import com.welbevia.reactnative.core.nativeComponents.videoplayer.emitter.VideoEventEmitter
import com.welbevia.reactnative.core.nativeComponents.videoplayer.model.VideoControlState
import com.welbevia.reactnative.core.nativeComponents.videoplayer.model.VideoViewProps
import com.welbevia.reactnative.core.nativeComponents.videoplayer.utils.BandwidthMeterFactory
import com.welbevia.reactnative.core.nativeComponents.videoplayer.utils.CachingUtils
import com.welbevia.reactnative.core.nativeComponents.videoplayer.utils.ReactExoplayerConfig
import com.welbevia.reactnative.core.nativeComponents.videoplayer.utils.ResizeMode
import com.welbevia.reactnative.core.nativeComponents.videoplayer.videomanager.VideoManager
import com.welbevia.reactnative.core.nativeComponents.videoplayer.view.ReactVideoView
import com.welbevia.reactnative.utils.JsonConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReactExoplayerViewManager(context: ReactApplicationContext) :
  ViewGroupManager<ReactVideoView>() {

  /**
   * Built once per manager instance and handed to every view that createViewInstance makes.
   */
  private var config: ReactExoplayerConfig = BandwidthMeterFactory(context)
  /**
   * The !! throws a NullPointerException when the manager is constructed if the application has no
   * videoManager yet; every view and every command goes through this one instance.
   */
  private var videoManager: VideoManager =
    UcReactApplication.getInstance().videoManager!!

  /**
   * Null or empty input gives 0. Otherwise the text is parsed with parseInt, which throws
   * NumberFormatException on non-numeric text, and then mapped by ResizeMode.fromValue. Example:
   * "RESIZE_MODE_FILL" resolves to "3" in the exported constants, parses to 3 and becomes
   * fromValue(3).
   */
  private fun convertToIntDef(resizeModeOrdinalString: String?): Int {
    if (!TextUtils.isEmpty(resizeModeOrdinalString)) {
      val resizeMode = Integer.parseInt(resizeModeOrdinalString)
      return ResizeMode.fromValue(resizeMode)
    }
    return 0
  }

  private fun startsWithValidScheme(uriString: String): Boolean {
    return uriString.startsWith("http://") || uriString.startsWith("https://") || uriString.startsWith(
      "content://"
    ) || uriString.startsWith("file://") || uriString.startsWith("asset://")
  }



  /**
   * These ids must stay in step with the branches in receiveCommand. JS dispatches a command by
   * name and native code receives the matching integer.
   */
  override fun getCommandsMap(): Map<String, Int>? {
    return mutableMapOf("playPauseView" to 1, "seekVideo" to 2, "muteUnmuteView" to 3,"playPauseClipView" to 4)
  }

  /**
   * Each emitter event is registered as a direct event whose registration name is the event name
   * itself, so the JS callback prop uses the same name as the event.
   */
  override fun getExportedCustomDirectEventTypeConstants(): MutableMap<String, Any?>? {
    val builder = MapBuilder.builder<String, Any?>()
    for (event in VideoEventEmitter.eventNames) {
      builder.put(event, MapBuilder.of<String, Any?>("registrationName", event))
    }
    return builder.build()
  }

  /**
   * The values are numbers stored as strings. setResizeMode looks a key up here and
   * convertToIntDef parses the value back to an int.
   */
  override fun getExportedViewConstants(): MutableMap<String, Any?>? {
    return MapBuilder.of(
      "RESIZE_MODE_FIT", Integer.toString(0), "RESIZE_MODE_FIXED_WIDTH", Integer.toString(1), "RESIZE_MODE_FIXED_HEIGHT",
      Integer.toString(2), "RESIZE_MODE_FILL", Integer.toString(3), "RESIZE_MODE_CENTER_CROP", Integer.toString(4))
  }

  override fun getName(): String {
    return "VideoPlayer"
  }

  @ReactProp(name = "minLoadRetryCount")
  fun minLoadRetryCount(view: ReactVideoView, minLoadRetryCount: Int) {
    view.videoViewProps.minLoadRetryCount = minLoadRetryCount
  }

  /**
   * A null map leaves any earlier bufferConfig in place. Missing keys fall back to 50000, 50000,
   * 2500 and 5000 ms. For example, {minBufferMs: 15000} gives BufferConfig(15000, 50000, 2500,
   * 5000).
   */
  @ReactProp(name = "bufferConfig")
  fun setBufferConfig(view: ReactVideoView, bufferConfig: ReadableMap?) {
    bufferConfig?.apply {
      val minBufferMs = if (hasKey("minBufferMs")) getInt("minBufferMs") else 50000
      val maxBufferMs = if (hasKey("maxBufferMs")) getInt("maxBufferMs") else 50000
      val bufferForPlaybackMs =
        if (hasKey("bufferForPlaybackMs")) getInt("bufferForPlaybackMs") else 2500
      val bufferForPlaybackAfterRebufferMs = if (hasKey("bufferForPlaybackAfterRebufferMs")) getInt(
        "bufferForPlaybackAfterRebufferMs"
      ) else 5000
      view.videoViewProps.bufferConfig = VideoViewProps.BufferConfig(
        minBufferMs,
        maxBufferMs,
        bufferForPlaybackMs,
        bufferForPlaybackAfterRebufferMs
      )
    }
  }

  /**
   * Only an exact match on a VideoControlState value is applied; an unknown string leaves
   * controlMode unchanged.
   */
  @ReactProp(name = "cachingStrategy")
  fun setCachingStrategy(view: ReactVideoView, cachingStrategy: String) {
    VideoControlState.values().find { it.value == cachingStrategy }?.run {
      view.videoViewProps.controlMode = this
    }
  }

  @ReactProp(name = "controlDuration")
  fun setControlDuration(view: ReactVideoView, controlDuration: Int) {
    view.videoViewProps.controlDuration = controlDuration
  }

  @ReactProp(name = "controls",defaultBoolean = true)
  fun setControls(view: ReactVideoView, controls: Boolean) {
    view.videoViewProps.playWhenReady = controls
  }

  @ReactProp(name = "customClickAllowed",defaultBoolean = false)
  fun setCustomClickAllowed(view: ReactVideoView, customClickAllowed: Boolean) {
    // Only true is ever written, so a later false leaves clickEnabled as it was.
    if(customClickAllowed)
    view.videoViewProps.clickEnabled = customClickAllowed
  }

  @ReactProp(name = "delayForProgressEvent",defaultInt = -1)
  fun setDelayForProgressEvent(view: ReactVideoView, delayForProgressEvent: Int) {
    view.videoViewProps.delayForProgressEvent = delayForProgressEvent
  }

  @ReactProp(name = "disableFocus",defaultBoolean = false)
  fun setDisableFocus(view: ReactVideoView, disableFocus: Boolean) {
    view.videoViewProps.preload = disableFocus
  }

  /**
   * The JS map is turned into JSON and then bound by Gson to EventsProp, which replaces the whole
   * events object on each update.
   */
  @ReactProp(name = "events")
  fun setEventsProp(view: ReactVideoView, event: ReadableMap) {
    val stringFirebaseBody =
      JsonConverter.toBodyJson(event)
    val eventsResponse = Gson().fromJson(
      stringFirebaseBody.toString(),
      VideoViewProps.EventsProp::class.java
    )
    view.videoViewProps.events = eventsResponse
  }

  @ReactProp(name = "fullscreen",defaultBoolean = false)
  fun setFullscreen(view: ReactVideoView, fullscreen: Boolean) {
    view.videoViewProps.keepScreenOn = fullscreen
  }

  @ReactProp(name = "hideShutterView",defaultBoolean = false)
  fun setHideShutterView(view: ReactVideoView, hideShutterView: Boolean) {
    view.videoViewProps.seekable = hideShutterView
  }

  @ReactProp(name = "maxBitRate")
  fun setMaxBitRate(view: ReactVideoView, maxValue: Int) {
    // The JS Int is widened to the Long that the props field holds.
    view.videoViewProps.maxBitrate = maxValue.toLong()
  }

  @ReactProp(name = "muted",defaultBoolean = false)
  fun setMuted(view: ReactVideoView, cacheVideo: Boolean) {
    view.videoViewProps.controlsEnabled = cacheVideo
    view.videoViewProps.shouldPlay = cacheVideo
  }

  @ReactProp(name = "autoPlay", defaultBoolean = false)
  fun setPaused(view: ReactVideoView, autoPlay: Boolean) {
    view.videoViewProps.showControls = !autoPlay
  }

  @ReactProp(name = "playDirectlyInFullScreen", defaultBoolean = false)
  fun setPlayDirectlyInFullScreen(view: ReactVideoView, playDirectlyInFullScreen: Boolean) {
    view.videoViewProps.fullscreen = playDirectlyInFullScreen
  }

  @ReactProp(name = "playInBackground", defaultBoolean = false)
  fun setPlayInBackground(view: ReactVideoView, playInBackground: Boolean) {
    view.videoViewProps.looping = playInBackground
  }

  @ReactProp(name = "preventsDisplaySleepDuringVideoPlayback", defaultBoolean = false)
  fun setPreventsDisplaySleepDuringVideoPlayback(
    view: ReactVideoView,
    preventsDisplaySleepDuringVideoPlayback: Boolean
  ) {
    view.videoViewProps.muted = preventsDisplaySleepDuringVideoPlayback
  }

  @ReactProp(name = "progressUpdateInterval", defaultFloat = 250.0f)
  fun setProgressUpdateInterval(view: ReactVideoView, progressUpdateInterval: Float) {
    view.videoViewProps.progressInterval = progressUpdateInterval
  }

  @ReactProp(name = "rate")
  fun setRate(view: ReactVideoView, rate: Float) {
    view.videoViewProps.playbackRate = rate
  }

  @ReactProp(name = "loop", defaultBoolean = false)
  fun setRepeat(view: ReactVideoView, loop: Boolean) {
    view.videoViewProps.loop = loop
  }

  @ReactProp(name = "reportBandwidth", defaultBoolean = false)
  fun setReportBandwidth(view: ReactVideoView, reportBandwidth: Boolean) {
    view.videoViewProps.paused = reportBandwidth
  }

  @ReactProp(name = "resizeMode")
  fun setResizeMode(view: ReactVideoView, resizeModeOrdinalString: String) {
    // Any key not among the exported constants yields null, and convertToIntDef then returns 0.
    view.videoViewProps.repeatCount = convertToIntDef(getExportedViewConstants()?.get(resizeModeOrdinalString)?.toString())
  }

  @ReactProp(name = "seek")
  fun setSeek(view: ReactVideoView, seekTime: Float) {
    // Converts seconds to milliseconds with rounding: 12.3456 becomes 12345.6, which rounds to
    // 12346.
    view.videoViewProps.seek = Math.round(seekTime * 1000f).toLong()
  }

  @ReactProp(name = "seekToLimit", defaultInt = -1)
  fun setSeekToLimit(view: ReactVideoView, seekToLimit: Int) {
    view.videoViewProps.seekToLimit = seekToLimit
  }

  @ReactProp(name = "src")
  fun setSrc(view: ReactVideoView, src: ReadableMap?) {
    // The src!! below throws if JS sends a null src.
    val context: Context = view.context.applicationContext
    val uriString = if (src!!.hasKey("uri")) src.getString("uri") else null
    val type = if (src.hasKey("type")) src.getString("type") else null
    // Missing keys give null; headers are flattened to strings by toStringMap.
    val headers = if (src.hasKey("requestHeaders")) src.getMap("requestHeaders").toStringMap() else null
    // Returning here on an empty URI also skips the cacheUrls handling below.
    if (uriString.isNullOrEmpty()) return
    // When the scheme is recognised, the parsed URI, the headers and the type are stored together.
    if (startsWithValidScheme(uriString)) {
      val uri = Uri.parse(uriString)
      uri?.apply {
        view.videoViewProps.headers = headers
        view.videoViewProps.uri = this
        view.videoViewProps.sourceUrl = type
      }

    } else {
      // A bare name is looked up first as a drawable and then as a raw resource. getIdentifier
      // returns 0 when nothing matches, and in that case the props are left untouched.
      var identifier = context.resources.getIdentifier(
        uriString, "drawable", context.packageName
      )
      if (identifier == 0) identifier = context.resources.getIdentifier(
        uriString, "raw", context.packageName
      )
      if (identifier > 0) {
        // The resource id is wrapped in a RawResourceDataSource URI so the player can read the
        // bundled file.
        val uri = RawResourceDataSource.buildRawResourceUri(identifier)
        view.videoViewProps.uri = uri
        view.videoViewProps.sourceUrl = type
      }
    }

    // cacheUrls are handled whether or not the main URI resolved; null entries become empty
    // strings.
    if (src.hasKey("cacheUrls")) {
      val cacheUrls = src.getArray("cacheUrls")
      cacheUrls?.apply {
        val urls =
          Array(size()) { index ->
            getString(index).orEmpty()
          }

        // The coroutine runs on the Default dispatcher in a scope that is not kept, so the setter
        // returns at once and preloading finishes independently of the view.
        CoroutineScope(Dispatchers.Default).launch {
          val videoCacheList = CachingUtils.create(context, urls)
          // If create returns null, no preloading starts.
          videoCacheList?.apply {
            startPreLoading()
          }
        }
      }
    }
  }

  @ReactProp(name = "thumbnailPicture")
  fun setThumbnailPicture(view: ReactVideoView, thumbnailPicture: ReadableMap) {
    val stringFirebaseBody =
      JsonConverter.toBodyJson(thumbnailPicture)
    // The map goes through the same JSON round-trip as the events prop before Gson binds it to
    // PictureObject.
    val eventsResponse = Gson().fromJson(
      stringFirebaseBody.toString(),
      PictureObject::class.java
    )
    view.videoViewProps.posterImage = eventsResponse
    // The picture is stored on the props and also passed straight to the view, so the thumbnail
    // can change without waiting for the player.
    view.setThumbnailPicture(eventsResponse)
  }

  @ReactProp(name = "placeholder")
  fun setThumbnailURL(view: ReactVideoView, url: String) {
    view.videoViewProps.thumbnailURL = url
    // As with the picture, the URL is stored on the props and also applied to the view at once.
    view.setThumbnailURL(url)
  }

  @ReactProp(name = "useTextureView", defaultBoolean = true)
  fun setUseTextureView(view: ReactVideoView, useTextureView: Boolean) {
    view.videoViewProps.showPoster = useTextureView
  }

  @ReactProp(name = "volume", defaultFloat = 1.0f)
  fun setVolume(view: ReactVideoView, volume: Float) {
    view.videoViewProps.playbackRate = volume
  }

  public override fun createViewInstance(themedReactContext: ThemedReactContext): ReactVideoView {
    // Each view gets its own fresh VideoViewProps but shares config and videoManager with the
    // others.
    val videoViewInstance = ReactVideoView(themedReactContext, config, VideoViewProps(), videoManager)
    return videoViewInstance
  }

  override fun onDropViewInstance(view: ReactVideoView) {
    // Lets the shared manager release whatever it holds for this view once React removes it.
    videoManager.cleanUpResources(view)
  }



   /*
    * Commands dispatched to the component from JS arrive here.
    *  */
    override fun receiveCommand(root: ReactVideoView, commandId: Int, args: ReadableArray?) {
        // Null args drop every command, including unknown ids that would otherwise reach super.
        args?:return
        // Commands 1, 3 and 4 read a boolean first argument; command 2 reads a double.
        when (commandId) {
          1-> {
              if(args.getBoolean(0))
                videoManager.play(root, false)
              else
                videoManager.pause(root)
          }
          2 -> {
            // NaN is ignored. Other values are truncated by toLong (4500.9 becomes 4500) and
            // passed to seekTo without the seconds-to-milliseconds conversion that the seek prop
            // applies.
            args.getDouble(0).run {
              if (!this.isNaN())
                videoManager.seekTo(root, this.toLong())
            }
          }
          3 -> {
            if(args.getBoolean(0))
              videoManager.mute(root)
            else
              videoManager.unMute(root)
          }
          4 -> {
            if(args.getBoolean(0))
              // Works like command 1 but passes an extra true argument to play and pause.
              videoManager.play(root,false, true)
            else
              videoManager.pause(root,false, true)
          }
          else -> super.receiveCommand(root, commandId, args)
        }
     }

  companion object {
    /**
     * A null or empty map returns null rather than an empty map. Keys whose string value is null
     * are skipped, so {"A": "x", "B": null} gives {"A": "x"}.
     */
    fun ReadableMap?.toStringMap(): Map<String, String>? {
      if (this == null) {
        return null
      }
      val keySetIterator = keySetIterator()
      if (!keySetIterator.hasNextKey()) {
        return null
      }
      val headers: MutableMap<String, String> = HashMap()

      while (keySetIterator.hasNextKey()) {
        val key = keySetIterator.nextKey()
        this.getString(key)?.let {
          headers[key] = it
        }
      }
      return headers
    }
  }
}
