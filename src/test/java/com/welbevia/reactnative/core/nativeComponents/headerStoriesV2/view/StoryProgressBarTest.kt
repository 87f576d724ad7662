/*
 * Drives a StoryProgressBar over two 1000 ms image stories, with page 0 shown. It advances the
 * main looper's clock by set amounts and checks which stories report onStoryEnded. A playing story
 * should end once its time passes. A story paused right after it starts should not end, even after
 * twice that time.
 */
package com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.view

import android.os.Looper
import android.widget.LinearLayout
import org.robolectric.RuntimeEnvironment
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.interfaces.HeaderStoriesEventCallbacks
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.interfaces.PlaybackState
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.interfaces.StoryType
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.interfaces.TriggerSource
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.models.StoryModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StoryProgressBarTest {
    /**
     * Collects, in order, the index passed to each onStoryEnded call.
     */
    private val ended = mutableListOf<Int>()
    private val callbacks = object : HeaderStoriesEventCallbacks {
        override fun onStoryUpdated(index: Int) {}
        // Always reports 0 as the current index.
        override fun getCurrentIndex() = 0
        override fun onMediaLoaded(index: Int, mediaType: String, width: Int, height: Int) {}
        override fun onStoryDisplayed(index: Int) {}
        override fun onStoryEnded(index: Int) { ended.add(index) }
        override fun onMediaStarted(index: Int, mediaType: String, width: Int, height: Int) {}
        override fun onError(index: Int, exception: Exception) {}
    }
    /**
     * Each story lasts 1000 ms, which the idle times below are measured against.
     */
    private val stories = listOf(StoryModel(1000, StoryType.IMAGE, 0), StoryModel(1000, StoryType.IMAGE, 1))
    /**
     * A field initializer, so JUnit builds a fresh bar, story list and ended list for each test.
     */
    private val bar = StoryProgressBar(LinearLayout(RuntimeEnvironment.getApplication()), callbacks).apply {
        setStories(stories)
        showPage(0)
    }

    @Test
    fun aPlayingStoryEndsWhenItsDurationRunsOut() {
        stories[0].setState(PlaybackState.PlayingState(0, TriggerSource.PROGRAMMATIC))
        // 1100 ms passes the first story's 1000 ms by 100. The list holding only 0 shows that the
        // second story did not also end in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertEquals(listOf(0), ended)
        // The bar has one indicator child per story: 2 stories give 2 children.
        assertEquals(2, bar.progressIndicator.childCount)
    }

    @Test
    fun aPausedStoryHoldsItsProgress() {
        stories[0].setState(PlaybackState.PlayingState(0, TriggerSource.USER))
        // The pause comes at position 0, right after play, before any time has passed.
        stories[0].setState(PlaybackState.PausedState(0))
        // 2000 ms is twice the story's length, so a timer still running would have ended it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        assertEquals(emptyList<Int>(), ended)
    }
}
