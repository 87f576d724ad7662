/*
 * Bridges JavaScript navigation calls to a NavigatorPlugin and settles each caller's Promise once
 * the opened screen reports back. push and openScreen parse the screen data, store the Promise in
 * promiseMap under a key built for that call, and hand the same key to the plugin, which answers
 * through handleNavigatorSuccessData or handleNavigatorFailureData. A delegated result is either
 * settled at once by delegateResult or parked in delegateMap until handleOnHostResume finds a
 * UcReactActivity in front. pop, goBack and dismissView close the current screen, and pop with
 * data sends the map back as JSON text in the nested bundle that delegateResult reads.
 * providePlugin must run before any call that touches navigatorPlugin.
 */
package com.welbevia.reactnative.modules.impl

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.welbevia.plugins.BasePlugin
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.type.NavigatorPlugin
import com.welbevia.plugins.utils.ReviewPromptType
import com.welbevia.reactnative.modules.BaseModule
import com.welbevia.reactnative.processor.impl.DialogDataProcessor
import com.welbevia.reactnative.processor.impl.OpenWebViewDataProcessor
import com.welbevia.reactnative.processor.impl.ScreenDataProcessor
import com.welbevia.reactnative.utils.ActionResult
import com.welbevia.reactnative.utils.LazyHolder
import com.welbevia.reactnative.utils.LaunchMode
import com.welbevia.reactnative.utils.PromiseUtils
import com.welbevia.reactnative.utils.JsonConverter
import com.welbevia.reactnative.views.UcReactActivity

class NavigationModule(reactContext: ReactApplicationContext) : BaseModule(reactContext) {
    companion object : LazyHolder<NavigationModule, ReactApplicationContext>(::NavigationModule)

    /**
     * Result map parked by handleNavigatorSuccessData while a React screen is in front.
     * delegateResult resets it to null, so at most one parked result is held and a later one
     * overwrites an earlier one.
     */
    private var delegateMap: HashMap<Any, Any>? = null

    private fun clearPromise() {
    }

    init {
        // Registers for activity events so that handleResult below receives activity results and
        // can pass them on to the navigator plugin.
        addActivityEventsListener()
    }

    override fun providePlugin(plugin: BasePlugin?) {
        // The cast throws if the plugin is null or not a NavigatorPlugin. Until this runs, any
        // method that reads the lateinit navigatorPlugin throws instead.
        navigatorPlugin = plugin as NavigatorPlugin
    }

    private fun delegateResult(
        resultCode: Int, data: Intent?, identifier: String, successAction: ((Bundle) -> Unit)? = null,
        cancelAction: Unit? = null, dataUnavailableAction: Unit? = null
    ) {
        // Settles the Promise that navigate stored under identifier, choosing the ActionResult
        // from the activity's result code.
        val promise = promiseMap[identifier]
        if (promise != null) {
            with(resultCode) {
                when (this) {
                    Activity.RESULT_OK -> {
                        // With RESULT_OK and non-empty extras, the payload is the nested bundle
                        // written by pop(data) when present, otherwise all the extras. For
                        // example, pop with {a:1} yields a bundle whose POP_WITH_RESULT_BUNDLE
                        // entry is the JSON text of that map. Missing or empty extras lead to
                        // DataUnavailable.
                        data?.extras?.takeUnless { it.isEmpty }?.let {
                            val bundle = if (data.hasExtra(REACT_ACTIVITY_RESULT_BUNDLE)) {
                                data.getBundleExtra(REACT_ACTIVITY_RESULT_BUNDLE)!!
                            } else it

                            successAction?.let { ActionResult.Success(promise, bundle, it(bundle)).execute() }
                                ?: ActionResult.Success(promise, bundle).execute()
                        } ?: dataUnavailableAction?.let { ActionResult.DataUnavailable(promise, it).execute() }
                        ?: ActionResult.DataUnavailable(promise).execute()
                    }
                    Activity.RESULT_CANCELED -> {
                        cancelAction?.let { ActionResult.Cancel(promise, it).execute() }
                            ?: ActionResult.Cancel(promise).execute()
                    }
                    else -> {
                        logD("INVALID_RESULT_CODE")
                        ActionResult.RequestError(promise)
                    }
                }

            }
        }
        // Runs whether or not a Promise was found, so each key is looked up at most once here and
        // any parked delegateMap entry is dropped along with it.
        promiseMap.remove(identifier)
        delegateMap = null
    }

