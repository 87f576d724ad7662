/*
 * Runs a one-shot countdown from startTime to endTime in one-second steps and forwards each tick,
 * and the finish, to listener.
 */
package com.welbevia.welbevia.ucshared.common

import android.os.CountDownTimer

class TickerTimerHandler{
    var startTime: Long = 0L
    var endTime: Long = 0L
    private lateinit var countDownTimer: CountDownTimer
    var listener: TickListener? = null
    private var timerStarted = false
    private var remainingMillis: Long = 0

    /**
     * Set startTime and endTime first, because the span is fixed when the timer is built: for
     * example, 0 and 5000 give a 5000 ms countdown, and a zero or negative span finishes at once.
     * Only the first call starts a timer.
     */
    fun startTimer() {
        if (!timerStarted) {
            countDownTimer = object : CountDownTimer(endTime - startTime, 1000) {
                override fun onFinish() {
                    remainingMillis = 0L
                    listener?.onFinish()
                }

                // listener is read on each callback, so it can be set or cleared after the timer
                // has started.
                override fun onTick(millis: Long) {
                    remainingMillis = millis
                    listener?.onTick(millis)
                    startTime++
                }
            }.start()
        }
        timerStarted = true
    }
}
