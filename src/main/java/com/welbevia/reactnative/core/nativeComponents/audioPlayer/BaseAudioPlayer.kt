package com.welbevia.reactnative.core.nativeComponents.audioPlayer

/**
 * Controls every audio player answers to; playing is the implementation's own.
 */
abstract class BaseAudioPlayer {
    abstract fun pause()
    abstract fun resume()
    abstract fun reset()
    abstract fun release()
}
