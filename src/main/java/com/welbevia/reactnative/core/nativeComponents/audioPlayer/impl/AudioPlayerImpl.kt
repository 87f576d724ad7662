/*
 * Plays either a bundled audio cue or audio from a URL through one Android MediaPlayer for React
 * Native. Completion, pause and failure are reported to JS through the event emitter, and problems
 * are logged through the logger plugin. createPlayer must run first, because it builds the player
 * and attaches the listeners. Each play call then resets the player, sets a data source and calls
 * prepareAsync, and the prepared listener starts playback.
 */
package com.welbevia.reactnative.core.nativeComponents.audioPlayer.impl

import android.media.MediaPlayer
import android.net.Uri
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.welbevia.plugins.type.LoggerPlugin
import com.welbevia.plugins.type.ResourcePlugin
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.core.nativeComponents.audioPlayer.AudioCue
import com.welbevia.reactnative.core.nativeComponents.audioPlayer.AudioPlayerError
import com.welbevia.reactnative.core.nativeComponents.audioPlayer.BaseAudioPlayer
import com.welbevia.reactnative.core.nativeComponents.audioPlayer.emitter.AudioPlayerEventEmitter

class AudioPlayerImpl(private val reactContext: ReactContext) : BaseAudioPlayer() {

  private var mediaPlayer: MediaPlayer? = null
  private var eventEmitter: AudioPlayerEventEmitter? = AudioPlayerEventEmitter(reactContext)
  /**
   * Set by release and cleared by createPlayer. The completion listener checks it, so a callback
   * that arrives after release neither resets the freed player nor emits an event.
   */
  private var released: Boolean = false
  /**
   * Holds the cue name or URL of the current playback. It is empty when idle, and after a reset, a
   * completion or a failed play.
   */
  var currentAudioName: String = ""
    private set

  private val resourcePluginLazy: Lazy<ResourcePlugin> = lazy { UcReactApplication.getInstance().resourcePlugin }
  private val resourcePlugin: ResourcePlugin by resourcePluginLazy
  private val loggerPluginLazy: Lazy<LoggerPlugin> = lazy { UcReactApplication.getInstance().loggerPlugin }
  private val loggerPlugin: LoggerPlugin by loggerPluginLazy

  /**
   * Fires only after prepareAsync finishes, so the play methods return before audio actually
   * starts.
   */
  private val onPreparedListener = MediaPlayer.OnPreparedListener {
    // start playback
    it.start()
  }

  private val onCompletionListener = MediaPlayer.OnCompletionListener {
    if (!released) {
      // reset playback
      it.reset()
      // send message to JS
      eventEmitter?.emitPlaybackCompleted(createMessageMap("Audio playback completed"))
      currentAudioName = ""
    }
  }

  private val onErrorListener =
          MediaPlayer.OnErrorListener { _, what, _ ->
            loggerPlugin.logException(
                    AudioPlayerError.MediaPlayerError(
                            currentAudioName,
                            Exception("MediaPlayer library exception with code $what")
                    ).toException()
            )
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener. The error is only logged, and no JS event is sent.
            true
          }

  override fun pause() {
    try {
      if (mediaPlayer?.isPlaying == false) {
        loggerPlugin.logException(
                AudioPlayerError.PauseError(
                        currentAudioName,
                        Exception("No audio playing")
                ).toException()
        )
        return
      }
      mediaPlayer?.pause()
      eventEmitter?.emitPlaybackPaused(createMessageMap("Audio paused"))
    } catch (e: Exception) {
      loggerPlugin.logException(AudioPlayerError.PlayError(currentAudioName, e).toException())
    }
  }

  override fun release() {
    mediaPlayer?.release()
    // With the reference nulled, later safe calls do nothing until createPlayer builds a new
    // player.
    mediaPlayer = null;
    released = true
  }

  override fun reset() {
    try {
      // Returns the player to the idle state that setDataSource requires. The play methods call
      // this before loading a new source, and it also clears the name.
      mediaPlayer?.reset()
      currentAudioName = ""
    } catch (e: Exception) {
      loggerPlugin.logException(AudioPlayerError.ResetError(currentAudioName, e).toException())
    }
  }

  override fun resume() {
    try {
      if (mediaPlayer?.isPlaying == true) {
        loggerPlugin.logException(
                AudioPlayerError.ResumeError(
                        currentAudioName,
                        Exception("Cannot resume already playing audio")
                ).toException()
        )
        return
      }
      mediaPlayer?.start()
    } catch (e: Exception) {
      loggerPlugin.logException(AudioPlayerError.ResumeError(currentAudioName, e).toException())
    }
  }

  private fun createMessageMap(msg: String): WritableMap {
    return Arguments.createMap().apply { putString("message", msg) }
  }

  fun createPlayer() {
    val player = MediaPlayer()
    player.setOnPreparedListener(onPreparedListener)
    player.setOnCompletionListener(onCompletionListener)
    player.setOnErrorListener(onErrorListener)
    mediaPlayer = player
    released = false
  }

  fun playAudio(audioName: String) {

    try {
      if (mediaPlayer?.isPlaying == true) {
        loggerPlugin.logException(
                AudioPlayerError.PlayError(
                        audioName,
                        Exception("Media Player already in use")
                ).toException()
        )
        return
      }

      // The name must match an AudioCue constant. That cue's own audioName is then looked up as a
      // raw resource.
      val res = AudioCue.valueOf(audioName)

      val resourceId =
              resourcePlugin.getResourceId(
                      fileName = res.audioName,
                      defType = "raw"
              )
      val audioUri = Uri.parse("android.resource://" + reactContext.packageName + "/" + resourceId)

      // The name is assigned after this block because reset inside it clears currentAudioName.
      // Without createPlayer the player is null and the block is skipped.
      mediaPlayer?.also { media ->
        reset()
        media.setDataSource(reactContext, audioUri)
        media.prepareAsync()
      }
      currentAudioName = audioName
    } catch (e: Exception) {
      // A failure in the cue lookup, resource lookup or source setup clears the name, tells JS
      // that playback failed and logs the error.
      currentAudioName = ""
      eventEmitter?.emitPlaybackFailed(createMessageMap("Audio playback failed"))
      loggerPlugin.logException(AudioPlayerError.PlayError(audioName, e).toException())
    }
  }

  fun playAudioUrl(audioUrl: String, promise: Promise) {
    try {
      if (mediaPlayer?.isPlaying == true) {
        loggerPlugin.logException(
                AudioPlayerError.PlayError(audioUrl, Exception("Media Player already in use")).toException()
        )
        // Unlike playAudio, a busy player is thrown into the catch below, so JS gets both a
        // failure event and a rejected promise.
        throw Exception("playWithUrl :: Audio already playing")
      }

      val audioUri = Uri.parse(audioUrl)

      mediaPlayer?.also { media ->
        reset()
        media.setDataSource(reactContext, audioUri)
        media.prepareAsync()
      }
      currentAudioName = audioUrl
      // Resolves once preparation has started, not once audio plays. A later MediaPlayer error
      // reaches only onErrorListener, not this promise.
      promise.resolve(null)
    } catch (e: Exception) {
      currentAudioName = ""
      eventEmitter?.emitPlaybackFailed(createMessageMap("Audio playback failed"))
      loggerPlugin.logException(AudioPlayerError.PlayError(audioUrl, e).toException())
      promise.reject(e)
    }
  }
}
