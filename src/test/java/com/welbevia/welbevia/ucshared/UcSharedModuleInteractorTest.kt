/*
 * Checks that CodeUtil's getters are answered by the registered base-module listener. The
 * recording listener answers each String member with its own name, so a getter that returns its
 * own name shows which member it reached.
 */
package com.welbevia.welbevia.ucshared

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UcSharedModuleInteractorTest {

    @Test
    fun codeUtilReadsTheBaseModulesValuesUnderTheirOwnNames() {
        RecordingInteractionListener.register()

        assertEquals("getAppVersionName", CodeUtil.getAppVersionName())
        assertEquals("getRegistrationId", CodeUtil.getRegistrationId())
        assertEquals("getReactNativeBundleVersion", CodeUtil.getReactNativeBundleVersion())
        assertEquals("getCurrencyCode", CodeUtil.getCurrencyCode("IN"))
        // getCurrencyCode passes its country argument through to the listener unchanged.
        assertEquals(listOf<Any?>("IN"), RecordingInteractionListener.argsOf("getCurrencyCode"))
    }
}
