/*
 * Counts a reward deadline down once a second and publishes the remaining milliseconds as
 * LiveData, which turns null on finish; callers start it via tick() and observe the returned
 * stream.
 */
package com.welbevia.welbevia.core.wallet_new

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

private const val tickIntervalInMillis = 1000L

class UcRewardsCountDownTimer(millisInFuture: Long) : CountDownTimer(millisInFuture, tickIntervalInMillis) {

    private val ucRewardsTimer = MutableLiveData<Long?>().apply { value = millisInFuture }

    override fun onFinish() {
        ucRewardsTimer.value = null
    }

    override fun onTick(millisUntilFinished: Long) {
        val remainingTimeWhenTickArrived = ucRewardsTimer.value
        ucRewardsTimer.value = if (remainingTimeWhenTickArrived != null) {
            // Steps the last value down by one second instead of reading millisUntilFinished, so
            // 5000 becomes 4000 on the first tick.
            remainingTimeWhenTickArrived - tickIntervalInMillis
        } else {
            null
        }
    }

    fun tick(): LiveData<Long?> {
        this.start()
        return ucRewardsTimer
    }
}
