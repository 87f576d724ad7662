package com.braderia.orion.plugins

import com.braderia.kryonet.Kryonet
import com.braderia.orion.Orion
import com.braderia.orion.plugins.impl.CallReceiverPluginImpl.CallReceiverPluginImpl
import com.welbevia.plugins.PluginType
import com.welbevia.plugins.PluginType2
import com.welbevia.reactnative.core.UcReactApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import plugin.AnalyticsPluginImpl
import plugin.AppUserInfoPlugin
import plugin.KryoNetworkPlugin
import plugin.UcLoggerPlugin
import plugin.tracer.PageTracerPlugin

@RunWith(RobolectricTestRunner::class)
class OrionPluginRegistriesTest {

    @Test
    fun theAppStartsOrionWithItsPluginsAndEachModuleGetsOnlyItsOwn() {
        val network = OrionPluginRegistries.createRegistry(PluginType.NETWORK)
        assertEquals(setOf(PluginType2.TRACER, PluginType2.LOGGER), network.getPluginTypes())
        assertSame(PageTracerPlugin, network.getPlugin(PluginType2.TRACER))
        assertSame(UcLoggerPlugin, Kryonet.getInstance().loggerPlugin)
        assertSame(AppUserInfoPlugin, Orion.userInfoPlugin())
        assertSame(KryoNetworkPlugin, UcReactApplication.getInstance().pluginRegistry.getPlugin(PluginType2.NETWORK))
        assertSame(AnalyticsPluginImpl, OrionPluginRegistries.createRegistry(PluginType.IOT).getPlugin(PluginType2.ANALYTICS))
        // Orion's own plugins stay where the app registers none.
        assertSame(
            CallReceiverPluginImpl,
            OrionPluginRegistries.createRegistry(PluginType.ORION).getPlugin(PluginType2.CALL_RECEIVER)
        )
    }
}
