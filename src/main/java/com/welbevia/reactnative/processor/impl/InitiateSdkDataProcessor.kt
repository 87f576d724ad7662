/*
 * Builds InitiateSdkPluginData from a bridge map and the running application. It reads gateway and
 * forceInit at the top, requestId and service under data, and the merchant, client and customer
 * ids under data.payload. The environment string comes from the application, not from the request.
 */
package com.welbevia.reactnative.processor.impl

import com.facebook.react.bridge.ReadableMap
import com.welbevia.plugins.data.impl.InitiateSDKPayload
import com.welbevia.plugins.data.impl.InitiateSDKPayloadWrapper
import com.welbevia.plugins.data.impl.InitiateSdkPluginData
import com.welbevia.reactnative.core.UcReactApplication

class InitiateSdkDataProcessor {


    fun parseInitiateSdkData(source: ReadableMap): InitiateSdkPluginData {

        // The environment follows the app setting: reloadEnabled true gives "prod", false gives
        // "sandbox". getInstance() is cast, so it must return a UcReactApplication.
        val env = if((UcReactApplication.getInstance() as UcReactApplication).reloadEnabled) "prod" else "sandbox"

        val gateway = source.getString("gateway")

        val forceInit = source.getBooleanOrNull("forceInit")

        val data = source.getMap("data")

        val requestId = data?.getString("requestId")
        val service = data?.getStringOrNull("service")

        val payloadData = data?.getMap("payload")

        val action = payloadData?.getStringOrNull("action")
        val merchantId = payloadData?.getStringOrNull("merchantId")
        val clientId = payloadData?.getStringOrNull("clientId")
        val customerId = payloadData?.getStringOrNull("customerId")

        // The last argument is always true, whatever the request contains.
        val initiateSDKPayload = InitiateSDKPayload(action,merchantId,clientId,customerId,env, true)

        val payload = InitiateSDKPayloadWrapper(requestId, service, initiateSDKPayload)

        return InitiateSdkPluginData(gateway,forceInit, payload)
    }
}
