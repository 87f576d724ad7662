/*
 * Implements the notification plugin with empty behaviour. It only keeps the callback last passed
 * to observeNotifications and returns a new empty NotificationPluginData as the pending
 * notification, while handling, scheduling and clearing do nothing.
 */
package com.braderia.orion.plugins.impl

import androidx.lifecycle.LifecycleOwner
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.data.notification.NotificationPluginData
import com.welbevia.plugins.type.NotificationPlugin

object NotificationPluginImpl : NotificationPlugin() {
    /**
     * This is lateinit, so reading it before observeNotifications has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: PluginCallback<NotificationPluginData, Any>

    override fun handleNotification(notificationPluginData: NotificationPluginData) {

    }

    override fun getPendingNotification(): NotificationPluginData {
        return NotificationPluginData()
    }

    override fun observeNotifications(
        lifecycleOwner: LifecycleOwner,
        iPluginCapabilityListener: PluginCallback<NotificationPluginData, Any>
    ) {
        // Each call replaces the previously stored callback.
        this.listener = iPluginCapabilityListener
    }

    override fun scheduleNotification(notificationType: String, transactionId: String) {
    }

    override fun clearNotifications() {
    }
}
