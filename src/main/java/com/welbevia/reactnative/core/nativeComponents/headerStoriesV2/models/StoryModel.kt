/*
 * Base story that holds a duration, a type and a position, plus a playback state that observers
 * watch as LiveData and the player changes through setState.
 */
package com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.annotations.SerializedName
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.interfaces.PlaybackState
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.interfaces.StoryType

open class StoryModel(@SerializedName("duration") private val duration: Int, @SerializedName("type") private val type: StoryType, private val position:Int)  {
    open fun getDuration(): Int{
        return duration
    }
    open fun getPosition(): Int{
        return position
    }
    /**
     * The state starts as IdleState for this story's position, and getState hands out only the
     * read-only LiveData view, so setState is the single way to change it.
     */
    private val state = MutableLiveData<PlaybackState>(PlaybackState.IdleState(getPosition()))
    fun getState(): LiveData<PlaybackState> {
        return state
    }

    fun getType(): StoryType{
        return type
    }

    fun setState(newState:PlaybackState){
        this.state.value = newState
    }
}
