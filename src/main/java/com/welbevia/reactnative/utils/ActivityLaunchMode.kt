/*
 * Pairs each activity launch mode with the integer held in launchMode.
 */
package com.welbevia.reactnative.utils

enum class ActivityLaunchMode(
        val launchMode: Int
) {
    NORMAL(0),
    NEW_TASK(1)
}
