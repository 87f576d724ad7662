package com.welbevia.plugins.type

import androidx.lifecycle.LifecycleOwner
import com.welbevia.plugins.BasePlugin
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.data.notification.NotificationPluginData

/**
 * getPendingNotification has a non-null return type, so implementations must return data even when
 * nothing is pending. Notification events arrive through a PluginCallback whose error type is Any.
 */
abstract class NotificationPlugin : BasePlugin() {
    /**
     * Handles the provided notification data.
     *
     * @param data The [NotificationPluginData] to handle.
     */
    abstract fun handleNotification(data: NotificationPluginData)

    /**
     * Returns the Notification Data that is handled as pending.
     *
     * @return The [NotificationPluginData].
     */
    abstract fun getPendingNotification(): NotificationPluginData

    /**
     * Observes for new notifications and provides updates via the callback.
     *
     * @param lifecycleOwner The lifecycle scope for the observation (e.g., Activity or Fragment).
     * @param callback Callback to receive notification events.
     */
    abstract fun observeNotifications(
        lifecycleOwner: LifecycleOwner,
        callback: PluginCallback<NotificationPluginData, Any>
    )
    /**
     * Schedules a local notification.
     *
     * @param title The notification title.
     * @param message The notification body text.
     */
    abstract fun scheduleNotification(title: String, message: String)

    /**
     * Clears notifications.
     */
    abstract fun clearNotifications()
}
