/*
 * Wraps an audio failure with the audio name, the caught exception and a label; each subclass
 * supplies its own default label, and toException merges all three into one message.
 */
package com.welbevia.reactnative.core.nativeComponents.audioPlayer

// a sealed class that defines the error in audio player
internal sealed class AudioPlayerError(val audioName: String, val exception: java.lang.Exception, val errorType: String) {
    /**
     * Callers may pass errorType to replace the default label.
     */
    class PauseError(audioName: String, exception: java.lang.Exception, errorType: String = "Error in Pausing Audio") : AudioPlayerError(audioName, exception, errorType)
    class PlayError(audioName: String, exception: java.lang.Exception, errorType: String = "Error in Playing Audio") : AudioPlayerError(audioName, exception, errorType)
    class ResetError(audioName: String, exception: java.lang.Exception, errorType: String = "Error in Reseting Audio") : AudioPlayerError(audioName, exception, errorType)
    class ResumeError(audioName: String, exception: java.lang.Exception, errorType: String = "Error in Resuming Audio") : AudioPlayerError(audioName, exception, errorType)
    class MediaPlayerError(audioName: String, exception: java.lang.Exception, errorType: String = "Error in Media Player") : AudioPlayerError(audioName, exception, errorType)

    fun toException(): Exception {
        /**
         * Example: PlayError("booking_confirmed", e) yields "Error in Playing Audio on audio
         * booking_confirmed with exception: " followed by e's toString.
         */
        return Exception("$errorType on audio $audioName with exception: $exception")
    }
}
