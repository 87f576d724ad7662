/*
 * Publishes key/value pairs on one shared LiveData; postValue accepts posts from any thread,
 * delivers them on the main thread, and merges rapid posts into the latest one.
 */
package com.welbevia.welbevia.ucshared.utils

import androidx.lifecycle.MutableLiveData

object PreferenceEventBus {
    data class PreferenceUtilEvent(
        val key: String,
        val value: String?
    )

    val events = MutableLiveData<PreferenceUtilEvent>()

    fun postEvent(key: String, value: String?) {
        events.postValue(PreferenceUtilEvent(key, value))
    }
}
