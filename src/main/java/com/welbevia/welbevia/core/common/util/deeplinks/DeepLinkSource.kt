/*
 * Enumerates where a deep link came from, including empty variants; toString gives each one's raw
 * key string.
 */
package com.welbevia.welbevia.core.common.util.deeplinks

enum class DeepLinkSource(private val key: String) {
    NOTIFICATION("notification"),
    NOTIFICATION_EMPTY("notification_empty"),
    DEEPLINK("deeplink"),
    DEEPLINK_EMPTY("deeplink_empty");

    override fun toString() = key
}
