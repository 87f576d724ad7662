/*
 * Connects the call plugin's entry points to CallReceiverUtil. An incoming call starts the ringing
 * service. A joined call swaps it for the ongoing-call service. An ended call stops both and tells
 * the call screen to finish. startVCRTCCall opens the call screen with the given data.
 */
package com.braderia.orion.plugins.impl.CallReceiverPluginImpl

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.braderia.orion.utils.toBundle
import com.welbevia.plugins.data.impl.CallReceiverPluginData
import com.welbevia.plugins.data.impl.VideoCallReceiverPluginData
import com.welbevia.plugins.type.CallReceiverPlugin
import org.json.JSONObject

/**
 * Incoming and ongoing video calls: a call push rings through the heads-up service, a joined call
 * keeps the ongoing-call service running, and an ended call closes both and the call screen.
 */
object CallReceiverPluginImpl : CallReceiverPlugin() {
    const val tag = "CallReceiverPlugin"

    override fun receiveCall(activityContext: Context, callData: CallReceiverPluginData) {
        CallReceiverUtil.launchCallNotificationService(activityContext, callData)
    }

    override fun callJoined(activityContext: Activity, callData: VideoCallReceiverPluginData) {
        // The ringing notification is removed first, and then the ongoing-call service starts with
        // the caller's name and metadata.
        CallReceiverUtil.destroyCallNotificationService(activityContext)
        CallReceiverUtil.launchOngoingTaskService(activityContext, callData.callerName, callData.callMetaData)
    }

    override fun callEnded(activityContext: Activity, callData: VideoCallReceiverPluginData) {
        CallReceiverUtil.destroyCallNotificationService(activityContext)
        CallReceiverUtil.destroyOngoingTaskService(activityContext)
        CallReceiverUtil.broadcastToFinishCall(activityContext)
    }

    override fun startVCRTCCall(activityContext: Activity, callData: JSONObject?) {
        // A null callData still passes a bundle, which holds null under videoCallParamsKey.
        val bundle = Bundle().apply { putBundle(CallExtraKeys.videoCallParamsKey, callData?.toBundle()) }
        CallReceiverUtil.navigateOnRNRoute(activityContext, VideoCallTypes.videoCallType, bundle)
    }
}
