/*
 * Hosts the incoming-call screen as a React activity. It listens on the local broadcast channel
 * for the action string "CLOSE_INCOMING_CALL_SCREEN" and finishes itself when that arrives.
 */
package com.braderia.orion.plugins.impl.CallReceiverPluginImpl

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.welbevia.reactnative.views.UcReactActivity

class IncomingCallActivity : UcReactActivity() {
    /**
     * Registered in onCreate and unregistered in onDestroy, so it can close the screen only while
     * the activity exists.
     */
    val closeScreenReceiver: BroadcastReceiver = MyBroadcastReceiver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Register the broadcast receiver
        LocalBroadcastManager.getInstance(this).registerReceiver(
            closeScreenReceiver, IntentFilter("CLOSE_INCOMING_CALL_SCREEN")
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregister the broadcast receiver
        LocalBroadcastManager.getInstance(this).unregisterReceiver(closeScreenReceiver)
    }

    inner class MyBroadcastReceiver : BroadcastReceiver() {
        /**
         * Ignores the intent's contents; any broadcast that matches the filter finishes the
         * activity.
         */
        override fun onReceive(context: Context, intent: Intent) {
            // Close the screen here
            finish()
        }
    }
}
