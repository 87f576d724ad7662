/*
 * Builds a plugin registry for each consumer type by copying selected plugins out of the central
 * Orion.orionRegistry. createRegistry dispatches on the PluginType. ORION returns that central
 * registry itself, while every other type gets a fresh PluginRegistry holding only the entries
 * that consumer needs, from a large set for React down to a single LOGGER or ANALYTICS entry.
 * Every lookup is force-unwrapped, so the central registry must already contain each id that a
 * requested type lists. The first missing id throws NullPointerException and no registry is
 * returned. OrionConfig calls createRegistry during build, so the central registry has to be
 * filled before then.
 */
package com.braderia.orion.plugins

import com.welbevia.plugins.PluginId
import com.welbevia.plugins.PluginRegistry
import com.welbevia.plugins.PluginRegistryAbstractObjectFactory
import com.welbevia.plugins.PluginType
import com.braderia.orion.Orion

/**
 * As an object there is a single instance, and it keeps no state of its own; every call reads
 * Orion.orionRegistry afresh.
 */
object OrionPluginRegistries : PluginRegistryAbstractObjectFactory() {

    /**
     * Each entry is stored under the same PluginId it was fetched with, so React-side code finds
     * plugins by the central ids. A new PluginRegistry is made per call, so two REACT registries
     * never share later additions, though both receive the values that getPlugin returned.
     */
    private fun createReactRegistry(): PluginRegistry {
        val pluginRegistry = PluginRegistry()
        val updateBtbpCameraPlugin =
            Orion.orionRegistry.getPlugin(PluginId.BTBP_CAMERA)!!
        pluginRegistry.addPlugin(
            PluginId.BTBP_CAMERA,
            updateBtbpCameraPlugin
        )

        val updateSmartAppliancePlugin =
            Orion.orionRegistry.getPlugin(PluginId.SMARTAPPLIANCE)!!
        pluginRegistry.addPlugin(PluginId.SMARTAPPLIANCE, updateSmartAppliancePlugin)


        val updateCommunicationPlugin =
            Orion.orionRegistry.getPlugin(PluginId.COMMUNICATION)!!
        pluginRegistry.addPlugin(PluginId.COMMUNICATION, updateCommunicationPlugin)


        val updateNetworkPlugin =
            Orion.orionRegistry.getPlugin(PluginId.NETWORK)!!
        pluginRegistry.addPlugin(PluginId.NETWORK, updateNetworkPlugin)

        val updateDeviceInfoPlugin =
            Orion.orionRegistry.getPlugin(PluginId.DEVICE_INFO)!!
        pluginRegistry.addPlugin(PluginId.DEVICE_INFO, updateDeviceInfoPlugin)

        val updateLoginPlugin =
            Orion.orionRegistry.getPlugin(PluginId.LOGIN)!!
        pluginRegistry.addPlugin(PluginId.LOGIN, updateLoginPlugin)

        val updateDownloadPlugin =
            Orion.orionRegistry.getPlugin(PluginId.DOWNLOAD)!!
        pluginRegistry.addPlugin(PluginId.DOWNLOAD, updateDownloadPlugin)

        val updatePreferencePlugin =
            Orion.orionRegistry.getPlugin(PluginId.PREFERENCE)!!
        pluginRegistry.addPlugin(PluginId.PREFERENCE, updatePreferencePlugin)

        val updateTracerPlugin =
            Orion.orionRegistry.getPlugin(PluginId.TRACER)!!
        pluginRegistry.addPlugin(PluginId.TRACER, updateTracerPlugin)

        val updateAnalyticsPlugin =
            Orion.orionRegistry.getPlugin(PluginId.ANALYTICS)!!
        pluginRegistry.addPlugin(PluginId.ANALYTICS, updateAnalyticsPlugin)

        val updateNavigatorPlugin =
            Orion.orionRegistry.getPlugin(PluginId.NAVIGATOR)!!
        pluginRegistry.addPlugin(PluginId.NAVIGATOR, updateNavigatorPlugin)

        val updateLoggerPlugin =
            Orion.orionRegistry.getPlugin(PluginId.LOGGER)!!
        pluginRegistry.addPlugin(PluginId.LOGGER, updateLoggerPlugin)

        val updateDeeplinkPlugin =
            Orion.orionRegistry.getPlugin(PluginId.DEEPLINK_PLUGIN)!!
        pluginRegistry.addPlugin(PluginId.DEEPLINK_PLUGIN, updateDeeplinkPlugin)

        val updateUserInfoPlugin =
            Orion.orionRegistry.getPlugin(PluginId.USER_INFO)!!
        pluginRegistry.addPlugin(PluginId.USER_INFO, updateUserInfoPlugin)

        val updateNotificationPlugin =
            Orion.orionRegistry.getPlugin(PluginId.NOTIFICATION)!!
        pluginRegistry.addPlugin(PluginId.NOTIFICATION, updateNotificationPlugin)

        val updateResourcePlugin =
            Orion.orionRegistry.getPlugin(PluginId.RESOURCE)!!
        pluginRegistry.addPlugin(PluginId.RESOURCE, updateResourcePlugin)

        val updateCrashlyticsPlugin =
            Orion.orionRegistry.getPlugin(PluginId.CRASHLYTICS)!!
        pluginRegistry.addPlugin(PluginId.CRASHLYTICS, updateCrashlyticsPlugin)

        val updateSmsPlugin =
            Orion.orionRegistry.getPlugin(PluginId.SMS)!!
        pluginRegistry.addPlugin(PluginId.SMS, updateSmsPlugin)

        val updateLocationPlugin =
            Orion.orionRegistry.getPlugin(PluginId.LOCATION)!!
        pluginRegistry.addPlugin(PluginId.LOCATION, updateLocationPlugin)

        val updateSessionRecorderPlugin =
            Orion.orionRegistry.getPlugin(PluginId.SESSION_RECORDER)!!
        pluginRegistry.addPlugin(PluginId.SESSION_RECORDER, updateSessionRecorderPlugin)

        val updateFileUploadPlugin =
            Orion.orionRegistry.getPlugin(PluginId.FILE_UPLOAD)!!
        pluginRegistry.addPlugin(PluginId.FILE_UPLOAD, updateFileUploadPlugin)

        val updatePaymentPlugin =
            Orion.orionRegistry.getPlugin(PluginId.PAYMENT)!!
        pluginRegistry.addPlugin(PluginId.PAYMENT, updatePaymentPlugin)

        val updateImageTrackerPlugin =
            Orion.orionRegistry.getPlugin(PluginId.IMAGE_TRACKER)!!
        pluginRegistry.addPlugin(PluginId.IMAGE_TRACKER, updateImageTrackerPlugin)

        val updateFilePickerPlugin =
            Orion.orionRegistry.getPlugin(PluginId.FILE_PICKER)!!
        pluginRegistry.addPlugin(PluginId.FILE_PICKER, updateFilePickerPlugin)

        val updateCallReceptionPlugin =
            Orion.orionRegistry.getPlugin(PluginId.CALL_RECEIVER)!!
        pluginRegistry.addPlugin(PluginId.CALL_RECEIVER, updateCallReceptionPlugin)

        val updateIotPlugin =
            Orion.orionRegistry.getPlugin(PluginId.IOT)!!
        pluginRegistry.addPlugin(PluginId.IOT, updateIotPlugin)

        val updatePermissionsPlugin =
            Orion.orionRegistry.getPlugin(PluginId.PERMISSIONS)!!
        pluginRegistry.addPlugin(PluginId.PERMISSIONS, updatePermissionsPlugin)

        // If CONTACTS is the only id missing from the central registry, the force-unwrap here
        // throws and the partly filled registry is dropped. initReact then fails, while the
        // NETWORK, COMMUNICATION and IOT registries that OrionConfig.build created earlier are
        // unaffected.
        val updateContactsPlugin =
            Orion.orionRegistry.getPlugin(PluginId.CONTACTS)!!
        pluginRegistry.addPlugin(PluginId.CONTACTS, updateContactsPlugin)

        val updateChunkManagerPlugin =
            Orion.orionRegistry.getPlugin(PluginId.CHUNK_MANAGER)!!
        pluginRegistry.addPlugin(PluginId.CHUNK_MANAGER, updateChunkManagerPlugin)

        val updateRouteDetailsPlugin =
            Orion.orionRegistry.getPlugin(PluginId.ROUTE_DETAILS)!!
        pluginRegistry.addPlugin(PluginId.ROUTE_DETAILS, updateRouteDetailsPlugin)

        val updateAwsUploadPlugin =
            Orion.orionRegistry.getPlugin(PluginId.AWS_UPLOAD_PLUGIN)!!
        pluginRegistry.addPlugin(PluginId.AWS_UPLOAD_PLUGIN, updateAwsUploadPlugin)

        return pluginRegistry
    }

