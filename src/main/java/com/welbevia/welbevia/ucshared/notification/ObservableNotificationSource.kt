/*
 * Lets callers edit notification data by passing a callback that mutates it.
 */
package com.welbevia.welbevia.ucshared.notification

interface ObservableNotificationSource {
    fun update(setters: (data: ObservableNotificationData) -> Unit)
}
