/*
 * Shows a React activity full screen over the lock screen, turning the screen on and keeping it
 * on. It closes itself when a local broadcast with action "CLOSE_FULLSCREEN_ACTIVITY" arrives. The
 * receiver is registered in onCreate and unregistered in onDestroy, so it listens only while the
 * activity exists.
 */
package com.welbevia.reactnative.views

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.WindowManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class FullScreenIntentActivity : UcReactActivity() {
    private val tag = "FullScreenActivity"

    private val receiver: BroadcastReceiver = MyBroadcastReceiver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers with LocalBroadcastManager, so only broadcasts sent inside this app process
        // reach the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver,
                IntentFilter("CLOSE_FULLSCREEN_ACTIVITY")
        )

        window?.addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_FULLSCREEN or
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
    }

    inner class MyBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Any matching broadcast closes the activity; the intent's contents are ignored.
            finish()
        }
    }
}
