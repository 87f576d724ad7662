/*
 * Holds the event names for starting the video screen and ending calls.
 */
package com.braderia.orion.plugins.impl.CallReceiverPluginImpl

object VideoCallEvents {
    val videoScreenStartEvent = "VIDEO_SCREEN_START"
    val endVideoCallEvent = "END_VIDEO_CALL"
}
