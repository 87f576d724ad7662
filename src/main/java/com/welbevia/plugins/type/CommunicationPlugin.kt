/*
 * Defines an abstract sharing contract: both methods take their payload object and the Activity to
 * act from, and return nothing.
 */
package com.welbevia.plugins.type

import android.app.Activity
import com.welbevia.plugins.BasePlugin
import com.welbevia.plugins.data.impl.CallPluginData
import com.welbevia.plugins.data.impl.ShareAppPluginData

abstract class CommunicationPlugin : BasePlugin() {
    abstract fun shareContent(data: CallPluginData, activity: Activity)
    abstract fun shareApp(data: ShareAppPluginData, activity: Activity)
}
