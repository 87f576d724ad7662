package com.welbevia.reactnative.core.deeplink

/**
 * An event logged while handling a deeplink.
 */
interface DeeplinkLogEvent {
    /**
     * Gets the name of the deeplink log event.
     *
     * @return The name of the event.
     */
    val name: String
}
