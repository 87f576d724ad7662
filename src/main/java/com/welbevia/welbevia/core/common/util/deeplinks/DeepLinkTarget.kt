/*
 * Enumerates the fields a deep link can point at; toString gives each one's raw key string for
 * lookups.
 */
package com.welbevia.welbevia.core.common.util.deeplinks

enum class DeepLinkTarget(private val key: String) {
    CHANNEL("channel"),
    MEDIA_SOURCE("media_source"),
    CAMPAIGN("campaign"),
    CATEGORY("category"),
    PAGE("page"),
    SECTION("section"),
    URL("url");

    override fun toString() = key
}
