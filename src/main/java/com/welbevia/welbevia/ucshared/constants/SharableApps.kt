/*
 * Share targets, each pairing a lowercase app key with an Android package name; FACEBOOK, MESSAGE,
 * GENERIC and COPY carry an empty package name.
 */
package com.welbevia.welbevia.ucshared.constants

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
