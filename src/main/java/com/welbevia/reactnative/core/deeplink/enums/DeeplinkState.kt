/*
 * Stages a deeplink can move to, from received to rendered, each with a sentence in type.
 */
package com.welbevia.reactnative.core.deeplink.enums

enum class DeeplinkState(val type: String) {
    DEEPLINK_RECEIVED("Deeplink moved to received state"),

    DEEPLINK_VALIDATED("Deeplink moved to validated state"),

    DEEPLINK_REDIRECTED("Deeplink moved to redirected state"),

    DEEPLINK_RENDERED("Deeplink moved to rendered state");
}
