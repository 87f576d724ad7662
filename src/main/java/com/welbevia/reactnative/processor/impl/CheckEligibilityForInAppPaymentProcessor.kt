/*
 * Reads a two-level React Native map, data and then payload, into
 * CheckEligibilityForInAppPaymentData, taking gateway, requestId, service, action and sdkPresent
 * as nullable strings.
 */
package com.welbevia.reactnative.processor.impl

import com.facebook.react.bridge.ReadableMap
import com.welbevia.plugins.data.impl.CheckEligibilityForInAppPaymentData
import com.welbevia.plugins.data.impl.CheckEligibilityForInAppPaymentPayload
import com.welbevia.plugins.data.impl.CheckEligibilityForInAppPaymentPayloadWrapper

class CheckEligibilityForInAppPaymentProcessor {
    /**
     * Internal to the module. payload is looked up only through data, so an absent data map leaves
     * action and sdkPresent null as well as requestId and service.
     */
    internal fun processData(data: ReadableMap): CheckEligibilityForInAppPaymentData {
        val dataWrapperMap = data.getMap("data");
        val payloadWrapperMap  = dataWrapperMap?.getMap("payload");
        return CheckEligibilityForInAppPaymentData(
                gateway = data.getStringOrNull("gateway"),
                data = CheckEligibilityForInAppPaymentPayloadWrapper(
                        requestId = dataWrapperMap?.getStringOrNull("requestId"),
                        service = dataWrapperMap?.getStringOrNull("service"),
                        payload = CheckEligibilityForInAppPaymentPayload(
                                action = payloadWrapperMap?.getStringOrNull("action"),
                                sdkPresent = payloadWrapperMap?.getStringOrNull("sdkPresent")
                        )
                )
        )
    }

}
