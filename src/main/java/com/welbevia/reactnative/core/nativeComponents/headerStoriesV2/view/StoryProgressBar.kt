/*
 * Draws one horizontal bar per story inside a LinearLayout and fills the current story's bar from
 * a HeaderStoryTimer's progress LiveData. showPage moves a playback-state observer to the new
 * story, so a playing state resumes the timer and any other state pauses it. When progress reaches
 * 100, onStoryEnded is reported. setStories must run first because stories is lateinit. Both
 * observers live in the companion object, so every instance shares them.
 */
package com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.view

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.welbevia.reactnative.R
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.interfaces.HeaderStoriesEventCallbacks
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.interfaces.PlaybackState
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.interfaces.StoryContentView
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.models.StoryModel
import com.welbevia.reactnative.utils.DensityUtils.dpToPx

class StoryProgressBar(val progressIndicator: LinearLayout, val
storyCallbackListener: HeaderStoriesEventCallbacks): StoryContentView {
    private lateinit var stories: List<StoryModel>
    var currentIndex: Int = 0
    /**
     * Becomes null after destroy, and from then on every timer call does nothing.
     */
    var timer: HeaderStoryTimer? = HeaderStoryTimer()

    companion object {
        var currentStateObserver: Observer<PlaybackState>? = null
        var progressObserver: Observer<Int>? = null
    }

  fun createStateObserver() = Observer<PlaybackState> {
        if (it is PlaybackState.PlayingState) {
            resumeTimer()

        } else {
            pauseTimer()
        }
    }

  /**
   * Updates the bar at currentIndex, animated on API 24 and later. For example, with three stories
   * and currentIndex 2, a progress of 100 fills the last bar and reports onStoryEnded(2).
   */
  private fun onProgressChanged(progress: Int) {
      val view = (progressIndicator.getChildAt(currentIndex) as ProgressBar)
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        view.setProgress(progress, true)
      } else {
        view.progress = progress
      }

      if(progress == 100) {
        storyCallbackListener.onStoryEnded(currentIndex)
      }
  }

  fun createProgressObserver() = Observer<Int> {
    onProgressChanged(it)
  }

    /**
     * Builds the bars, attaches the progress observer, then resets the index to 0. No state
     * observer is attached until showPage is called.
     */
    override fun setStories(stories: List<StoryModel>) {
        this.stories = stories
        createProgressBars(stories.size)
        startObservingProgress()
        currentIndex = 0
    }

    /**
     * All cleanup depends on a state observer existing; if showPage never ran, the timer and the
     * progress observer are left in place.
     */
    override fun destroy() {
        if(currentStateObserver != null) {
            stories[currentIndex].getState().removeObserver(currentStateObserver!!)
            currentStateObserver = null
            timer?.cancel(false)
            if(progressObserver != null) {
                timer?.progressLive?.removeObserver(progressObserver!!)
                progressObserver = null
            }
            timer = null
        }
    }

    /**
     * newIndex is a progress value here. For example, 50 sets progress and keeps the timer
     * running, while 100 sets progress and then cancels the timer with true, and so does 0.
     */
    override fun setPageIndex(newIndex: Int) {
      if(newIndex in 0..100) {
        timer?.setProgress(newIndex)
      }

      if(newIndex == 100 || newIndex == 0) {
        timer?.cancel(true)
      }
    }

    fun pauseTimer() {
        timer?.pause()
    }

    /**
     * The timer runs for the current story's duration.
     */
    fun resumeTimer() {
        timer?.startOrResume(stories[currentIndex].getDuration())
    }

    /**
     * The old observer is removed from stories[currentIndex] before the index changes, which is
     * the story it was registered on.
     */
    override fun showPage(newIndex: Int) {
        currentStateObserver?.run {
            val state = stories[currentIndex].getState()
            state.removeObserver(this)
            currentStateObserver = null
        }

        currentIndex = newIndex
        currentStateObserver = createStateObserver()
        stories[newIndex].getState().observeForever(currentStateObserver!!)
    }

    /**
     * weightSum equals the count, and each bar has width 0 and weight 1, so the bars share the
     * width equally; every bar but the last gets an 8dp right margin.
     */
    fun createProgressBars(count: Int) {
        val context = progressIndicator.context
        progressIndicator.weightSum = count.toFloat()
        progressIndicator.removeAllViews()

        for(index in 0 until  count) {
            val param = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
            // no gap after the last bar
            if(index != (count - 1)) {
                param.rightMargin = dpToPx(8)
            }
            val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)

            progressBar.progressDrawable =
                ContextCompat.getDrawable(context, R.drawable.progress_style_white)
            progressBar.progressBackgroundTintList =
                ColorStateList.valueOf(Color.parseColor("#33ffffff"))
            progressBar.isIndeterminate = false
            progressBar.layoutParams = param

            progressIndicator.addView(progressBar)
        }
    }

    fun startObservingProgress() {
        progressObserver = createProgressObserver()
        // The timer is cancelled with false before observing, so progress starts over for the new
        // list.
        timer?.run { cancel(false) }
        timer?.progressLive?.observeForever(progressObserver!!)
    }
}
