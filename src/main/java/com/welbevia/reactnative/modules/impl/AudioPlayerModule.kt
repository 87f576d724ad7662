package com.welbevia.reactnative.modules.impl

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.welbevia.plugins.BasePlugin
import com.welbevia.reactnative.core.nativeComponents.audioPlayer.impl.AudioPlayerImpl
import com.welbevia.reactnative.modules.BaseModule
import com.welbevia.reactnative.utils.LazyHolder

/**
 * Plays the app's audio cues and audio URLs for JS; the player follows the host's pause, resume
 * and destroy.
 */
class AudioPlayerModule(reactContext: ReactApplicationContext) : BaseModule(reactContext) {

    companion object : LazyHolder<AudioPlayerModule, ReactApplicationContext>(::AudioPlayerModule) {
        private const val TAG = "AudioPlayerModule"
    }

    /**
     * Made on first use: its event emitter needs the JS bridge, which does not exist yet while the
     * package builds its modules.
     */
    private val audioPlayerLazy = lazy { AudioPlayerImpl(reactContext).apply { createPlayer() } }
    private val audioPlayer by audioPlayerLazy

    init {
        addActivityEventsListener()
    }

    override fun getName(): String = TAG

    override fun getTag(): String = TAG

    override fun providePlugin(plugin: BasePlugin?) {
    }

    @ReactMethod
    fun play(audioName: String) {
        audioPlayer.playAudio(audioName)
    }

    @ReactMethod
    fun playWithUrl(audioUrl: String, promise: Promise) {
        audioPlayer.playAudioUrl(audioUrl, promise)
    }

    @ReactMethod
    fun pause() {
        audioPlayer.pause()
    }

    @ReactMethod
    fun resume() {
        audioPlayer.resume()
    }

    override fun onHostPause() {
        if (audioPlayerMade()) audioPlayer.pause()
    }

    override fun onHostDestroy() {
        if (audioPlayerMade()) audioPlayer.release()
    }

    private fun audioPlayerMade() = audioPlayerLazy.isInitialized()
}
