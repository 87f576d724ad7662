/*
 * Maps a bridge request for available UPI apps into GetAvailableUpiAppsPluginData across three
 * levels: gateway at the top, requestId and service under data, and the action, orderId and four
 * flags under data.payload. Each level is read from the one above with safe calls, so a missing
 * data or payload map makes every value below it null.
 */
package com.welbevia.reactnative.processor.impl

import com.facebook.react.bridge.ReadableMap
import com.welbevia.plugins.data.impl.GetAvailableUpiAppsPayload
import com.welbevia.plugins.data.impl.GetAvailableUpiAppsPayloadWrapper
import com.welbevia.plugins.data.impl.GetAvailableUpiAppsPluginData

class GetAvailableUpiAppsDataProcessor {


    fun parseUpiAppsData(source: ReadableMap): GetAvailableUpiAppsPluginData {

        val gateway = source.getStringOrNull("gateway")

        val data = source.getMap("data")

        val requestId = data?.getStringOrNull("requestId")
        val service = data?.getStringOrNull("service")

        val payloadData = data?.getMap("payload")

        val action = payloadData?.getStringOrNull("action")
        val orderId = payloadData?.getStringOrNull("orderId")
        val getAvailableApps = payloadData?.getBooleanOrNull("getAvailableApps")
        val getMandateApps= payloadData?.getBooleanOrNull("getMandateApps")
        val shouldCreateMandate= payloadData?.getBooleanOrNull("shouldCreateMandate")
        val showLoader= payloadData?.getBooleanOrNull("showLoader")

        // The arguments are positional, so their order here (action, orderId, then the four flags)
        // is the only thing tying each value to a constructor parameter.
        val getAvailableUpiAppsPayload = GetAvailableUpiAppsPayload(action,orderId,getAvailableApps,getMandateApps,shouldCreateMandate,showLoader)

        val payload = GetAvailableUpiAppsPayloadWrapper(requestId, service, getAvailableUpiAppsPayload)

        return GetAvailableUpiAppsPluginData(gateway,payload)
    }
}
