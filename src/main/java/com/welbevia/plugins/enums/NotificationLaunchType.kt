/*
 * Four plain enum constants naming notification launch modes, with no attached data.
 */
package com.welbevia.plugins.enums

enum class NotificationLaunchType {
    DEFAULT,
    NOTIFICATION_DEEPLINK,
    TRANSPARENT,
    FULL_SCREEN_INTENT
}
