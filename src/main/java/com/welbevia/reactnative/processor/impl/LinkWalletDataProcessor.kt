/*
 * Builds LinkWalletPluginData from a bridge map laid out as gateway, then data with requestId and
 * service, then data.payload with the wallet fields and otp. Each level is read with safe calls,
 * so a missing map makes the values below it null.
 */
package com.welbevia.reactnative.processor.impl

import com.facebook.react.bridge.ReadableMap
import com.welbevia.plugins.data.impl.LinkWalletPayload
import com.welbevia.plugins.data.impl.LinkWalletPayloadWrapper
import com.welbevia.plugins.data.impl.LinkWalletPluginData

class LinkWalletDataProcessor {


    fun parseLinkWalletData(source: ReadableMap): LinkWalletPluginData {

        val gateway = source.getStringOrNull("gateway")

        val data = source.getMap("data")

        val requestId = data?.getStringOrNull("requestId")
        val service = data?.getStringOrNull("service")

        val payloadData = data?.getMap("payload")

        val action = payloadData?.getStringOrNull("action")
        val walletName = payloadData?.getStringOrNull("walletName")
        val clientAuthToken = payloadData?.getStringOrNull("clientAuthToken")
        val walletId = payloadData?.getStringOrNull("walletId")
        val otp = payloadData?.getStringOrNull("otp")


        // otp is passed before walletId, the reverse of the order they are read in, so the
        // positions need checking if either changes.
        val linkWalletPayload = LinkWalletPayload(action,walletName,clientAuthToken,otp,walletId)

        val payload = LinkWalletPayloadWrapper(requestId,service, linkWalletPayload)

        return LinkWalletPluginData(gateway, payload)
    }
}
