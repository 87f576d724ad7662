/*
 * Keeps one shared LiveData of notification data; update edits the current value, or a new default
 * one, in place and posts it, while clear posts null.
 */
package com.welbevia.welbevia.ucshared.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object NotificationDataStore : ObservableNotificationSource {

    private val liveData: MutableLiveData<ObservableNotificationData> = MutableLiveData()

    override fun update(setters: (ObservableNotificationData) -> Unit) {
        val dataToUpdate = liveData.value ?: ObservableNotificationData()
        setters(dataToUpdate)
        liveData.postValue(dataToUpdate)
    }

    fun clear() {
        liveData.postValue(null)
    }

    fun getLiveData(): LiveData<ObservableNotificationData> = liveData

}
