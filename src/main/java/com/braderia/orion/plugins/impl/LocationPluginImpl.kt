package com.braderia.orion.plugins.impl

import android.content.Context
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.data.impl.LocationPluginData
import com.welbevia.plugins.type.LocationPlugin

/**
 * Location plugin that fetches the current location through a FusedLocationManager.
 */
object LocationPluginImpl : LocationPlugin() {
    /**
     * Only the latest manager is kept. Each request replaces it without stopping the previous one
     * here.
     */
    private var fusedLocationManager: FusedLocationManager? = null
    /**
     * Every request made through this object uses high accuracy.
     */
    private val defaultPriority: LocationPriority = LocationPriority.PRIORITY_HIGH_ACCURACY

    override fun getCurrentLocation(
        context: Context,
        iPluginCapabilityListener: PluginCallback<LocationPluginData, String>
    ) = requestCurrentLocation(context, iPluginCapabilityListener)

    /**
     * Requests the current location from the Fused Location Provider.
     *
     * Initializes a `FusedLocationManager` with the given context and
     * the listener. Starts location tracking with the default priority
     * (`LocationPriority.PRIORITY_HIGH_ACCURACY`).
     *
     * @param context The context used for location services.
     * @param iPluginCapabilityListener A callback for communicating results or errors.
     */
    fun requestCurrentLocation(
        context: Context,
        iPluginCapabilityListener: PluginCallback<LocationPluginData, String>
    ) {
        // Initialize the FusedLocationManager with the given context and callback
        fusedLocationManager = FusedLocationManager(context, iPluginCapabilityListener)

        // Start location tracking with the default priority
        fusedLocationManager?.startLocationTracking(false, defaultPriority)
    }

    /**
     * Enum representing various location priority modes, each associated with a specific accuracy value.
     *
     * @property accuracyValue An integer value representing the accuracy mode.
     */
    enum class LocationPriority ( val accuracyValue: Int) {
        /**
         * Priority mode for balanced power and accuracy.
         * Uses a balance between power consumption and location accuracy.
         * - [BALANCED_POWER_ACCURACY]: Constant value for this mode.
         */
        PRIORITY_BALANCED_POWER_ACCURACY(BALANCED_POWER_ACCURACY),

        /**
         * Priority mode for the highest possible accuracy.
         * Consumes the most power but provides the best accuracy.
         * - [HIGH_ACCURACY]: Constant value for this mode.
         */
        PRIORITY_HIGH_ACCURACY(HIGH_ACCURACY),

        /**
         * Priority mode for the lowest power consumption.
         * Provides location with less accuracy but consumes minimal power.
         * - [LOW_POWER]: Constant value for this mode.
         */
        PRIORITY_LOW_POWER(LOW_POWER);

    }
}

// Constant values for the corresponding location priority modes; top-level, since enum entries
// may not read their own companion while it is still uninitialized.
private const val LOW_POWER = 104 // Lower priority, low power usage
private const val BALANCED_POWER_ACCURACY = 102 // Balanced priority and power
private const val HIGH_ACCURACY = 100 // Highest accuracy, high power usage
