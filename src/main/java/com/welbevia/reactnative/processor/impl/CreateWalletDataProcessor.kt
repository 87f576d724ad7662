/*
 * Converts a two-level React Native map into CreateWalletPluginData, taking gateway from the top
 * and requestId, service, action, walletName and clientAuthToken from the nested data and payload
 * maps.
 */
package com.welbevia.reactnative.processor.impl

import com.facebook.react.bridge.ReadableMap
import com.welbevia.plugins.data.impl.CreateWalletPayload
import com.welbevia.plugins.data.impl.CreateWalletPayloadWrapper
import com.welbevia.plugins.data.impl.CreateWalletPluginData

class CreateWalletDataProcessor {
    internal fun processData(data: ReadableMap): CreateWalletPluginData {
        val dataWrapperMap = data.getMap("data");
        // payload is looked up only when data exists; otherwise every payload field is null.
        val payloadWrapperMap  = dataWrapperMap?.getMap("payload");
        // Unlike the other fields, gateway is read with getString rather than getStringOrNull.
        return CreateWalletPluginData(
                gateway = data.getString("gateway"),
                data = CreateWalletPayloadWrapper(
                        requestId = dataWrapperMap?.getStringOrNull("requestId"),
                        service = dataWrapperMap?.getStringOrNull("service"),
                        payload = CreateWalletPayload(
                                action = payloadWrapperMap?.getStringOrNull("action"),
                                walletName = payloadWrapperMap?.getStringOrNull("walletName"),
                                clientAuthToken = payloadWrapperMap?.getStringOrNull("clientAuthToken")
                        )
                )
        )
    }
}
