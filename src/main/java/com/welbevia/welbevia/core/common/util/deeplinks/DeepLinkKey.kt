/*
 * Enumerates deep link parameter keys; toString gives each one's raw key string.
 */
package com.welbevia.welbevia.core.common.util.deeplinks

enum class DeepLinkKey(private val key: String) {

    ACQUISITION_CHANNEL("acquisition_channel"),
    MEDIA_SOURCE("media_source"),
    CAMPAIGN("campaign");

    override fun toString() = key
}
