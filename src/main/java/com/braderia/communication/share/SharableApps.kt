/*
 * Share targets, each pairing a lowercase app key with an Android package name; the last four
 * entries have an empty package name.
 */
package com.braderia.communication.share

enum class SharableApps(val app: String, val packageName: String) {
    WHATSAPP("whatsapp", "com.whatsapp"),
    MESSENGER("messenger", "com.facebook.orca"),
    TWITTER("twitter", "com.twitter.android"),
    INSTAGRAM("instagram", "com.instagram.android"),
    FACEBOOK("facebook", ""),
    MESSAGE("message", ""),
    GENERIC("generic", ""),
    COPY("copy", "")
}
