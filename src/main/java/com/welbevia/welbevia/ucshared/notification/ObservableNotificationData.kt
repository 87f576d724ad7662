/*
 * Holds mutable notification fields with empty, zero or false defaults, which update callbacks
 * edit in place.
 */
package com.welbevia.welbevia.ucshared.notification

data class ObservableNotificationData(
    var requestId: String = "",
    var notificationId: Int = 0,
    var notificationType: String = "",
    var isWebRefreshRequired: Boolean = false,
    var transactionId: String = ""
)
