/*
 * Holds shared string constants for call handling: some name intent extras or plugin params, such
 * as ringerTimeoutKey and bypassPermKey read from params, while declineCallKey and missedCallKey
 * are stored as values under actionKey.
 */
package com.braderia.orion.plugins.impl.CallReceiverPluginImpl

object CallExtraKeys {
    val actionKey = "action_key"
    val incomingVideoCallKey = "incoming_video_call"

    val acceptCallKey = "accept_call"
    val declineCallKey = "decline_call"
    val missedCallKey = "missed_call"

    val pluginDataKey = "plugin_data"
    val callMetaDataKey = "call_meta_data"

    val ongoingCallKey = "ongoing_call"
    val hangUpKey = "hang_up"

    val ringerTimeoutKey = "ringerTimeout"
    val bypassPermKey = "bypassPerm"

    val rejectedKey = "rejected"

    val videoCallParamsKey = "videoCallParams"

    val callerNameKey = "callerName"
    val makeOverlayVisibleKey = "makeOverlayVisible"
}
