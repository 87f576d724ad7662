package com.braderia.smart_appliance.helpers

import android.os.Handler
import android.os.Looper

/**
 * One shared instance holds at most one pending timeout, so starting a new timer replaces the
 * previous one.
 */
internal class TimeoutManager private constructor() {
    /**
     * Bound to the main looper, so timeout actions always run on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var timeoutRunnable: Runnable? = null

    companion object {
        private val shared = TimeoutManager()
        fun getInstance(): TimeoutManager = shared
    }

    /**
     * Starts a timeout timer that executes the provided closure after a given duration.
     * If a timer is already running, it will be canceled before starting a new one.
     *
     * @param duration The timeout duration.
     * @param timeoutAction The action to execute when the timeout occurs.
     */
    fun startTimeoutTimer(duration: Long, timeoutAction: () -> Unit) {
        // Cancelling first stops a replaced action from firing later.
        cancelTimeout() // Cancel any existing timeout

        timeoutRunnable = Runnable {
            timeoutAction()
            timeoutRunnable = null // Clear the reference after execution
        }

        // postDelayed takes the delay in milliseconds.
        handler.postDelayed(timeoutRunnable!!, duration)
    }

    /**
     * Cancels the active timeout timer.
     */
    fun cancelTimeout() {
        timeoutRunnable?.let { handler.removeCallbacks(it) }
        timeoutRunnable = null
    }
}
