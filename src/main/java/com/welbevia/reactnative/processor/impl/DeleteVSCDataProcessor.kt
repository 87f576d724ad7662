/*
 * Builds DeleteVSCPluginData from a nested React Native map, reading gateway at the top, requestId
 * and service under data, action under payload, and bin, alias and masked_card under the payload's
 * card map.
 */
package com.welbevia.reactnative.processor.impl

import com.facebook.react.bridge.ReadableMap
import com.welbevia.plugins.data.impl.DeleteVSCCardData
import com.welbevia.plugins.data.impl.DeleteVSCPayload
import com.welbevia.plugins.data.impl.DeleteVSCPayloadWrapper
import com.welbevia.plugins.data.impl.DeleteVSCPluginData

class DeleteVSCDataProcessor {
    internal fun processData(data: ReadableMap): DeleteVSCPluginData {
        val dataWrapperMap = data.getMap("data");
        val payloadWrapperMap  = dataWrapperMap?.getMap("payload");
        // A DeleteVSCCardData is created even when card is absent, and then all three of its
        // fields are null.
        val deleteVscMap  = payloadWrapperMap?.getMap("card");
        // Unlike the de-enroll request, this payload carries no session_token.
        return DeleteVSCPluginData(
                gateway = data.getStringOrNull("gateway"),
                data = DeleteVSCPayloadWrapper(
                        requestId = dataWrapperMap?.getStringOrNull("requestId"),
                        service = dataWrapperMap?.getStringOrNull("service"),
                        payload = DeleteVSCPayload(
                                action = payloadWrapperMap?.getStringOrNull("action"),
                                card = DeleteVSCCardData(
                                        bin = deleteVscMap?.getStringOrNull("bin"),
                                        alias = deleteVscMap?.getStringOrNull("alias"),
                                        masked_card = deleteVscMap?.getStringOrNull("masked_card"))
                        )
                )
        )
    }
}
