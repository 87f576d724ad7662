/*
 * Names the call activity event listener as one shared constant.
 */
package com.braderia.orion.plugins.impl.CallReceiverPluginImpl

object CallActivityEvents {
    val listenerName: String = "call-activity-event-listener"
}
