/*
 * Holds a background color and a duration in minutes parsed from JSON, and runs a one-second
 * countdown over that duration that reports each tick and the finish to an optional listener. Only
 * the two JSON fields cross a parcel, so a restored copy starts with no timer, no listener and a
 * millisUntilFinished of zero.
 */
package com.welbevia.welbevia.core.luminosity.models

import android.os.CountDownTimer
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.common.TickListener
import com.welbevia.welbevia.ucshared.models.KParcelable

class TimerData(
        @SerializedName("bg_color")
        val backgroundColor: String?,
        @SerializedName("duration")
        val duration: Int
) : KParcelable {

    /**
     * Created on the first startTimer call only.
     */
    private lateinit var timer: CountDownTimer
    private var timerCallback: TickListener? = null
    /**
     * Last remaining time reported by a tick; set to zero on finish.
     */
    var millisUntilFinished: Long = 0
        private set

    private var timerStarted = false
    /**
     * The listener can be set or replaced before or after starting, because each tick and the
     * finish read this field when they fire.
     */
    fun setTimerCallback(timerCallback: TickListener?) {
        this.timerCallback = timerCallback
    }

    /**
     * Starts the countdown once; later calls do nothing because timerStarted stays true after the
     * first. A duration of 2 gives a 120000 ms timer that ticks every 1000 ms.
     */
    fun startTimer() {
        if (!timerStarted) {
            timer = object: CountDownTimer((duration * 60000).toLong(), 1000L) {
                override fun onFinish() {
                    millisUntilFinished = 0
                    timerCallback?.onFinish()
                }

                override fun onTick(millisUntilFinished: Long) {
                    this@TimerData.millisUntilFinished = millisUntilFinished
                    timerCallback?.onTick(millisUntilFinished)
                }
            }.start()
        }
        timerStarted = true
    }

    /**
     * The write order must match the read order in the private parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(backgroundColor)
        dest.writeInt(duration)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimerData> = object : Parcelable.Creator<TimerData> {
            override fun createFromParcel(source: Parcel): TimerData = TimerData(source)
            override fun newArray(size: Int) = arrayOfNulls<TimerData>(size)
        }
    }

    private constructor(parcel: Parcel): this(parcel.readString(), parcel.readInt())

}
