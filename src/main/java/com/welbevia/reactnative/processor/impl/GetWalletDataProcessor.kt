/*
 * Builds GetWalletPluginData from a bridge map laid out as gateway, then data with requestId and
 * service, then data.payload with action, walletName, clientAuthToken and walletId. A missing data
 * or payload map leaves the fields below it null.
 */
package com.welbevia.reactnative.processor.impl

import com.facebook.react.bridge.ReadableMap
import com.welbevia.plugins.data.impl.GetWalletPayload
import com.welbevia.plugins.data.impl.GetWalletPayloadWrapper
import com.welbevia.plugins.data.impl.GetWalletPluginData

class GetWalletDataProcessor {

    fun parseWalletData(source: ReadableMap): GetWalletPluginData {

        val gateway = source.getString("gateway")

        val data = source.getMap("data")

        // requestId and service use plain getString, unlike the payload fields below, which use
        // getStringOrNull.
        val requestId = data?.getString("requestId")
        val service = data?.getString("service")

        val payloadData = data?.getMap("payload")

        val action = payloadData?.getStringOrNull("action")
        val walletName = payloadData?.getStringOrNull("walletName")
        val clientAuthToken = payloadData?.getStringOrNull("clientAuthToken")
        val walletId = payloadData?.getStringOrNull("walletId")


        val getWalletPayload = GetWalletPayload(action, walletName, clientAuthToken, walletId)

        val payload = GetWalletPayloadWrapper(requestId, service, getWalletPayload)

        return GetWalletPluginData(gateway, payload)
    }
}
