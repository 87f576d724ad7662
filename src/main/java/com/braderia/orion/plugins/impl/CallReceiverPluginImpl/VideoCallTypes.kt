/*
 * Holds the call type strings; incomingVideoCallType selects the incoming-call activity.
 */
package com.braderia.orion.plugins.impl.CallReceiverPluginImpl

object VideoCallTypes {
    val videoCallType = "videoCall"
    val incomingVideoCallType = "incomingVideoCall"
}
