package com.braderia.orion.plugins

import com.braderia.orion.plugins.impl.AppLoggerPlugin
import com.braderia.orion.plugins.impl.CallReceiverPluginImpl.CallReceiverPluginImpl
import com.braderia.orion.plugins.impl.NoOpAnalyticsPlugin
import com.braderia.orion.plugins.impl.TracerPluginImpl
import com.welbevia.plugins.PluginType
import com.welbevia.plugins.PluginType2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrionPluginRegistriesTest {

    @Test
    fun eachModuleGetsOnlyItsPluginsFromOrionsRegistry() {
        val network = OrionPluginRegistries.createRegistry(PluginType.NETWORK)
        assertEquals(setOf(PluginType2.TRACER, PluginType2.LOGGER), network.getPluginTypes())
        assertSame(TracerPluginImpl, network.getPlugin(PluginType2.TRACER))
        assertSame(AppLoggerPlugin, network.getPlugin(PluginType2.LOGGER))

        assertSame(NoOpAnalyticsPlugin, OrionPluginRegistries.createRegistry(PluginType.IOT).getPlugin(PluginType2.ANALYTICS))
        assertSame(
            CallReceiverPluginImpl,
            OrionPluginRegistries.createRegistry(PluginType.ORION).getPlugin(PluginType2.CALL_RECEIVER)
        )
    }
}