    override fun getTag(): String = "NavigationModule"

    override fun getName(): String = "NavigationModule"

    /**
     * Pending Promises keyed by the string built in navigate. delegateResult removes an entry,
     * while handlePromise only sets its value to null and leaves the key in place.
     */
    private val promiseMap = HashMap<Any, Promise?>()

    private fun navigate(identifier: String?, data: ReadableMap, promise: Promise?, pushFlag: Int) {

        // A screen opens only when a FragmentActivity is in front; otherwise the Promise is
        // neither stored nor settled.
        proceedSyncContext { activity ->
            if (activity is FragmentActivity) {
                try {
                    val screenDataProvider = ScreenDataProcessor()
                    val screenPluginData = screenDataProvider.parseScreenData(data)
                    // Reads initData.launchMode from the parsed JSON. "NEW_TASK" maps to
                    // LaunchMode.NEW_TASK.launchMode, "NORMAL" maps to LaunchMode.NORMAL's value,
                    // and any other value, a missing key or a missing initData all give 0.
                    val launchMode = screenPluginData.jsonData.optJSONObject("initData")?.optString("launchMode")?.let {
                        when (it) {
                            LaunchMode.NEW_TASK.name -> LaunchMode.NEW_TASK.launchMode
                            LaunchMode.NORMAL.name -> LaunchMode.NORMAL.launchMode
                            else -> 0
                        }
                    } ?: 0
                    loggerPlugin.logInfo(tag, "launch mode is $launchMode ")

                    screenPluginData.status = launchMode

                    // Unique key under which the promise waits for the screen's result
                    val identifierUC = "${identifier?.toUpperCase()}+${screenPluginData.jsonData.optString("route")}_${System.currentTimeMillis()}"

                    // For identifier "home" and route "profile", the key is HOME+profile_ followed
                    // by the current millisecond clock, and a null identifier puts the text null
                    // in front. The plugin must return this key as SCREEN_NAME for the Promise to
                    // be found again.
                    promiseMap[identifierUC] = promise
                    if (activity is UcReactActivity) {
                        // The activity keeps the key so that handleOnHostResume can compare it
                        // with a parked result's SCREEN_NAME.
                        activity.identifier = identifierUC
                    }

                    // The callback routes plugin replies back into this module, where they are
                    // matched to promiseMap by SCREEN_NAME.
                    navigatorPlugin.openScreen(identifierUC, activity, screenPluginData,
                        object : PluginCallback<HashMap<Any, Any>, Any> {
                            override fun success(data: HashMap<Any, Any>?) {
                                handleNavigatorSuccessData(data)
                            }

                            override fun error(data: Any?) {
                                handleNavigatorFailureData(data)
                            }
                        })
                } catch (e: Exception) {
                }
            }
        }

    }

