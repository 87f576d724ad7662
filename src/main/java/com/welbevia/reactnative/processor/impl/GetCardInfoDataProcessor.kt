/*
 * Builds GetCardInfoPluginData from a bridge map in three levels: gateway at the top, requestId
 * and service under data, and the card BIN, auth token, action and two support flags under
 * data.payload. Safe calls carry a missing data or payload map through as null fields rather than
 * failing.
 */
package com.welbevia.reactnative.processor.impl

import com.facebook.react.bridge.ReadableMap
import com.welbevia.plugins.data.impl.GetCardInfoPayload
import com.welbevia.plugins.data.impl.GetCardInfoPayloadWrapper
import com.welbevia.plugins.data.impl.GetCardInfoPluginData

class GetCardInfoDataProcessor {
    fun parseCardInfoData(source: ReadableMap): GetCardInfoPluginData {

        val gateway = source.getStringOrNull("gateway")

        val data = source.getMap("data")

        val requestId = data?.getStringOrNull("requestId")
        val service = data?.getStringOrNull("service")

        val payloadData = data?.getMap("payload")

        val action = payloadData?.getStringOrNull("action")
        val cardBin = payloadData?.getStringOrNull("cardBin")
        val clientAuthToken = payloadData?.getStringOrNull("clientAuthToken")
        val checkMandateSupport = payloadData?.getBooleanOrNull("checkMandateSupport")
        val checkTokenizeSupport = payloadData?.getBooleanOrNull("checkTokenizeSupport")

        // The arguments are positional and follow the same order the fields are read in.
        val getCardInfoPayload =
            GetCardInfoPayload(action, cardBin, clientAuthToken, checkMandateSupport, checkTokenizeSupport)

        val payload = GetCardInfoPayloadWrapper(requestId, service, getCardInfoPayload)

        return GetCardInfoPluginData(gateway, payload)
    }
}