    /**
     * This returns the live central registry rather than a new one, so anything added through an
     * ORION registry lands in Orion.orionRegistry itself.
     */
    private fun getOrionRegistry(): PluginRegistry {
        return Orion.orionRegistry
    }

    /**
     * initNetwork hands this registry to Kryonet, so networking sees only the TRACER and LOGGER
     * plugins.
     */
    private fun createNetworkRegistry(): PluginRegistry {
        val pluginRegistry = PluginRegistry()
        val tracerPlugin =
            Orion.orionRegistry.getPlugin(PluginId.TRACER)!!
        pluginRegistry.addPlugin(PluginId.TRACER, tracerPlugin)

        val loggerPlugin =
            Orion.orionRegistry.getPlugin(PluginId.LOGGER)!!
        pluginRegistry.addPlugin(PluginId.LOGGER, loggerPlugin)
        return pluginRegistry
    }

    /**
     * This is public and can be called directly as well as through createRegistry. It requires
     * USER_INFO, LOGGER, EVENT_INTERCEPTOR, EVENT_CHUCKER_INTERCEPTOR and DEVICE_INFO in the
     * central registry.
     */
    fun createAnalyticsRegistry(): PluginRegistry {
        val pluginRegistry = PluginRegistry()
        val userInfoPlugin =
            Orion.orionRegistry.getPlugin(PluginId.USER_INFO)!!
        pluginRegistry.addPlugin(PluginId.USER_INFO, userInfoPlugin)

        val loggerPlugin =
            Orion.orionRegistry.getPlugin(PluginId.LOGGER)!!
        pluginRegistry.addPlugin(PluginId.LOGGER, loggerPlugin)

        val eventInterceptorPlugin =
            Orion.orionRegistry.getPlugin(PluginId.EVENT_INTERCEPTOR)!!
        pluginRegistry.addPlugin(PluginId.EVENT_INTERCEPTOR, eventInterceptorPlugin)

        val eventChuckerInterceptorPlugin =
            Orion.orionRegistry.getPlugin(PluginId.EVENT_CHUCKER_INTERCEPTOR)!!
        pluginRegistry.addPlugin(PluginId.EVENT_CHUCKER_INTERCEPTOR, eventChuckerInterceptorPlugin)

        val deviceInfoPlugin =
            Orion.orionRegistry.getPlugin(PluginId.DEVICE_INFO)!!
        pluginRegistry.addPlugin(PluginId.DEVICE_INFO, deviceInfoPlugin)
        return pluginRegistry
    }

