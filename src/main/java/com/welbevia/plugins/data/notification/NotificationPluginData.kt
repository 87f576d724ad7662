/*
 * Notification fields all have defaults, so a no-argument instance holds empty strings, zero and
 * false.
 */
package com.welbevia.plugins.data.notification

data class NotificationPluginData(
    var requestId: String = "",
    var notificationId: Int = 0,
    var notificationType: String = "",
    var isWebRefreshRequired: Boolean = false,
    var transactionId: String = ""
)
