package com.welbevia.reactnative.core.nativeComponents.audioPlayer

// an enum class that defines the audio names corresponding to a certain event
internal enum class AudioCue(val audioName: String) {
    /**
     * The audioName string is what identifies this cue's audio.
     */
    BOOKING_DONE("booking_confirmed")
}
