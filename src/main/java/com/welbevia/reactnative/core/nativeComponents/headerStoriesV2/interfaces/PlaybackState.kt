/*
 * Sealed set of playback states, each tied to one story index that is passed up to the base
 * storyIndex. Playing carries the trigger that started it, Paused carries a trigger that defaults
 * to PROGRAMMATIC, and Ended carries an isNextAvailable flag. Because they are data classes, two
 * states of the same type with equal fields compare equal, and each toString prints the state name
 * with its fields.
 */
package com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.interfaces

/**
 * The presenter's state handlers read storyIndex to look up the story model.
 */
sealed class PlaybackState(
    val storyIndex: Int
) {
    /**
     * The index is private in each data class, so callers read it through storyIndex.
     */
    data class IdleState(private val _storyIndex: Int) : PlaybackState(_storyIndex) {
        override fun toString(): String = "IDLE(_storyIndex=$_storyIndex)"
    }

    data class LoadingState(private val _storyIndex: Int) : PlaybackState(_storyIndex) {
        override fun toString(): String = "LOADING(_storyIndex=$_storyIndex)"
    }

    data class ReadyState(private val _storyIndex: Int) : PlaybackState(_storyIndex) {
        override fun toString(): String = "READY(_storyIndex=$_storyIndex)"
    }

    data class PlayingState(
        private val _storyIndex: Int,
        val triggerSource: TriggerSource
    ) : PlaybackState(_storyIndex) {
        override fun toString(): String = "PLAYING(_storyIndex=$_storyIndex, triggerSource=$triggerSource)"
    }

    data class BufferingState(private val _storyIndex: Int) : PlaybackState(_storyIndex) {
        override fun toString(): String = "BUFFERING(_storyIndex=$_storyIndex)"
    }

    data class PausedState(
        private val _storyIndex: Int,
        val triggerSource: TriggerSource = TriggerSource.PROGRAMMATIC
    ) : PlaybackState(_storyIndex) {
        override fun toString(): String = "PAUSED(_storyIndex=$_storyIndex, triggerSource=$triggerSource)"
    }

    data class EndedState(
        private val _storyIndex: Int,
        val isNextAvailable: Boolean
    ) : PlaybackState(_storyIndex) {
        override fun toString(): String = "ENDED(_storyIndex=$_storyIndex, isNextAvailable=$isNextAvailable)"
    }
}
