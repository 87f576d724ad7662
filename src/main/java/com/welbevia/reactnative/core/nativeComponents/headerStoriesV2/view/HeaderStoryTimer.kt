/*
 * Reports a story's progress as 0 to 100 through LiveData, driven by a pausable CountDownTimer2
 * that ticks every 10 ms over the story's time limit; startOrResume creates the countdown on first
 * use and resumes it afterwards.
 */
package com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.utils.CountDownTimer2

class HeaderStoryTimer {
  private var countdown: CountDownTimer2? = null
  private val progress = MutableLiveData(0)

  fun start(timeLimit: Int) {
    countdown = ProgressCountdown(timeLimit, this, timeLimit.toLong())
  }

  /**
   * Live progress data of the timer
   */
  val progressLive: LiveData<Int>
    get() = progress

  fun cancel(reset: Boolean) {
    if (countdown != null) {
      countdown!!.cancel()
    }
    countdown = null
    // reset true keeps the current progress value, while false clears it to zero.
    if (!reset) {
      progress.value = 0
    }
  }

  fun setProgress(value: Int) {
    progress.value = value
  }

  fun startOrResume(timeLimit: Int) {
    if (countdown == null) {
      start(timeLimit)
      // start() has just assigned countdown, so the !! cannot fail here.
      countdown!!.start()
    } else countdown?.resume()
  }

  fun pause() {
    if (countdown != null) {
      countdown!!.pause()
    }
  }

  internal class ProgressCountdown(
    private val startValue: Int,
    private val timer: HeaderStoryTimer,
    millisInFuture: Long
  ) : CountDownTimer2(millisInFuture, 10, true) {
    override fun onFinish() {
      timer.progress.value = 100
    }

    override fun onTick(millisUntilFinished: Long) {
      // With a limit of 5000 and 3000 ms remaining, (5000 - 3000) * 100 / 5000 gives 40.
      val newProgress = ((startValue - millisUntilFinished) * 100 / startValue).toInt()
      // If new progress is less than the existing progress, ignore
      if (newProgress < timer.progress.value!!) {
        return
      }
      timer.progress.value = newProgress
    }
  }
}
