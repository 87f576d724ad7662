package com.welbevia.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The chat whose unseen state changed last (written from its caller: the app's React lifecycle
 * observer forwards each update to the React screens).
 */
object ChatManager {

    private val lastUpdatedChat = MutableLiveData<ChatDataModel>()

    @JvmStatic
    fun getLastUpdatedChatLiveData(): LiveData<ChatDataModel> = lastUpdatedChat

    /** A chat's message arrived (its push meta data): it becomes the last updated chat. */
    @JvmStatic
    fun onChatUpdated(chat: ChatDataModel) {
        lastUpdatedChat.postValue(chat)
    }
}
