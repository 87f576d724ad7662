/*
 * Defines an abstract call-handling contract: receiveCall needs only a Context and
 * CallReceiverPluginData, while callEnded and callJoined need an Activity and
 * VideoCallReceiverPluginData.
 */
package com.welbevia.plugins.type

import android.app.Activity
import android.content.Context
import com.welbevia.plugins.BasePlugin
import com.welbevia.plugins.data.impl.CallReceiverPluginData
import com.welbevia.plugins.data.impl.VideoCallReceiverPluginData
import org.json.JSONObject

abstract class CallReceiverPlugin : BasePlugin() {
    abstract fun receiveCall(activityContext: Context, callData: CallReceiverPluginData)
    abstract fun callEnded(activityContext: Activity, callData: VideoCallReceiverPluginData)
    abstract fun callJoined(activityContext: Activity, callData: VideoCallReceiverPluginData)
    /**
     * The call data is a nullable JSONObject, so implementations must handle it being absent.
     */
    abstract fun startVCRTCCall(activityContext: Activity, callData: JSONObject?)
}
