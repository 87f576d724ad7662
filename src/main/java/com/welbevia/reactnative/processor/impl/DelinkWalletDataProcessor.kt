/*
 * Converts a two-level React Native map into DelinkWalletPluginData, taking gateway from the top,
 * requestId and service from data, and action, clientAuthToken, walletId and walletName from
 * data's payload.
 */
package com.welbevia.reactnative.processor.impl

import com.facebook.react.bridge.ReadableMap
import com.welbevia.plugins.data.impl.DelinkWalletPayload
import com.welbevia.plugins.data.impl.DelinkWalletPayloadWrapper
import com.welbevia.plugins.data.impl.DelinkWalletPluginData

class DelinkWalletDataProcessor {
    /**
     * Every field is read with getStringOrNull and stored as a nullable value.
     */
    internal fun processData(data: ReadableMap): DelinkWalletPluginData {
        val dataWrapperMap = data.getMap("data");
        // Reached through a safe call, so an absent data map leaves every payload field null.
        val payloadWrapperMap  = dataWrapperMap?.getMap("payload");
        return DelinkWalletPluginData(
                gateway = data.getStringOrNull("gateway"),
                data = DelinkWalletPayloadWrapper(
                        requestId = dataWrapperMap?.getStringOrNull("requestId"),
                        service = dataWrapperMap?.getStringOrNull("service"),
                        payload = DelinkWalletPayload(
                                action =  payloadWrapperMap?.getStringOrNull("action"),
                                clientAuthToken = payloadWrapperMap?.getStringOrNull("clientAuthToken"),
                                walletId = payloadWrapperMap?.getStringOrNull("walletId"),
                                walletName = payloadWrapperMap?.getStringOrNull("walletName") )
                )
        )
    }
}
