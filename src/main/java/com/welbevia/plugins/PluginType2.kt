package com.welbevia.plugins

/**
 * Key of each plugin in a PluginRegistry.
 */
enum class PluginType2 {
    NETWORK,
    ANALYTICS,
    COMMUNICATION,
    BTBP_CAMERA,
    SMARTAPPLIANCE,
    DEVICE_INFO,
    LOGIN,
    DOWNLOAD,
    PREFERENCE,
    TRACER,
    NAVIGATOR,
    LOGGER,
    USER_INFO,
    NOTIFICATION,
    RESOURCE,
    CRASHLYTICS,
    SMS,
    EVENT_CHUCKER_INTERCEPTOR,
    EVENT_INTERCEPTOR,
    LOCATION,
    SESSION_RECORDER,
    PAYMENT,
    IMAGE_TRACKER,
    FILE_PICKER,
    FILE_UPLOAD,
    CALL_RECEIVER,
    IOT,
    PERMISSIONS,
    CONTACTS,
    CHUNK_MANAGER,
    ROUTE_DETAILS,
    AWS_UPLOAD_PLUGIN,
    DEEPLINK_PLUGIN,
    AUDIO_RECORDER
}

/** The same keys under the name the registry builders give them. */
typealias PluginId = PluginType2
