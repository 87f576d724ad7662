/*
 * Central singleton that owns a plugin registry keyed by PluginType2 and holds the app-supplied
 * OrionConfig. On first access, the init block fills orionRegistry with a default plugin for each
 * listed type, and updatePluginRegistry later layers another registry's entries onto it.
 * initialize must run before userInfoPlugin or analyticsPlugin, because those look plugins up in
 * the config's own registry rather than in orionRegistry. initializeAnalytics only forwards a
 * readiness flag to the React application.
 */
package com.braderia.orion

import com.welbevia.plugins.PluginRegistry
import com.welbevia.plugins.PluginType2
import com.welbevia.plugins.type.AnalyticsPlugin
import com.welbevia.plugins.type.UserInfoPlugin
import com.welbevia.reactnative.core.UcReactApplication
import com.braderia.orion.plugins.impl.AwsUploadPluginImpl.AwsUploadPluginImpl
import com.braderia.orion.plugins.impl.CallReceiverPluginImpl.CallReceiverPluginImpl
import com.braderia.orion.plugins.impl.AppLoggerPlugin
import com.braderia.orion.plugins.impl.ContactsSyncPlugin
import com.braderia.orion.plugins.impl.CrashlyticsPluginImpl
import com.braderia.orion.plugins.impl.DeeplinkPluginImpl
import com.braderia.orion.plugins.impl.DeviceInfoPluginImpl
import com.braderia.orion.plugins.impl.DownloadPluginImpl
import com.braderia.orion.plugins.impl.EventChuckerInterceptorPluginImpl
import com.braderia.orion.plugins.impl.EventInterceptorPluginImpl
import com.braderia.orion.plugins.impl.FilePickerPluginImpl
import com.braderia.orion.plugins.impl.FileUploadPluginImpl
import com.braderia.orion.plugins.impl.IotPluginImpl
import com.braderia.orion.plugins.impl.LocationPluginImpl
import com.braderia.orion.plugins.impl.LoginPluginStub
import com.braderia.orion.plugins.impl.MicroFrontendChunkPlugin
import com.braderia.orion.plugins.impl.NetworkPluginImpl
import com.braderia.orion.plugins.impl.NoOpAnalyticsPlugin
import com.braderia.orion.plugins.impl.NoOpBtbpCameraPlugin
import com.braderia.orion.plugins.impl.NoOpPreferencePlugin
import com.braderia.orion.plugins.impl.NoOpSessionRecorderPlugin
import com.braderia.orion.plugins.impl.NotificationPluginImpl
import com.braderia.orion.plugins.impl.PaymentPluginImpl
import com.braderia.orion.plugins.impl.PermissionsPluginImpl
import com.braderia.orion.plugins.impl.ResourceLookupPlugin
import com.braderia.orion.plugins.impl.RouteDetailsForwarder
import com.braderia.orion.plugins.impl.SharingCommunicationPlugin
import com.braderia.orion.plugins.impl.SmartAppliancePluginImpl2
import com.braderia.orion.plugins.impl.SmsPluginImpl
import com.braderia.orion.plugins.impl.TracerPluginImpl
import com.braderia.orion.plugins.impl.UserInfoPluginImpl

public object Orion {
    /**
     * Set only by initialize; because it is lateinit, reading it earlier throws
     * UninitializedPropertyAccessException, which is what the two plugin accessors do if called
     * too soon.
     */
    private lateinit var orionConfig: OrionConfig

    /**
     * Assigned once in init and never replaced, so every later change goes through registerPlugin
     * on this same instance.
     */
    internal val orionRegistry: PluginRegistry

