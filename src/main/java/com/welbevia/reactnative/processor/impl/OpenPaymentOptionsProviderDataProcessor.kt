/*
 * Turns a React Native ReadableMap describing an open-payment-options request into
 * OpenPaymentOptionsProviderPluginData. The top-level gateway and useNative keys are read first.
 * The optional nested data map, when present, is unpacked field by field into an
 * OpenPaymentOptionsProviderPayload and wrapped with its requestId, service and betaAssets.
 * Optional keys go through the OrNull extensions, so an absent key becomes null and the typed
 * getter is never called for it.
 */
package com.welbevia.reactnative.processor.impl

import com.facebook.react.bridge.ReadableMap
import com.welbevia.plugins.data.impl.OpenPaymentOptionsProviderPayload
import com.welbevia.plugins.data.impl.OpenPaymentOptionsProviderPayloadWrapper
import com.welbevia.plugins.data.impl.OpenPaymentOptionsProviderPluginData

class OpenPaymentOptionsProviderDataProcessor {

    fun parseRequest(
        readableMap: ReadableMap
    ) : OpenPaymentOptionsProviderPluginData {
        // gateway is mandatory: a null result hits !! and throws NullPointerException before
        // anything else is parsed.
        val gateway: String = readableMap.getString("gateway")!!
        // A missing useNative key defaults to false, so callers can omit it.
        val useNative: Boolean = readableMap.getBooleanOrNull("useNative") ?: false
        var data: OpenPaymentOptionsProviderPayloadWrapper? = null
        // With no data key, data stays null and only gateway and useNative reach the result.
        val dataMap = readableMap.getMapOrNull("data")
        if (dataMap != null) {
            val requestId = dataMap.getString("requestId")
            val service = dataMap.getString("service")
            val betaAssets = dataMap.getBooleanOrNull("betaAssets")
            val payloadMap = dataMap.getMap("payload")
            // Once data exists, payload, action and orderId are required; a null payload map or
            // value throws NullPointerException through !! here.
            val action: String = payloadMap?.getString("action")!!
            val orderId: String = payloadMap.getString("orderId")!!
            val clientId: String? = payloadMap.getStringOrNull("clientId")
            val merchantKeyId: String? = payloadMap.getStringOrNull("merchantKeyId")
            val environment: String? = payloadMap.getString("environment")
            val amount: String? = payloadMap.getStringOrNull("amount")
            // endUrls is converted with toArrayList, or stays null when the key is absent.
            val endUrls = payloadMap.getArrayOrNull("endUrls")?.toArrayList()
            val orderDetails = payloadMap.getStringOrNull("orderDetails")
            val signature = payloadMap.getStringOrNull("signature")
            val language = payloadMap.getStringOrNull("language")
            val merchantId = payloadMap.getStringOrNull("merchantId")
            val customerId = payloadMap.getStringOrNull("customerId")
            val customerMobile = payloadMap.getStringOrNull("customerMobile")
            // The arguments are positional, so this order, not the read order above, must match
            // the payload constructor; clientId comes first and action second.
            val payload = OpenPaymentOptionsProviderPayload(
                clientId, action, merchantKeyId, environment, orderId, amount, endUrls,
                orderDetails, signature, language, merchantId, customerId, customerMobile
            )
            data = OpenPaymentOptionsProviderPayloadWrapper(requestId, service, betaAssets, payload)
        }
        return OpenPaymentOptionsProviderPluginData(gateway, useNative, data)
    }
}
