/*
 * Lists share targets with an identifier and, for some, an Android package name.
 */
package com.welbevia.welbevia.ucshared.constants

enum class ShareApp(val app : String, val packageName :String) {
    WHATSAPP("whatsapp", "com.whatsapp"),
    MESSENGER("messenger", "com.facebook.orca"),
    TWITTER("twitter", "com.twitter.android"),
    INSTAGRAM("instagram", "com.instagram.android"),
    /**
     * These four carry an empty package name.
     */
    FACEBOOK("facebook", ""),
    MESSAGE("message", ""),
    GENERIC("generic", ""),
    COPY("copy", "")
}
