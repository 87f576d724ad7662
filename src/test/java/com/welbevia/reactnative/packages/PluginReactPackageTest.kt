package com.welbevia.reactnative.packages

import com.braderia.orion.plugins.impl.DownloadPluginImpl
import com.welbevia.reactnative.ReactTestHost
import com.welbevia.reactnative.modules.impl.StorageModule
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PluginReactPackageTest {

    @Test
    fun theHostPackageRegistersTheNativeModulesAndViewManagersWithTheirPlugins() {
        val reactPackage = PluginReactPackage(ReactTestHost.registry)

        val modules = reactPackage.createNativeModules(ReactTestHost.context).associateBy { it.name }
        val managers = reactPackage.createViewManagers(ReactTestHost.context).map { it.name }

        for (name in listOf("NavigationModule", "NetworkCall", "PaymentModule", "LocationModule", "PermissionsModule",
                "StorageModule", "ContactsModule", "FileUploadModule", "FilePickerModule", "AudioRecordModule",
                "VideoCallModule", "IotModule", "DeviceInfoModule", "LoggerModule", "Events", "ModalManagerModule",
                "RouteDetailsModule", "ScheduledBookingModule", "SessionRecorder", "AuthModule")) {
            assertTrue(name, name in modules)
        }
        assertTrue(managers.containsAll(listOf("ImageViewComponent", "HeaderStories", "LottieComponent", "MapComponent",
                "MediaTile", "SvgComponent", "BTBPCamera", "longListRenderer")))
        // The storage module's tag maps to the download plugin the registry holds.
        assertSame(DownloadPluginImpl, (modules["StorageModule"] as StorageModule).downloadPlugin)
    }
}
