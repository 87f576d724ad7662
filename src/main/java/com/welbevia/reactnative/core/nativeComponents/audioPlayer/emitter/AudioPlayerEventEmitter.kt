package com.welbevia.reactnative.core.nativeComponents.audioPlayer.emitter

import android.annotation.SuppressLint
import androidx.annotation.StringDef
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.RCTEventEmitter
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class AudioPlayerEventEmitter(reactContext: ReactContext) {

    // JS module used to dispatch events to React Native
    private val emitter = reactContext.getJSModule(RCTEventEmitter::class.java)

    // The view tag is an identifier of the views created by RN.
    var viewTag = -1

    /**
     * Suppresses lint's restricted-API warning for the receiveEvent call below.
     */
    @SuppressLint("RestrictedApi")
    private fun sendEvent(name: String?, map: WritableMap?) {
        // Events carry the current viewTag, which stays -1 until it is assigned.
        emitter.receiveEvent(viewTag, name, map)
    }

    /**
     * Gets called when the audio is played fully and [eventData] needs to be sent to JS
     */
    @AudioPlayerEvents
    fun emitPlaybackCompleted(eventData: WritableMap) {
        sendEvent(EVENT_NAME_AUDIO_PLAYBACK_COMPLETED, eventData)
    }

    /**
     * Gets called when there is an error during the playback of the audio and [eventData] needs to be sent to JS
     */
    @AudioPlayerEvents
    fun emitPlaybackFailed(eventData: WritableMap) {
        sendEvent(EVENT_NAME_AUDIO_PLAYBACK_FAILED, eventData)
    }

    /**
     * Gets called when the playback of the audio is paused and [eventData] needs to be sent to JS
     */
    @AudioPlayerEvents
    fun emitPlaybackPaused(eventData: WritableMap) {
        sendEvent(EVENT_NAME_AUDIO_PLAYBACK_PAUSED, eventData)
    }

    companion object {
        private const val EVENT_NAME_AUDIO_PLAYBACK_COMPLETED = "onAudioPlaybackCompleted"
        private const val EVENT_NAME_AUDIO_PLAYBACK_FAILED = "onAudioPlaybackFailed"
        private const val EVENT_NAME_AUDIO_PLAYBACK_PAUSED = "onAudioPlaybackPaused"

        /**
         * Holds all three event names. A new event must be added here and to the StringDef below.
         */
        internal val EVENT_NAMES = arrayOf(
            EVENT_NAME_AUDIO_PLAYBACK_COMPLETED,
            EVENT_NAME_AUDIO_PLAYBACK_FAILED,
            EVENT_NAME_AUDIO_PLAYBACK_PAUSED,
        )
    }

    /**
     * SOURCE retention means the annotation only guides lint and is dropped at compile time.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(
        EVENT_NAME_AUDIO_PLAYBACK_COMPLETED,
        EVENT_NAME_AUDIO_PLAYBACK_FAILED,
        EVENT_NAME_AUDIO_PLAYBACK_PAUSED
    )
    annotation class AudioPlayerEvents
}
