/*
 * Builds DeEnrollVSCPluginData from a three-level React Native map. The data map holds requestId
 * and service, its payload holds action and session_token, and the payload's card map holds bin,
 * alias and masked_card.
 */
package com.welbevia.reactnative.processor.impl

import com.facebook.react.bridge.ReadableMap
import com.welbevia.plugins.data.impl.DeEnrollVSCCardData
import com.welbevia.plugins.data.impl.DeEnrollVSCPayload
import com.welbevia.plugins.data.impl.DeEnrollVSCPayloadWrapper
import com.welbevia.plugins.data.impl.DeEnrollVSCPluginData

class DeEnrollVSCDataProcessor {
    internal fun processData(data: ReadableMap): DeEnrollVSCPluginData {
        val dataWrapperMap = data.getMap("data");
        val payloadWrapperMap  = dataWrapperMap?.getMap("payload");
        // The card map hangs off payload, so a missing data or payload map leaves all three card
        // fields null while a DeEnrollVSCCardData object is still created.
        val deEnrollVscMap  = payloadWrapperMap?.getMap("card");
        // gateway is read from the outermost map with the nullable accessor.
        return DeEnrollVSCPluginData(
                gateway = data.getStringOrNull("gateway"),
                data = DeEnrollVSCPayloadWrapper(
                        requestId = dataWrapperMap?.getStringOrNull("requestId"),
                        service = dataWrapperMap?.getStringOrNull("service"),
                        payload = DeEnrollVSCPayload(
                                action = payloadWrapperMap?.getStringOrNull("action"),
                                session_token =  payloadWrapperMap?.getStringOrNull("session_token"),
                                card = DeEnrollVSCCardData(
                                        bin = deEnrollVscMap?.getStringOrNull("bin"),
                                        alias = deEnrollVscMap?.getStringOrNull("alias"),
                                        masked_card = deEnrollVscMap?.getStringOrNull("masked_card")
                                )
                        )
                )
        )
    }
}
