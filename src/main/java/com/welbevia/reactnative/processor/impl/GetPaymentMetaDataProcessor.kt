/*
 * Builds GetPaymentMetaDataPluginData from a bridge map with two levels: gateway at the top and
 * the card fields, isProd flag and checkoutPublicKey directly under data. There is no payload map
 * or requestId/service wrapper here, unlike the other processors in this package.
 */
package com.welbevia.reactnative.processor.impl

import com.facebook.react.bridge.ReadableMap
import com.welbevia.plugins.data.impl.GetPaymentMetaDataPayload
import com.welbevia.plugins.data.impl.GetPaymentMetaDataPluginData

class GetPaymentMetaDataProcessor {

    fun parsePaymentMetaData(source: ReadableMap): GetPaymentMetaDataPluginData {

        // gateway is read with plain getString, while every other field here uses getStringOrNull
        // or getBooleanOrNull.
        val gateway = source.getString("gateway")

        val data = source.getMap("data")
        // When data is absent, the safe calls make every card field, isProd and checkoutPublicKey
        // null.
        val cardNumber = data?.getStringOrNull("cardNumber")
        val nameOnCard = data?.getStringOrNull("nameOnCard")
        val cardExpMonth = data?.getStringOrNull("cardExpMonth")
        val cardExpYear = data?.getStringOrNull("cardExpYear")
        val cardSecurityCode = data?.getStringOrNull("cardSecurityCode")
        val isProd = data?.getBooleanOrNull("isProd")

        val checkoutPublicKey = data?.getStringOrNull("checkoutPublicKey")

        val getPaymentMetaDataPayload = GetPaymentMetaDataPayload(
            cardNumber,
            nameOnCard,
            cardExpMonth,
            cardExpYear,
            cardSecurityCode,
            isProd,
            checkoutPublicKey
        )

        return GetPaymentMetaDataPluginData(gateway, getPaymentMetaDataPayload)
    }
}
