/*
 * Launches screens either as a single activity for a result or as a rebuilt task stack, and
 * reports navigation events to a plugin callback as maps keyed by ACTION_TYPE and SCREEN_NAME. The
 * mode set by setMode picks the path in navigate. screenName should be set beforehand, because the
 * reported maps and the request-code lookup read it.
 */
package com.welbevia.sailor.helper

import android.app.Activity
import android.app.TaskStackBuilder
import android.content.Intent
import android.os.Bundle
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.type.LoggerPlugin
import com.welbevia.sailor.LoggerPluginProvider

class SailorHelper(iPluginCapabilityListener: PluginCallback<HashMap<Any, Any?>, Any>, sailorIntentHelper: SailorIntentFactory) {
    // public access
    val loggerPlugin: LoggerPlugin by lazy {
        LoggerPluginProvider.getLoggerPlugin()
    }
    /**
     * Fetched from the provider on every access, not cached.
     */
    val navigator: SailorNavigator
        get() = LoggerPluginProvider.getNavigator()

    // internal
    private val pluginListener = iPluginCapabilityListener
    private val intentHelper: SailorIntentFactory = sailorIntentHelper
    var screenName = ""
    private var mode = MODE.STARTING_ACTIVITY

    /**
     * @return handled
     */
    fun navigate(
        intent: Intent,
        requestCode: Int,
        options: Bundle?,
        activity: Activity
    ): Boolean {
        // A mode matching neither MODE constant skips both branches, so nothing launches and false
        // is returned.
        when (mode) {
            MODE.STARTING_ACTIVITY -> {
                startIntentForResult(
                    intent,
                    requestCode,
                    options,
                    activity,
                    screenName
                )
                return true
            }
            MODE.STARTING_NEW_TASK -> {
                // The stack is the factory intent with its parent chain, then the target intent,
                // started together.
                val intents = TaskStackBuilder
                    .create(activity)
                    .addNextIntentWithParentStack(
                        intentHelper.createIntent(
                            activity
                        )
                    )
                    .addNextIntent(intent)
                    .intents
                if (intents.size != 0) {
                    // Assignment replaces any existing flags on the root intent rather than adding
                    // to them.
                    intents[0].flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                activity.startActivities(intents)
            }
        }
        return false
    }

    /**
     * This defaults to starting an activity for a result.
     * @see MODE
     */
    fun setMode(mode: Int) {
        this.mode = mode
    }

    fun deliverResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,
        delegateResult: Boolean,
        screeName: String
    ) {
        val map = HashMap<Any, Any?>()
        map["SCREEN_NAME"] = screenName
        // With delegateResult false, only the action type and screen name are sent.
        if (delegateResult) {
            map["ACTION_TYPE"] = "INTENT_DELEGATE_RESULT"
            map["RESULT_CODE"] = resultCode
            map["REQUEST_CODE"] = requestCode
            map["INTENT"] = intent
        } else {
            map["ACTION_TYPE"] = "INTENT_CLEAR_PROMISE"
        }
        loggerPlugin.logInfo(
            this@SailorHelper,
            "SailorHelper : {propagateResult} map deliver to navigation module = $map"
        )
        pluginListener?.success(map)
    }

    fun startIntentForResult(
        intent: Intent,
        requestCode: Int,
        options: Bundle?,
        activity: Activity,
        screeName: String
    ) {
        val map = HashMap<Any, Any?>()
        map["ACTION_TYPE"] = "INTENT_RESULT"
        map["SCREEN_NAME"] = screenName

        var requestCodeTemp = requestCode
        // For example, a handler passing -1 gets the code the provider assigns to screenName; any
        // other value is used as given.
        if (requestCode == -1) {
            requestCodeTemp = LoggerPluginProvider.getRequestCodeProvider().getRequestCode(screenName)
        }

        try {
            // The listener is told of the launch before the activity starts; if startIntent then
            // throws, error follows with the same map.
            pluginListener.success(map)
            var optionsBundle = options
            // The navigator needs a non-null Bundle, so an empty one is used when no options are
            // given.
            if (optionsBundle == null) {
                optionsBundle = Bundle()
            }
            navigator.startIntent(
                intent,
                requestCodeTemp,
                optionsBundle,
                activity
            )
        } catch (e: Exception) {
            pluginListener.error(map)
        }
    }

    object MODE {
        const val STARTING_ACTIVITY = 0
        const val STARTING_NEW_TASK = 1
    }
}