    fun handleNavigatorSuccessData(data: HashMap<Any, Any>?) {
        loggerPlugin.logInfo(this, "handle navigator success data")
        // Throws if data is null or its ACTION_TYPE is not a String.
        when (data!!["ACTION_TYPE"] as String) {
            INTENT_RESULT -> {}
            INTENT_DELEGATE_RESULT -> {
                // A delegated result is settled at once when a non-React activity is in front or
                // the intent carries resultFromNonReact. Otherwise, including when there is no
                // current activity, it is parked until a React screen resumes.
                val intent = data["INTENT"] as Intent?
                if ((currentActivity != null && currentActivity !is UcReactActivity)
                    || (intent != null && intent.hasExtra("resultFromNonReact"))
                ) {
                    loggerPlugin.logInfo(this, "intent delegate from non react activity")
                    delegateResult(
                        data["RESULT_CODE"] as Int,
                        data["INTENT"] as Intent?,
                        data["SCREEN_NAME"] as String
                    )
                } else {
                    loggerPlugin.logInfo(this, "delegate map set")
                    delegateMap = data
                }
            }
            INTENT_SUCCESS -> {
                // Pairs the Promise found by SCREEN_NAME with the returned BUNDLE; the cast throws
                // if BUNDLE is not a Bundle.
                ActionResult.Success(
                    promiseMap[data["SCREEN_NAME"]],
                    data["BUNDLE"] as Bundle
                )
            }
            INTENT_ERROR -> {
                ActionResult.RequestError(promiseMap[data["SCREEN_NAME"]])
            }
            INTENT_CLEAR_PROMISE -> {
                clearPromise()
            }
            else -> {
                //Do nothing
            }
        }
    }

    fun handleNavigatorFailureData(data: Any?) {
        // Throws if data is not a HashMap. Only INTENT_RESULT failures are matched to a Promise by
        // SCREEN_NAME.
        data as HashMap<Any, Any>
        if (data["ACTION_TYPE"] as String == INTENT_RESULT) {
            ActionResult.RequestError(promiseMap[data["SCREEN_NAME"]])
        }
    }

    /**
     * Resolves only when the flag is true and bundle is non-null, so a success with a null bundle
     * leaves the Promise unsettled. A false flag rejects it with a request error.
     */
    fun handlePromise(id: String, isSuccessFlag: Boolean, bundle: Bundle?) {
        val promise = promiseMap[id]
        if (isSuccessFlag) {
            bundle?.let {
                PromiseUtils.resolveWithBundle(promise, bundle)
            }
        } else {
            PromiseUtils.rejectRequestError(promise)
        }
        promiseMap[id] = null
    }

    override fun handleOnHostResume() {
        super.handleOnHostResume()
        with(currentActivity) {
            // Acts only when a UcReactActivity is in front and a parked result has a SCREEN_NAME.
            if (this !is UcReactActivity) return
            val map = delegateMap
            if (map != null && map["SCREEN_NAME"] != null) {
                if (map["SCREEN_NAME"] == this.identifier) {
                    loggerPlugin.logInfo(this@NavigationModule, "delegate result from on host resume ")
                }
                // Delegates any parked result whether or not its SCREEN_NAME matches this
                // activity's identifier; the match only decides whether the log line above is
                // written.
                delegateResult(
                    resultCode = map["RESULT_CODE"] as Int,
                    data = map["INTENT"] as Intent?,
                    identifier = map["SCREEN_NAME"] as String
                )
            }
        }
    }

    @ReactMethod
    fun push(identifier: String?, data: ReadableMap, promise: Promise?) {
        // push and openScreen pass through navigate in the same way.
        navigate(identifier, data, promise, 0)
    }

    @ReactMethod
    fun openScreen(identifier: String?, data: ReadableMap, promise: Promise?) {
        navigate(identifier, data, promise, 0)
    }

    @ReactMethod
    fun pop(data: ReadableMap?) {
        // Without data, only a UcReactActivity is finished. With data, the current activity of any
        // type finishes with RESULT_OK and the map as JSON text inside the nested bundle.
        if (data == null) {
            proceedSyncContext(POP_ACTION)
        } else {
            sendIntent(Intent().apply {
                putExtra(REACT_ACTIVITY_RESULT_BUNDLE, Bundle().apply {
                    putString(POP_WITH_RESULT_BUNDLE, JsonConverter.toJsonObject(data).toString())
                })
            })
        }
    }

    @Deprecated(message = "This is deprecated", replaceWith = ReplaceWith("pop()"))
    @ReactMethod
    fun popWithResult(data: ReadableMap?) {
        pop(data)
    }

    @ReactMethod
    fun dismissView() {
        proceedSyncContext(DISMISS_VIEW_ACTION)
    }

