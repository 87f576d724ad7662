/*
 * Lists five deeplink lifecycle stages as singletons, each carrying a fixed uppercase name.
 */
package com.welbevia.reactnative.core.deeplink.stateMachine

sealed class DeeplinkState(
    val name: String
) {
    object NoneState: DeeplinkState("NONE")

    object ReceivedState: DeeplinkState("RECEIVED")

    object ValidatedState: DeeplinkState("VALIDATED")

    object RedirectedState: DeeplinkState("REDIRECTED")

    object RenderedState: DeeplinkState("RENDERED")
}
