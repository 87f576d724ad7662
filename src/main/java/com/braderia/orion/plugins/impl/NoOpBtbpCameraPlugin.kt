/*
 * Camera plugin whose methods all do nothing. The two getters return fixed values whatever
 * initCamera or startCamera were called with.
 */
package com.braderia.orion.plugins.impl

import android.content.Context
import com.welbevia.plugins.type.BTBPCameraPlugin
import com.welbevia.plugins.type.ResultListener

object NoOpBtbpCameraPlugin : BTBPCameraPlugin() {

    override fun initCamera(context: Context, licenseKey: String) {
    }

    override fun getStatus(): Int {
        return 1
    }

    override fun startCamera(context: Context, resultListener: ResultListener?) {
    }

    /**
     * Returns an empty string rather than null, so a caller that checks only for null gets a
     * non-null value.
     */
    override fun getImagePath(): String? {
        return ""
    }

    override fun setCustomParams(instructions: List<Pair<String, String>>) {

    }

    override fun stopCamera() {

    }

    override fun closeCamera() {

    }

}
