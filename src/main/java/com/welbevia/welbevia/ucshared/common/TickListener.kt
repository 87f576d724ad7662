/*
 * Countdown callbacks: one call per tick with the time left, and one call at the end.
 */
package com.welbevia.welbevia.ucshared.common

interface TickListener {
    fun onFinish()
    fun onTick(millisUntilFinished: Long)
}
