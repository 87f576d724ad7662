/*
 * Drives story playback as a state machine over a list of StoryModel, each holding its own
 * PlaybackState. Every state change goes through dispatchState, which checks isValidTransition,
 * stores the accepted state on the story, mirrors it into the LiveData only for the current index,
 * and then calls reconcileState to chain follow-up states such as Loading after Idle or Playing
 * after Ready. Story callbacks, pager callbacks and the navigation methods all feed states into
 * that path. setStories must run before anything reads stories, or the lateinit list throws.
 */
package com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.managers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import com.facebook.react.bridge.Arguments
import com.welbevia.plugins.type.LoggerPlugin
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.interfaces.HeaderStoriesEventCallbacks
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.interfaces.PlaybackState
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.interfaces.TriggerSource
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.models.StoryModel
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.utils.AnalyticsHelper
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.utils.HeaderStoriesEventEmitter

class StoryPagerManager(loggerPlugin: LoggerPlugin) :
    ViewPager2.OnPageChangeCallback(),
    HeaderStoriesEventCallbacks {

    override fun onError(index: Int, error: Exception) {}
    override fun onStoryDisplayed(index: Int) {
        dispatchState(PlaybackState.ReadyState(index))
    }

    override fun onStoryEnded(index: Int) {
        // The last index reports no next story, e.g. with 3 stories index 2 gives false.
        val hasNext = index != stories.size - 1
        dispatchState(PlaybackState.EndedState(index, hasNext))
    }

    private val analytics = AnalyticsHelper()
    override fun onMediaStarted(
        index: Int,
        mediaUrl: String,
        mediaPosition: Int,
        mediaDuration: Int,
    ) {
        analytics.trackPlayedVideo(index, mediaUrl, mediaPosition, mediaDuration)
    }

    override fun onStoryUpdated(index: Int) {
        dispatchState(PlaybackState.BufferingState(index))
    }

    override fun onMediaLoaded(
        index: Int,
        mediaUrl: String,
        mediaPosition: Int,
        mediaDuration: Int,
    ) {
        analytics.trackPausedVideo(index, mediaUrl, mediaPosition, mediaDuration)
    }

    override fun getCurrentIndex(): Int = _currentIndex
    /**
     * Set only while moveNext or movePrevious pauses the outgoing story, so that a user-paused
     * story accepts that transition.
     */
    var transitioning = false
    private lateinit var stories: List<StoryModel>
    private var _currentIndex = 0
    private var autoAdvance = false
    /**
     * Mirrors only the current story's state, so changes to other stories never reach observers of
     * state.
     */
    private val currentState = MutableLiveData<PlaybackState?>(null)
    private var emitEvents = false
    private var eventEmitter: HeaderStoriesEventEmitter? = null

    val state: LiveData<PlaybackState?>
        get() = currentState
    private val logger: LoggerPlugin = loggerPlugin
    private var firstPass = true

    fun getStory(storyIndex: Int): StoryModel = stories[storyIndex]

    fun setEventEmitter(emitEvents: Boolean, headerStoriesEventEmitter: HeaderStoriesEventEmitter) {
        this.emitEvents = emitEvents
        eventEmitter = headerStoriesEventEmitter
    }

    /**
     * Returns the old and new index without bounds checks, so the caller must check hasNext or
     * isLastStory first.
     */
    fun moveNext(): Pair<Int, Int> {
        transitioning = true
        val current = _currentIndex
        val next = current + 1
        // The pause is dispatched before _currentIndex moves, so the outgoing story still counts
        // as current and the pause also reaches the LiveData.
        val currentState = stories[current].getState().value
        when (currentState) {
            is PlaybackState.PlayingState -> {
                dispatchState(PlaybackState.PausedState(current))
            }
            is PlaybackState.LoadingState -> {
                dispatchState(PlaybackState.IdleState(current))
            }
            else -> {}
        }
        _currentIndex = next
        transitioning = false
        return Pair(current, next)
    }

    fun movePrevious(): Pair<Int, Int> {
        transitioning = true
        val current = _currentIndex
        val previous = current - 1
        val currentState = stories[current].getState().value
        when (currentState) {
            is PlaybackState.PlayingState -> {
                dispatchState(PlaybackState.PausedState(current))
            }
            is PlaybackState.LoadingState -> {
                dispatchState(PlaybackState.IdleState(current))
            }
            is PlaybackState.PausedState -> {
                // Because transitioning is true here, isValidTransition accepts this dispatch for
                // a user-paused story unless it equals the stored state.
                if (currentState.triggerSource == TriggerSource.USER) {
                    dispatchState(PlaybackState.PausedState(current))
                }
            }
            else -> {}
        }
        _currentIndex = previous
        transitioning = false
        return Pair(current, previous)
    }

    fun isLastStory(index: Int): Boolean = index == stories.size - 1

    /**
     * Always false while auto-advance is off, e.g. index 0 of 3 gives true only when autoAdvance
     * is set.
     */
    fun hasNext(): Boolean = autoAdvance && _currentIndex < stories.size - 1

    fun hasPrevious(): Boolean = autoAdvance && _currentIndex > 0

    fun isValidTransition(currentState: PlaybackState, newState: PlaybackState): Boolean {
        // Equal states (by ==) are rejected, which means re-dispatching the stored state only
        // takes effect through reconcileState.
        if (currentState == newState) {
            return false
        }
        when (currentState) {
            is PlaybackState.IdleState -> {
                return newState is PlaybackState.LoadingState ||
                    newState is PlaybackState.ReadyState
            }
            is PlaybackState.LoadingState -> {
                return newState is PlaybackState.ReadyState
            }
            is PlaybackState.ReadyState -> {
                // Ready never moves to Playing while auto-advance is off, so startStory and
                // reconcileState cannot start playback then.
                return newState is PlaybackState.PlayingState && autoAdvance
            }
            is PlaybackState.PlayingState -> {
                return newState is PlaybackState.PausedState ||
                    newState is PlaybackState.BufferingState ||
                    newState is PlaybackState.EndedState
            }
            is PlaybackState.BufferingState -> {
                return newState is PlaybackState.PausedState ||
                    newState is PlaybackState.PlayingState ||
                    newState is PlaybackState.ReadyState
            }
            is PlaybackState.PausedState -> {
                if (currentState.triggerSource == TriggerSource.USER) {
                    // A user pause only ends with a user Play, or during a move between stories.
                    return transitioning ||
                        (
                            newState is PlaybackState.PlayingState &&
                                newState.triggerSource == TriggerSource.USER
                            )
                }
                return newState is PlaybackState.BufferingState ||
                    newState is PlaybackState.PlayingState
            }
            is PlaybackState.EndedState -> {
                // The final story counts as complete only if its ended state is also the published
                // current state, and then it cannot be replayed directly and must go through Idle
                // or Loading.
                val isFinalStoryComplete = currentState.storyIndex == stories.size - 1 &&
                    state.value == currentState
                return newState is PlaybackState.IdleState ||
                    newState is PlaybackState.LoadingState ||
                    (newState is PlaybackState.PlayingState && !isFinalStoryComplete)
            }
        }
    }

    /**
     * Only pauses the story at index. It does not change _currentIndex, and it is rejected unless
     * that story's state allows Paused.
     */
    fun navigateTo(index: Int, triggerSource: TriggerSource = TriggerSource.PROGRAMMATIC) {
        dispatchState(PlaybackState.PausedState(index, triggerSource))
    }

    fun startStory(index: Int, triggerSource: TriggerSource = TriggerSource.PROGRAMMATIC) {
        // Does nothing unless auto-advance is on and index is the current story, and Loading,
        // Buffering and Playing are left unchanged.
        if (autoAdvance && index == _currentIndex) {
            when (val state = stories[index].getState().value) {
                is PlaybackState.IdleState -> {
                    dispatchState(PlaybackState.LoadingState(index))
                }
                is PlaybackState.LoadingState, is PlaybackState.BufferingState -> {}
                is PlaybackState.ReadyState -> {
                    dispatchState(PlaybackState.PlayingState(index, triggerSource))
                }
                is PlaybackState.PlayingState -> {}
                is PlaybackState.PausedState -> {
                    dispatchState(PlaybackState.PlayingState(index, triggerSource))
                }
                is PlaybackState.EndedState -> {
                    dispatchState(PlaybackState.PlayingState(index, triggerSource))
                }
                null -> {}
            }
        }
    }

    fun dispatchState(newState: PlaybackState) {
        val index = newState.storyIndex
        // Throws if the story has no state yet, so every story needs an initial state before it is
        // dispatched.
        val state = stories[index].getState().value!!
        val isValid = isValidTransition(state, newState)
        val isCurrent = index == _currentIndex
        if (isValid) {
            if (isCurrent) {
                currentState.value = newState
            }

            stories[index].setState(newState)
        }
        // Runs even when the transition was rejected, e.g. dispatching Idle to an Idle story is
        // refused as equal, but reconcileState still dispatches Loading, which Idle accepts.
        reconcileState(newState)
    }

    fun getAnalytics(): AnalyticsHelper = analytics

    fun reconcileState(state: PlaybackState) {
        val index = state.storyIndex
        val isCurrent = index == _currentIndex
        when (state) {
            is PlaybackState.IdleState -> {
                // Idle chains to Loading for the current story, or for any story while firstPass
                // is true.
                if (isCurrent || firstPass) {
                    dispatchState(PlaybackState.LoadingState(index))
                }
            }
            is PlaybackState.ReadyState -> {
                // Ready chains straight to a programmatic Play for the current story when
                // auto-advance is on, and the Ready to Playing check then passes.
                if (isCurrent && autoAdvance) {
                    dispatchState(PlaybackState.PlayingState(index, TriggerSource.PROGRAMMATIC))
                }
            }
            else -> {
            }
        }
    }

    /**
     * Only forwards the selected position to JavaScript as "position" when events are enabled, and
     * leaves _currentIndex to moveNext and movePrevious.
     */
    override fun onPageSelected(position: Int) {
        if (emitEvents) {
            val params = Arguments.createMap()
            params.putInt("position", position)
            eventEmitter?.emitStoryStartEvent(params)
        }
    }

    fun setStories(stories: List<StoryModel>) {
        this.stories = stories
        _currentIndex = 0
        if (stories.isNotEmpty()) {
            val state = stories[_currentIndex].getState().value!!
            // Re-dispatching the story's own state is refused as equal, but it runs
            // reconcileState, e.g. an Idle first story moves to Loading and a Ready one starts
            // playing when auto-advance is on.
            dispatchState(state)
        }
    }

    fun setAutoAdvance(enabled: Boolean) {
        // Set before startStory or navigateTo runs, since both depend on the new value through
        // startStory's guard and isValidTransition.
        autoAdvance = enabled

        if (enabled) {
            // Start playing the current story immediately
            startStory(_currentIndex)
        } else {
            // Pause the current story
            navigateTo(_currentIndex)
        }
    }
}
