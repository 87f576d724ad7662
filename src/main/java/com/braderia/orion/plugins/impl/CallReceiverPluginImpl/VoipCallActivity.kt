/*
 * Hosts the React Native video call screen in an activity that can show over the lock screen and
 * turn the screen on. It listens on a local broadcast for a "finish" action, which relaunches the
 * main activity as a fresh task. It sends the screen start event to React Native on every onStart.
 * While in picture-in-picture it shows a PipModeFragment dialog under a fixed tag and dismisses it
 * on leaving. A back press brings the main activity to the front instead of finishing this one.
 */
package com.braderia.orion.plugins.impl.CallReceiverPluginImpl

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.welbevia.reactnative.views.UcReactActivity
import com.welbevia.sailor.LoggerPluginProvider

class VoipCallActivity : UcReactActivity() {

    /**
     * super is not called, so this activity is not finished; the main activity is brought in front
     * of it.
     */
    override fun onBackPressed() {
        val mIntent =
            LoggerPluginProvider.instance.getMainActivityIntent(this)
        mIntent.flags = Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(mIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window flags cover releases before 8.1, and from 8.1 the activity methods below set
        // the same behaviour; both run before super.onCreate.
        window?.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setTurnScreenOn(true)
            setShowWhenLocked(true)
        }
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy; messageReceiver is set by its property
        // initializer during construction, so it is already non-null even though it is declared
        // below.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            messageReceiver, IntentFilter(CallActivityEvents.listenerName)
        )
    }

    private val messageReceiver = MessageReceiver()

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        if (CallReceiverUtil.supportPip
            && packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
        ) {
        }
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)

        // Looked up before the branch; "TAG_DIALOG" is the same tag the dialog is shown under
        // below, so leaving picture-in-picture finds and dismisses it.
        val currentFragment =
            supportFragmentManager.findFragmentByTag("TAG_DIALOG")
        if (isInPictureInPictureMode) {
            // Hide and handle the usual UI components accordingly

            val fragmentManager: FragmentManager = supportFragmentManager
            val pipModeFragment = PipModeFragment.newInstance("", "")
            pipModeFragment.show(fragmentManager, "TAG_DIALOG")

        } else {
            // Show and reset the usual UI components accordingly

            currentFragment?.let {
                it as DialogFragment
                it.dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        CallReceiverUtil.sendReactNativeEvent(eventName = VideoCallEvents.videoScreenStartEvent)
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(
            messageReceiver
        )
        super.onDestroy()
    }

    inner class MessageReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Only an "action" extra equal to "finish" does anything; a missing or different value
            // is ignored. NEW_TASK with CLEAR_TASK clears the task the main activity is launched
            // into before starting it there.
            intent?.getStringExtra("action")?.let {
                if (it == "finish") {
                    val mIntent =
                        LoggerPluginProvider.instance.getMainActivityIntent(this@VoipCallActivity)
                    mIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    this@VoipCallActivity.startActivity(mIntent)
                }
            }
        }
    }
}
