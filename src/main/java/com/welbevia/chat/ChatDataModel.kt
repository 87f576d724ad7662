package com.welbevia.chat

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * One chat's state as a push message's meta data and the bookings widget's "active_chats" carry it:
 * the chat it belongs to, its channel, and the unseen messages in it.
 */
@Parcelize
class ChatDataModel(
    @SerializedName("chatId") val chatId: String?,
    @SerializedName("channel_id") val channelId: String?,
    @SerializedName("unseen_last_message_timestamp") val unseenLastMessageTimestamp: String?,
    @SerializedName("unseen_message_count") val unseenMessageCount: Int?
) : Parcelable