    /**
     * initCommunication passes this single-entry registry to a new Communicator.
     */
    fun createCommunicationRegistry(): PluginRegistry {
        val pluginRegistry = PluginRegistry()
        val loggerPlugin =
            Orion.orionRegistry.getPlugin(PluginId.LOGGER)!!
        pluginRegistry.addPlugin(PluginId.LOGGER, loggerPlugin)
        return pluginRegistry
    }

    /**
     * The entry is the ANALYTICS plugin taken from the central registry, not the registry that
     * createAnalyticsRegistry assembles.
     */
    fun createIotRegistry(): PluginRegistry {
        val pluginRegistry = PluginRegistry()
        val analyticsPlugin =
            Orion.orionRegistry.getPlugin(PluginId.ANALYTICS)!!
        pluginRegistry.addPlugin(PluginId.ANALYTICS, analyticsPlugin)
        return pluginRegistry
    }

    /**
     * This when is an expression with no else branch, so it compiles only while it covers every
     * PluginType, and a new type needs a branch here. For example, PluginType.NETWORK yields a new
     * registry with two entries, TRACER and LOGGER.
     */
    override fun createRegistry(pluginRegistryType: PluginType): PluginRegistry {
        return when (pluginRegistryType) {
            PluginType.REACT -> createReactRegistry()
            PluginType.NETWORK -> createNetworkRegistry()
            PluginType.ANALYTICS -> createAnalyticsRegistry()
            PluginType.ORION -> getOrionRegistry()
            PluginType.COMMUNICATION -> createCommunicationRegistry()
            PluginType.IOT -> createIotRegistry()
        }
    }
}
