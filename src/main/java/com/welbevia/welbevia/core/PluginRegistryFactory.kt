/*
 * Builds a fresh PluginRegistry for a requested PluginType by registering a fixed set of plugin
 * instances under PluginType2 keys. createRegistry is the entry point and hands each supported
 * type to its own builder; the three builders can also be called directly. Every call returns a
 * new registry container, but the plugins put into it are the same object instances referenced by
 * name. Any state held inside a plugin is therefore shared by all registries built here.
 */
package com.welbevia.welbevia.core

import com.welbevia.plugins.PluginRegistry
import com.welbevia.plugins.PluginRegistryAbstractObjectFactory
import com.welbevia.plugins.PluginType
import com.welbevia.plugins.PluginType2

import plugin.AnalyticsPluginImpl
import plugin.AndroidResourcePlugin
import plugin.AppUserInfoPlugin
import plugin.BTBPCameraPluginImpl
import plugin.ChuckerEventInterceptorPlugin
import plugin.CrashlyticsLogger
import plugin.DeviceInfo2
import plugin.FileDownloader
import plugin.GrowthLoginPlugin
import plugin.ImageTracker
import plugin.KryoNetworkPlugin
import plugin.NavigatorPluginImpl
import plugin.ObservableNotificationPlugin
import plugin.SharePlugin
import plugin.SharedPreferencePlugin
import plugin.SmartAppliancePluginImpl
import plugin.UcLoggerPlugin
import plugin.ValidateEventsInterceptorPlugin
import plugin.tracer.PageTracerPlugin

object PluginRegistryFactory : PluginRegistryAbstractObjectFactory() {

    /**
     * REACT, NETWORK and ORION get populated registries; any other PluginType falls through to an
     * empty PluginRegistry with no plugins, rather than failing.
     */
    override fun createRegistry(pluginRegistryType: PluginType): PluginRegistry {

        return when (pluginRegistryType) {
            PluginType.REACT -> createReactRegistry()
            PluginType.NETWORK -> createNetworkRegistry()
            PluginType.ORION -> createOrionRegistry()
            else -> PluginRegistry()
        }
    }

    /**
     * Smallest set: only the page tracer and the logger, under the TRACER and LOGGER keys.
     */
    fun createNetworkRegistry(): PluginRegistry {
        // Each builder starts from an empty registry, so a key that no line registers is simply
        // absent from the result.
        val networkRegistry = PluginRegistry()
        networkRegistry.register(PluginType2.TRACER, PageTracerPlugin)
        networkRegistry.register(PluginType2.LOGGER, UcLoggerPlugin)
        return networkRegistry
    }

    /**
     * Registers fifteen plugins, one per PluginType2 key; KryoNetworkPlugin is reached through its
     * instance property while the others are referenced directly.
     */
    fun createReactRegistry(): PluginRegistry {

        val reactRegistry = PluginRegistry()
        reactRegistry.register(PluginType2.COMMUNICATION, SharePlugin)
        reactRegistry.register(PluginType2.NETWORK, KryoNetworkPlugin.instance)
        reactRegistry.register(PluginType2.DEVICE_INFO, DeviceInfo2)
        reactRegistry.register(PluginType2.LOGIN, GrowthLoginPlugin)
        reactRegistry.register(PluginType2.DOWNLOAD, FileDownloader)
        reactRegistry.register(PluginType2.PREFERENCE, SharedPreferencePlugin)
        reactRegistry.register(PluginType2.TRACER, PageTracerPlugin)
        reactRegistry.register(PluginType2.ANALYTICS, AnalyticsPluginImpl)
        reactRegistry.register(PluginType2.NAVIGATOR, NavigatorPluginImpl)
        reactRegistry.register(PluginType2.LOGGER, UcLoggerPlugin)
        reactRegistry.register(PluginType2.USER_INFO, AppUserInfoPlugin)
        reactRegistry.register(PluginType2.NOTIFICATION, ObservableNotificationPlugin)
        reactRegistry.register(PluginType2.RESOURCE, AndroidResourcePlugin)
        reactRegistry.register(PluginType2.CRASHLYTICS, CrashlyticsLogger)
        reactRegistry.register(PluginType2.SMARTAPPLIANCE, SmartAppliancePluginImpl)
        return reactRegistry
    }

    /**
     * Registers nineteen plugins: every key the React registry uses, with the same instances, plus
     * the two event interceptors, the image tracker and the camera plugin. A plugin needed by both
     * registries has to be added to both builders.
     */
    fun createOrionRegistry(): PluginRegistry {
        val pluginRegistry = PluginRegistry()
        pluginRegistry.register(PluginType2.COMMUNICATION, SharePlugin)
        pluginRegistry.register(PluginType2.NETWORK, KryoNetworkPlugin.instance)
        pluginRegistry.register(PluginType2.DEVICE_INFO, DeviceInfo2)
        pluginRegistry.register(PluginType2.LOGIN, GrowthLoginPlugin)
        pluginRegistry.register(PluginType2.DOWNLOAD, FileDownloader)
        pluginRegistry.register(PluginType2.PREFERENCE, SharedPreferencePlugin)
        pluginRegistry.register(PluginType2.TRACER, PageTracerPlugin)
        pluginRegistry.register(PluginType2.ANALYTICS, AnalyticsPluginImpl)
        pluginRegistry.register(PluginType2.LOGGER, UcLoggerPlugin)
        pluginRegistry.register(PluginType2.USER_INFO, AppUserInfoPlugin)
        pluginRegistry.register(PluginType2.NOTIFICATION, ObservableNotificationPlugin)
        pluginRegistry.register(PluginType2.RESOURCE, AndroidResourcePlugin)
        pluginRegistry.register(PluginType2.CRASHLYTICS, CrashlyticsLogger)
        pluginRegistry.register(PluginType2.EVENT_CHUCKER_INTERCEPTOR, ChuckerEventInterceptorPlugin)
        pluginRegistry.register(PluginType2.EVENT_INTERCEPTOR, ValidateEventsInterceptorPlugin)
        pluginRegistry.register(PluginType2.NAVIGATOR, NavigatorPluginImpl)
        pluginRegistry.register(PluginType2.IMAGE_TRACKER, ImageTracker)
        pluginRegistry.register(PluginType2.BTBP_CAMERA, BTBPCameraPluginImpl)
        pluginRegistry.register(PluginType2.SMARTAPPLIANCE, SmartAppliancePluginImpl)
        return pluginRegistry
    }
}
