package com.welbevia.plugins.data.impl

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The notification fields of an incoming call push; sound names the ringtone.
 */
@Parcelize
data class CallNotificationData(
    val title: String?,
    val message: String?,
    val notificationType: String?,
    val sound: String?,
    val transactionId: String?,
    val imageUrl: String?
) : Parcelable
