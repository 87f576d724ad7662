/*
 * Handles the buttons of the call notifications, choosing the branch by the action extra and
 * reading the call's plugin data from its own extra. Accept opens the call screen with the call's
 * data. Decline and missed both stop the ringing and close the incoming-call screen, and decline
 * also logs a rejection. Hang up ends the ongoing call.
 */
package com.braderia.orion.plugins.impl.CallReceiverPluginImpl

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.data.impl.CallReceiverPluginData
import org.json.JSONObject

/**
 * The buttons of the call notifications: accept opens the call screen, decline and a missed call
 * stop the ringing and close the incoming-call screen (a decline is logged to the call service),
 * and hang up ends the ongoing call.
 */
class CallNotificationActionsReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Null when the extra is missing.
        val data: CallReceiverPluginData? = intent.getParcelableExtra(CallExtraKeys.pluginDataKey)
        // An unknown or missing action does nothing.
        when (intent.getStringExtra(CallExtraKeys.actionKey)) {
            CallExtraKeys.acceptCallKey -> {
                // The ringing notification is removed before the call screen opens.
                CallReceiverUtil.destroyCallNotificationService(context)
                CallReceiverUtil.navigateOnRNRoute(
                    context, VideoCallTypes.videoCallType, CallReceiverUtil.getCallInitBundle(data)
                )
            }

            CallExtraKeys.declineCallKey -> {
                CallReceiverUtil.destroyCallNotificationService(context)
                CallReceiverUtil.closeIncomingCallScreen(context)
                // The log body is a copy of the call's params parsed from their text, or {} when
                // there are none, with rejectedKey set to true.
                val body = JSONObject(data?.params?.toString() ?: "{}").put(CallExtraKeys.rejectedKey, true)
                CallReceiverUtil.doNetworkCall(LogEventPaths.rtcLogEventPath, body,
                    object : PluginCallback<JSONObject, JSONObject> {
                        // Both success and failure of the log are ignored.
                        override fun success(response: JSONObject) {}
                        override fun error(error: JSONObject) {}
                    })
            }

            CallExtraKeys.missedCallKey -> {
                CallReceiverUtil.destroyCallNotificationService(context)
                CallReceiverUtil.closeIncomingCallScreen(context)
            }

            CallExtraKeys.hangUpKey -> {
                // Stops the ongoing-call service, tells the call screen to finish, and then sends
                // the end event to React Native.
                CallReceiverUtil.destroyOngoingTaskService(context)
                CallReceiverUtil.broadcastToFinishCall(context)
                CallReceiverUtil.sendReactNativeEvent(VideoCallEvents.endVideoCallEvent)
            }
        }
    }
}
