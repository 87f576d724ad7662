/*
 * Builds GetCardNetworkPARPluginData from a bridge map laid out as gateway, then data with
 * requestId and service, then data.payload with the card and customer fields and the isToken flag.
 * Values below a missing data or payload map come out null through the safe calls.
 */
package com.welbevia.reactnative.processor.impl

import com.facebook.react.bridge.ReadableMap
import com.welbevia.plugins.data.impl.GetCardNetworkPARPayload
import com.welbevia.plugins.data.impl.GetCardNetworkPARPayloadWrapper
import com.welbevia.plugins.data.impl.GetCardNetworkPARPluginData

class GetCardNetworkPARDataProcessor {

    fun parseCardNetworkPARData(source: ReadableMap): GetCardNetworkPARPluginData {

        val gateway = source.getStringOrNull("gateway")

        val data = source.getMap("data")

        val requestId = data?.getStringOrNull("requestId")
        val service = data?.getStringOrNull("service")

        val payloadData = data?.getMap("payload")

        val action = payloadData?.getStringOrNull("action")
        val cardNumber = payloadData?.getStringOrNull("cardNumber")
        val clientAuthToken = payloadData?.getStringOrNull("clientAuthToken")
        val customerId = payloadData?.getStringOrNull("customerId")
        val isToken = payloadData?.getBooleanOrNull("isToken")

        // isToken goes before customerId here, the reverse of the order they were read in, so
        // check both if either position changes.
        val getCardNetworkPARPayload =
            GetCardNetworkPARPayload(action, cardNumber, clientAuthToken, isToken, customerId)

        val payload = GetCardNetworkPARPayloadWrapper(requestId, service, getCardNetworkPARPayload)

        return GetCardNetworkPARPluginData(gateway, payload)
    }
}
