/*
 * Defines an abstract camera contract: initCamera takes a project id, startCamera reports to a
 * nullable ResultListener, and getImagePath may return null.
 */
package com.welbevia.plugins.type

import android.content.Context
import com.welbevia.plugins.BasePlugin

abstract class BTBPCameraPlugin : BasePlugin() {
    abstract fun getStatus(): Int
    abstract fun startCamera(context: Context, callingClass: ResultListener?)
    abstract fun stopCamera()
    abstract fun getImagePath(): String?
    abstract fun initCamera(context: Context, projectId: String)
    abstract fun setCustomParams(customParams: List<Pair<String, String>>)
    abstract fun closeCamera()
}
