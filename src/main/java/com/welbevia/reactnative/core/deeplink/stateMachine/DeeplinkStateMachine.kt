/*
 * Records the current deeplink stage and logs each change. transitionTo writes the new state to
 * the shared Deeplink.currentState and then logs an event for that stage with the deeplink URL.
 * The state lives on Deeplink rather than on this class, so every instance reads and writes the
 * same value. Logging uses an ELK logger fetched lazily, and nothing is logged if that logger is
 * null or the state is NoneState.
 */
package com.welbevia.reactnative.core.deeplink.stateMachine

import android.net.Uri
import com.welbevia.reactnative.core.deeplink.Deeplink
import com.welbevia.reactnative.core.deeplink.enums.LogDestination
import com.welbevia.reactnative.core.deeplink.logger.DeeplinkLogger

internal class DeeplinkStateMachine {
    val loggerLazy = lazy { Deeplink.getDeeplinkLogger(LogDestination.ELK) }

    val logger: DeeplinkLogger? by loggerLazy

    val currentState get() = Deeplink.currentState

    fun transitionTo(newState: DeeplinkState, deeplinkUrl: Uri) {
        // The state must be set before logging, because logTransition picks the event from
        // currentState rather than from newState.
        Deeplink.currentState = newState
        logTransition(deeplinkUrl)
    }

    private fun logTransition(uri: Uri) {
        when (currentState) {
            DeeplinkState.NoneState -> {}
            DeeplinkState.ReceivedState -> {
                // Log deepLinkReceived event with deepLinkUrl
                logger?.logInfo(uri, "DEEPLINK_RECEIVED", com.welbevia.reactnative.core.deeplink.enums.DeeplinkState.DEEPLINK_RECEIVED.type)
            }
            DeeplinkState.ValidatedState -> {
                // Log deepLinkValidated event with deepLinkUrl
                logger?.logInfo(uri, "DEEPLINK_VALIDATED", com.welbevia.reactnative.core.deeplink.enums.DeeplinkState.DEEPLINK_VALIDATED.type)
            }
            DeeplinkState.RedirectedState -> {
                // Log deepLinkRedirected event with deepLinkUrl
                logger?.logInfo(uri, "DEEPLINK_REDIRECTED", com.welbevia.reactnative.core.deeplink.enums.DeeplinkState.DEEPLINK_REDIRECTED.type)
            }
            DeeplinkState.RenderedState -> {
                // Log deepLinkRendered event with deepLinkUrl
                logger?.logInfo(uri, "DEEPLINK_RENDERED", com.welbevia.reactnative.core.deeplink.enums.DeeplinkState.DEEPLINK_RENDERED.type)
            }
        }
    }
}
