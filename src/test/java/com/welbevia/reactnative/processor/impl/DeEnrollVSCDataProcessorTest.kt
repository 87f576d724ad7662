/*
 * Checks that DeEnrollVSCDataProcessor turns a nested map (gateway, plus data holding requestId,
 * service and a payload with action, session token and card) into plugin data carrying the same
 * values, and that a map without data gives null fields instead of an exception.
 */
package com.welbevia.reactnative.processor.impl

import com.facebook.react.bridge.JavaOnlyMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DeEnrollVSCDataProcessorTest {

    @Test
    fun readsTheCardThatThePaymentModuleIsHandedFromJs() {
        val card = JavaOnlyMap.of("bin", "411111", "alias", "work", "masked_card", "4111 XXXX XXXX 1111")
        val payload = JavaOnlyMap.of("action", "DE_ENROLL", "session_token", "tok", "card", card)
        val data = JavaOnlyMap.of("requestId", "r1", "service", "vsc", "payload", payload)

        val pluginData = DeEnrollVSCDataProcessor().processData(JavaOnlyMap.of("gateway", "juspay", "data", data))

        assertEquals("juspay", pluginData.gateway)
        assertEquals("r1", pluginData.data?.requestId)
        assertEquals("tok", pluginData.data?.payload?.session_token)
        assertEquals("4111 XXXX XXXX 1111", pluginData.data?.payload?.card?.masked_card)
    }

    @Test
    fun aCallWithoutDataGivesEmptyFieldsInsteadOfFailing() {
        // Only gateway is given; the ?. chains pass whether data itself is null or holds null
        // fields.
        val pluginData = DeEnrollVSCDataProcessor().processData(JavaOnlyMap.of("gateway", "juspay"))
        assertNull(pluginData.data?.payload?.card?.bin)
        assertNull(pluginData.data?.requestId)
    }
}
