/*
 * Sets up the shared React host for the JVM tests. The registry is built once, when the object is
 * first used. The context is created lazily: on first read it initializes UcReactApplication,
 * gives it the registry and the CUSTOMER variant, and then builds the ReactApplicationContext.
 * Tests read context before building modules, so the app is set up first.
 */
package com.welbevia.reactnative

import com.braderia.orion.plugins.impl.AppLoggerPlugin
import com.braderia.orion.plugins.impl.CrashlyticsPluginImpl
import com.braderia.orion.plugins.impl.DeviceInfoPluginImpl
import com.braderia.orion.plugins.impl.DownloadPluginImpl
import com.braderia.orion.plugins.impl.NoOpAnalyticsPlugin
import com.braderia.orion.plugins.impl.NoOpPreferencePlugin
import com.braderia.orion.plugins.impl.UserInfoPluginImpl
import com.facebook.react.bridge.ReactApplicationContext
import com.welbevia.plugins.PluginRegistry
import com.welbevia.plugins.PluginType2
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.modal.AppVariant
import org.robolectric.RuntimeEnvironment

/**
 * The React host as the app sets it up: UcReactApplication with the app's plugins, and one React
 * context (the modules' holders keep the first context they are given).
 */
object ReactTestHost {
    val registry = PluginRegistry().apply {
        register(PluginType2.LOGGER, AppLoggerPlugin)
        register(PluginType2.CRASHLYTICS, CrashlyticsPluginImpl)
        register(PluginType2.DEVICE_INFO, DeviceInfoPluginImpl)
        register(PluginType2.USER_INFO, UserInfoPluginImpl)
        register(PluginType2.PREFERENCE, NoOpPreferencePlugin)
        register(PluginType2.ANALYTICS, NoOpAnalyticsPlugin)
        register(PluginType2.DOWNLOAD, DownloadPluginImpl)
    }

    /**
     * lazy runs this block only on the first read. Later reads in the same process return the same
     * context without setting up the app again. initialize must come before instance is read.
     */
    val context: ReactApplicationContext by lazy {
        val app = RuntimeEnvironment.getApplication()
        UcReactApplication.initialize(app)
        UcReactApplication.instance.setPluginRegistry(registry)
        UcReactApplication.instance.setAppVariant(AppVariant.CUSTOMER)
        ReactApplicationContext(app)
    }
}
