/*
 * Defines an abstract contract that obtains the current location, delivering LocationPluginData on
 * success or a String on error through the callback.
 */
package com.welbevia.plugins.type

import android.content.Context
import com.welbevia.plugins.BasePlugin
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.data.impl.LocationPluginData

abstract class LocationPlugin : BasePlugin() {
    abstract fun getCurrentLocation(activityContext: Context, callback: PluginCallback<LocationPluginData, String>)
}