    /**
     * Runs when Orion is first touched, under JVM class initialization, so the defaults are in
     * place before any member of the object is used.
     */
    init {
        // Each line binds one PluginType2 key to its default plugin, and no key appears twice in
        // this list.
        orionRegistry = PluginRegistry().apply {
            registerPlugin(PluginType2.COMMUNICATION, SharingCommunicationPlugin)
            registerPlugin(PluginType2.NETWORK, NetworkPluginImpl)
            registerPlugin(PluginType2.BTBP_CAMERA, NoOpBtbpCameraPlugin)
            registerPlugin(PluginType2.SMARTAPPLIANCE, SmartAppliancePluginImpl2)
            registerPlugin(PluginType2.DEVICE_INFO, DeviceInfoPluginImpl)
            registerPlugin(PluginType2.LOGIN, LoginPluginStub)
            registerPlugin(PluginType2.DOWNLOAD, DownloadPluginImpl)
            registerPlugin(PluginType2.PREFERENCE, NoOpPreferencePlugin)
            registerPlugin(PluginType2.TRACER, TracerPluginImpl)
            registerPlugin(PluginType2.ANALYTICS, NoOpAnalyticsPlugin)
            registerPlugin(PluginType2.LOGGER, AppLoggerPlugin)
            registerPlugin(PluginType2.USER_INFO, UserInfoPluginImpl)
            registerPlugin(PluginType2.NOTIFICATION, NotificationPluginImpl)
            registerPlugin(PluginType2.RESOURCE, ResourceLookupPlugin)
            registerPlugin(PluginType2.CRASHLYTICS, CrashlyticsPluginImpl)
            registerPlugin(PluginType2.SMS, SmsPluginImpl)
            registerPlugin(PluginType2.EVENT_CHUCKER_INTERCEPTOR, EventChuckerInterceptorPluginImpl)
            registerPlugin(PluginType2.EVENT_INTERCEPTOR, EventInterceptorPluginImpl)
            registerPlugin(PluginType2.LOCATION, LocationPluginImpl)
            registerPlugin(PluginType2.SESSION_RECORDER, NoOpSessionRecorderPlugin)
            registerPlugin(PluginType2.PAYMENT, PaymentPluginImpl)
            registerPlugin(PluginType2.FILE_PICKER, FilePickerPluginImpl)
            registerPlugin(PluginType2.FILE_UPLOAD, FileUploadPluginImpl)
            registerPlugin(PluginType2.CALL_RECEIVER, CallReceiverPluginImpl)
            registerPlugin(PluginType2.IOT, IotPluginImpl)
            registerPlugin(PluginType2.PERMISSIONS, PermissionsPluginImpl)
            registerPlugin(PluginType2.CONTACTS, ContactsSyncPlugin)
            registerPlugin(PluginType2.CHUNK_MANAGER, MicroFrontendChunkPlugin)
            registerPlugin(PluginType2.ROUTE_DETAILS, RouteDetailsForwarder)
            registerPlugin(PluginType2.AWS_UPLOAD_PLUGIN, AwsUploadPluginImpl)
            registerPlugin(PluginType2.DEEPLINK_PLUGIN, DeeplinkPluginImpl)
        }
    }

    /**
     * Must be called before userInfoPlugin or analyticsPlugin; calling it again replaces the
     * config, and those accessors then read the new config's registry.
     */
    public fun initialize(config: OrionConfig) {
        orionConfig = config
    }

    /**
     * Despite its name, this touches no analytics plugin: it only forwards the flag to the React
     * application's ready state.
     */
    public fun initializeAnalytics(isReactReady: Boolean) {
        UcReactApplication.getInstance().setReactReady(isReactReady)
    }

    /**
     * The as cast throws ClassCastException if the config's registry holds something other than a
     * UserInfoPlugin under USER_INFO.
     */
    public fun userInfoPlugin(): UserInfoPlugin = orionConfig.pluginRegistry
        .getPlugin(PluginType2.USER_INFO) as UserInfoPlugin

    /**
     * Same lookup and cast rule as userInfoPlugin, keyed by ANALYTICS and cast to AnalyticsPlugin.
     */
    public fun analyticsPlugin(): AnalyticsPlugin = orionConfig.pluginRegistry
        .getPlugin(PluginType2.ANALYTICS) as AnalyticsPlugin

    /**
     * Registers each entry of the given registry into orionRegistry through registerPlugin, on top
     * of the defaults from init; an empty registry leaves orionRegistry unchanged.
     */
    internal fun updatePluginRegistry(pluginRegistry: PluginRegistry) {
        pluginRegistry.getPlugins().forEach {
            orionRegistry.registerPlugin(it.key, it.value)
        }
    }
}
