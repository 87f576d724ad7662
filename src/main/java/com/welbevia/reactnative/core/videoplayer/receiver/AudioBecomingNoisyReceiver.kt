/*
 * Forwards the system's audio-becoming-noisy broadcast to a VideoPlayerListener. register stores
 * the listener and subscribes on the application context; unregister swaps back to a no-op
 * listener and unsubscribes, so each register should be paired with an unregister.
 */
package com.welbevia.reactnative.core.videoplayer.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import common.base.reactnative.core.videoplayer.listener.VideoPlayerListener

class AudioBecomingNoisyReceiver(
    context: Context
) : BroadcastReceiver() {

    private val appContext = context.applicationContext
    /**
     * Starts as a no-op so onReceive can call it without a null check, even before register runs.
     */
    private var listener: VideoPlayerListener = VideoPlayerListener.noOp()

    fun unregister() {
        // Reset first, so a broadcast that arrives during or after unregistering reaches no real
        // listener.
        listener = VideoPlayerListener.noOp()
        try {
            appContext.unregisterReceiver(this)
        } catch (e: Exception) {
            // the receiver was not registered
        }
    }

    fun register(listener: VideoPlayerListener) {
        this.listener = listener
        val intentFilter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
        appContext.registerReceiver(this, intentFilter)
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent.action) {
            listener.onAudioBecomingNoisy()
        }
    }
}
