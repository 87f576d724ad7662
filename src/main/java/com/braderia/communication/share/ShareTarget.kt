package com.braderia.communication.share

enum class ShareTarget {
    WHATSAPP,
    MESSENGER,
    TWITTER,
    INSTAGRAM,
    FACEBOOK,
    MESSAGE,
    GENERIC,
    COPY,
    ;

    /**
     * These strings are what shareBradeRia compares its app argument against.
     */
    val app: String
        get() = when (this) {
            WHATSAPP -> "whatsapp"
            MESSENGER -> "messenger"
            TWITTER -> "twitter"
            INSTAGRAM -> "instagram"
            FACEBOOK -> "facebook"
            MESSAGE -> "message"
            COPY -> "copy"
            GENERIC -> "generic"
        }

    /**
     * An empty string means no fixed package. shareBradeRia sends FACEBOOK, COPY and GENERIC
     * through the chooser, and MESSAGE through the default SMS app.
     */
    val packageName: String
        get() = when (this) {
            WHATSAPP -> "com.whatsapp"
            MESSENGER -> "com.facebook.orca"
            TWITTER -> "com.twitter.android"
            INSTAGRAM -> "com.instagram.android"
            FACEBOOK -> ""
            MESSAGE -> ""
            COPY -> ""
            GENERIC -> ""
        }
}