    @ReactMethod
    fun goBack(data: ReadableMap) {
        proceedSyncContext(GO_BACK_ACTION)
    }


    /**
     * logD runs first, and the value returned is whatever proceedSyncContext returns.
     */
    fun sendIntent(intent: Intent): Any? = logD("Send Intent Activity").run {
        proceedSyncContext { activity ->
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }

    override fun handleResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        loggerPlugin.logInfo(
            this,
            "on activity result of navigation module called with request code = $requestCode" +
                    "result code = $resultCode intent ${data.toString()}"
        )
        // The base class sees the result before the navigator plugin does.
        super.handleResult(activity, requestCode, resultCode, data)
        navigatorPlugin.handleResult(activity, requestCode, resultCode, data)
    }

    private lateinit var navigatorPlugin: NavigatorPlugin

    @ReactMethod
    fun dismissNativeLoader() {
        // currentActivity is passed through as it is, even when it is null.
        navigatorPlugin.dismissNativeLoader(currentActivity)
    }

    @ReactMethod
    fun openAppRatingsDialog(data: ReadableMap) {
        proceedSyncContext { activity -> navigatorPlugin.openDialog(
            activity, DialogDataProcessor().parseDialogData(data).apply {
                style = ReviewPromptType.APP_STORE_RATING
            })
        }
    }

    @ReactMethod
    fun openWebView(data: ReadableMap) {
        val webViewProcessor = OpenWebViewDataProcessor()
        // The map is parsed on the calling thread, before proceedSyncContext hands over the
        // activity.
        proceedSyncContext { navigatorPlugin.openWebView(webViewProcessor.parseWebView(data), it) }
    }

    @ReactMethod
    fun navigateToSettings(settingsName: String) {
        val activity = currentActivity
        // Each branch starts a settings screen with request code 1. An unknown name opens the
        // general settings, and with no current activity nothing starts.
        when (settingsName) {
            SettingsTypes.APP_SETTINGS -> {
                // The URI is package: followed by this app's package name, so the details page
                // opens for this app.
                activity?.startActivityForResult(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:${activity.packageName}")
                    ), 1
                )
            }
            SettingsTypes.WIFI -> {
                activity?.startActivityForResult(
                    Intent(Settings.ACTION_WIFI_SETTINGS),
                    1
                )
            }
            SettingsTypes.LOCATION -> {
                activity?.startActivityForResult(
                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                    1
                )
            }
            else -> activity?.startActivityForResult(
                Intent(Settings.ACTION_SETTINGS), 1
            )
        }
    }

    /**
     * Names the JS side may pass to navigateToSettings; any other string falls through to the
     * general settings.
     */
    private object SettingsTypes {
        const val WIFI = "WIFI"
        const val APP_SETTINGS = "APP_SETTINGS"
        const val LOCATION = "LOCATION"
    }

}

/**
 * Key of the nested bundle that pop(data) writes and that delegateResult prefers over the raw
 * extras.
 */
private const val REACT_ACTIVITY_RESULT_BUNDLE = "react_activity_result_bundle"
private const val POP_WITH_RESULT_BUNDLE = "pop_with_result_bundle"

// ACTION_TYPE values of the maps Sailor hands back to the navigator plugin's callback.
private const val INTENT_RESULT = "INTENT_RESULT"
private const val INTENT_DELEGATE_RESULT = "INTENT_DELEGATE_RESULT"
private const val INTENT_SUCCESS = "INTENT_SUCCESS"
private const val INTENT_ERROR = "INTENT_ERROR"
private const val INTENT_CLEAR_PROMISE = "INTENT_CLEAR_PROMISE"

/**
 * All three actions finish only a UcReactActivity; any other activity in front stays open.
 */
private val GO_BACK_ACTION = { activity: Activity -> if (activity is UcReactActivity) activity.finish() }
private val DISMISS_VIEW_ACTION = { activity: Activity -> if (activity is UcReactActivity) activity.finish() }
private val POP_ACTION = { activity: Activity -> if (activity is UcReactActivity) activity.finish() }
