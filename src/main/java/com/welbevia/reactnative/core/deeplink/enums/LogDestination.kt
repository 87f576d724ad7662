/*
 * Log targets: ELK, Crashlytics, or both at once.
 */
package com.welbevia.reactnative.core.deeplink.enums

enum class LogDestination {
    ELK,
    CRASHLYTICS,
    ELK_AND_CRASHLYTICS;
}
