/*
 * Running means ticks are being posted, and running false with a positive remainder means paused.
 * Ticks go through a main-looper Handler, so onTick and onFinish run on the main thread.
 */
package com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.utils

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * A countdown that can be paused and resumed. Ticks every countDownInterval ms on the main looper
 * and calls onFinish once the time runs out. With runAtStart false, start() arms it paused until
 * resume().
 */
abstract class CountDownTimer2(
  private val millisInFuture: Long,
  private val countDownInterval: Long,
  private val runAtStart: Boolean
) {
  private val handler = Handler(Looper.getMainLooper())
  private var stopTimeInFuture = 0L
  private var pauseTimeRemaining = 0L
  private var running = false

  private val tick = object : Runnable {
    override fun run() {
      if (!running) return
      val millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime()
      // The next delay is capped at millisLeft, so onFinish fires near the deadline. For example,
      // an interval of 1000 with 300 left waits only 300.
      if (millisLeft <= 0) {
        running = false
        onFinish()
      } else {
        onTick(millisLeft)
        handler.postDelayed(this, minOf(countDownInterval, millisLeft))
      }
    }
  }

  abstract fun onTick(millisUntilFinished: Long)

  abstract fun onFinish()

  @Synchronized
  fun start(): CountDownTimer2 {
    handler.removeCallbacks(tick)
    if (millisInFuture <= 0) {
      onFinish()
      return this
    }
    pauseTimeRemaining = millisInFuture
    if (runAtStart) resume()
    return this
  }

  @Synchronized
  fun pause() {
    if (!running) return
    // The remainder is saved so that resume can set a fresh deadline from elapsedRealtime, which
    // also counts time the device spends asleep.
    pauseTimeRemaining = stopTimeInFuture - SystemClock.elapsedRealtime()
    running = false
    handler.removeCallbacks(tick)
  }

  @Synchronized
  fun resume() {
    // After cancel the remainder is zero, so resume does nothing until start arms the timer again.
    if (running || pauseTimeRemaining <= 0) return
    stopTimeInFuture = SystemClock.elapsedRealtime() + pauseTimeRemaining
    running = true
    handler.post(tick)
  }

  @Synchronized
  fun cancel() {
    running = false
    pauseTimeRemaining = 0
    handler.removeCallbacks(tick)
  }

  fun isPaused(): Boolean = !running && pauseTimeRemaining > 0
}
