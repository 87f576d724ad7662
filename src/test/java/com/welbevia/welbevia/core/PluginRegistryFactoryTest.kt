/*
 * Checks PluginRegistryFactory.createRegistry for each plugin kind: a NETWORK registry holds
 * exactly the TRACER and LOGGER plugin types, and an IOT registry holds no plugins.
 */
package com.welbevia.welbevia.core

import com.welbevia.plugins.PluginType
import com.welbevia.plugins.PluginType2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PluginRegistryFactoryTest {

    @Test
    fun theNetworkGetsOnlyTracingAndLoggingAndOtherKindsNothing() {
        // Set equality means no other plugin type may be present, and order does not matter.
        assertEquals(setOf(PluginType2.TRACER, PluginType2.LOGGER),
            PluginRegistryFactory.createRegistry(PluginType.NETWORK).getPluginTypes())
        assertTrue(PluginRegistryFactory.createRegistry(PluginType.IOT).getPlugins().isEmpty())
    }
}
