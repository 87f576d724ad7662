/*
 * Names the deeplink lifecycle events. The fallbacks pass DEEPLINK_ERROR.value to
 * trackDeeplinkEvent as the event type.
 */
package com.welbevia.reactnative.core.deeplink.enums

// Deeplink events - Start

enum class DeeplinkEvent(val value: String) {
    DEEPLINK_RECEIVED("deeplink_received"),
    DEEPLINK_PROCESSING("deeplink_processing"),
    DEEPLINK_REDIRECTED("deeplink_redirected"),
    DEEPLINK_RENDERED("deeplink_rendered"),
    DEEPLINK_ERROR("deeplink_error"),
}

// Deeplink events - End
