/*
 * Turns a React Native map into CallPluginData holding the phone value, or an empty string when
 * the key is absent.
 */
package com.welbevia.reactnative.processor.impl

import com.facebook.react.bridge.ReadableMap
import com.welbevia.plugins.data.impl.CallPluginData

class CallDataProcessor{
    companion object {
        private const val PHONE_KEY = "phone"
    }

    fun hasPhone(data: ReadableMap): Boolean {
        return data.hasKey(PHONE_KEY)
    }

    fun processData(data: ReadableMap): CallPluginData {
        var phone = ""
        if (hasPhone(data)) {
            // A phone key that holds null makes the non-null assertion throw.
            phone = data.getString(PHONE_KEY)!!
        }
        return CallPluginData(phone)
    }
}
