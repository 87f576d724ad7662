package com.welbevia.sailor

import android.app.Activity
import android.content.Intent
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.data.impl.ScreenPluginData
import com.welbevia.sailor.handler.BaseSailorScreenHandler
import com.welbevia.sailor.helper.SailorHelper
import com.welbevia.sailor.helper.SailorIntentFactory

/**
 * Opens the screen registered under a name with the JSON that JS sent, and routes activity results
 * back to the handler whose request code they carry.
 */
class SailorManager(
    private val screenHandlerRegistry: HashMap<String, BaseSailorScreenHandler>,
    private val intentFactory: SailorIntentFactory
) {

    /**
     * An unknown screen name is reported to the listener's error with its SCREEN_NAME. JS's
     * navigation module names a screen "<SCREEN>+<route>_<time>" (its promise's key): the handler is
     * the one registered under the part before '+', and the whole name stays the helper's.
     */
    @Suppress("UNCHECKED_CAST")
    fun launchScreen(
        screenName: String?,
        activity: Activity,
        screenPluginData: ScreenPluginData,
        listener: PluginCallback<HashMap<Any?, Any?>, Any>
    ) {
        val handler = screenHandlerRegistry[screenName?.substringBefore('+')]
        if (handler == null) {
            listener.error(hashMapOf<Any?, Any?>("ACTION_TYPE" to "SCREEN_NOT_FOUND", "SCREEN_NAME" to screenName))
            return
        }
        val helper = SailorHelper(listener as PluginCallback<HashMap<Any, Any?>, Any>, intentFactory)
        helper.screenName = screenName!!
        helper.setMode(screenPluginData.status)
        handler.attachHelper(helper)
        handler.launchScreen(screenPluginData.jsonData, activity)
    }

    /**
     * Results whose request code no screen was given are ignored.
     */
    fun propagateResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        val screenName = LoggerPluginProvider.getRequestCodeProvider().getScreenName(requestCode)
        val handler = screenHandlerRegistry[screenName.substringBefore('+')] ?: return
        handler.propagateResult(requestCode, resultCode, data, true)
    }
}
