/*
 * Routes the app into its call screens and manages the foreground services used during calls. The
 * navigation helpers save the route and extras in the shared fields rnRoute and bundle.
 * navigateOnVoip later rebuilds the call-screen intent from those fields, so a route should be set
 * first. Call intents carry a launch-options bundle made from the route, the user plugin's token,
 * id and name, and any extras. The service launchers check running services and the shared flags
 * before starting the heads-up or ongoing-call service, the destroy methods clear those flags and
 * stop the services, and local broadcasts tell open call screens to close or finish.
 */
package com.braderia.orion.plugins.impl.CallReceiverPluginImpl

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.PluginType2
import com.welbevia.plugins.data.impl.CallReceiverPluginData
import com.welbevia.plugins.data.impl.NetworkPluginData
import com.welbevia.plugins.type.UserInfoPlugin
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.modules.impl.EventsModule
import com.welbevia.reactnative.views.ReactNativeLauncher
import com.braderia.orion.plugins.impl.AppLoggerPlugin
import com.braderia.orion.utils.JsonBundleConverter
import org.json.JSONObject
import java.util.HashMap

object CallReceiverUtil {

    /**
     * Holds the route saved by navigateOnRNRoute or getVoipPermissionActivityIntent.
     * navigateOnVoip reads it and falls back to VideoCallTypes.videoCallType when it is null.
     */
    var rnRoute: String? = null
    /**
     * Holds the extras saved with rnRoute and forwarded by navigateOnVoip. Each new route replaces
     * it, possibly with null.
     */
    var bundle: Bundle? = null
    /**
     * launchOngoingTaskService sets this to true when it starts OngoingCallService, and
     * destroyOngoingTaskService sets it to false. While it is true, launchCallNotificationService
     * returns without starting the heads-up service.
     */
    var isOngoingCallServiceRunning = false
    /**
     * Set to true when HeadsupCallNotificationService is started here, and cleared by
     * destroyCallNotificationService.
     */
    var isHeadsUpNotifCallSerRunning = false
    var supportPip = false

    /**
     * This method is for calling sdk to send reactNative Events
     * @param eventName
     * @return void
     */
    fun sendReactNativeEvent(eventName: String) {
        // The plugin lookup and cast run before the React context check, so they happen even when
        // no event ends up being sent.
        val userInfoPlugin = UcReactApplication.value.pluginRegistry.getPlugin(PluginType2.USER_INFO) as UserInfoPlugin
        val reactContext: ReactContext? = UcReactApplication.value.ucReactNativeHost.reactInstanceManager.currentReactContext
        // Events go out only when React Native is loaded with a live catalyst instance; otherwise
        // the call does nothing.
        if (reactContext != null && reactContext.hasActiveCatalystInstance()) {
            val eventModule = EventsModule.getInstance()
            val map = Arguments.createMap()
            // A null access token is sent as an empty string; the other two values are passed
            // exactly as the plugin returns them.
            map.putString("userId", userInfoPlugin.getAccessToken() ?: "")
            map.putString("cityKey", userInfoPlugin.getUserId())
            map.putString("countryKey", userInfoPlugin.getUserName())
            eventModule.sendEvent(eventName, map)
        }
    }


    /**
     * navigate to VoipActivity
     * @param context
     * @return void
     */
    fun navigateOnVoip(context: Context) {
        // Uses the route and extras saved by the last navigateOnRNRoute. If none was saved, it
        // opens the default video call route with no extras.
        context.startActivity(getCallReactActivityIntent(context, rnRoute ?: VideoCallTypes.videoCallType, bundle))
    }

    /**
     * navigate to VoipPermissionActivity
     * @param context
     * @return void
     */
    fun navigateOnRNRoute(context: Context, rnRoute: String, bundle: Bundle? = null) {
        // The route and extras are saved so that a later navigateOnVoip can reuse them.
        CallReceiverUtil.rnRoute = rnRoute
        CallReceiverUtil.bundle = bundle
        context.startActivity(getVoipPermissionActivityIntent(context, rnRoute, bundle))
    }


    /**
     * The route and extras are not put on the returned intent. They are kept only in rnRoute and
     * bundle, and navigateOnVoip reads them from there.
     */
    fun getVoipPermissionActivityIntent(context: Context, rnRoute: String, bundle: Bundle? = null): Intent {
        CallReceiverUtil.rnRoute = rnRoute;
        CallReceiverUtil.bundle = bundle;
        val userInfoPlugin = UcReactApplication.value.userInfoPlugin
        val intent = Intent(context, VoipPermissionActivity::class.java)
        // NEW_TASK allows the intent to be started from a context that is not an Activity, such as
        // a service or receiver.
        intent.flags =
            Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT or Intent.FLAG_ACTIVITY_NEW_TASK
        return intent
    }


    /**
     * The "bundle" extra comes from ReactNativeLauncher.createLaunchOptionsWithUser. A null token,
     * user id or user name is passed as an empty string.
     */
    fun getCallReactActivityIntent(context: Context, rnRoute: String = VideoCallTypes.videoCallType, bundle: Bundle? = null): Intent {
        val userInfoPlugin = UcReactApplication.value.userInfoPlugin
        val intent = Intent(context, VoipCallActivity::class.java)
        intent.putExtra(
            "bundle",
            ReactNativeLauncher.createLaunchOptionsWithUser(
                rnRoute,
                userInfoPlugin.getAccessToken() ?: "",
                userInfoPlugin.getUserId() ?: "",
                userInfoPlugin.getUserName()
                    ?: "",
                bundle
            )
        )
        // CLEAR_TASK together with NEW_TASK empties the target task before launching, so the call
        // screen becomes the root of its task.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        return intent
    }

    /**
     * Builds the same launch options as getCallReactActivityIntent but targets
     * IncomingCallActivity. It omits CLEAR_TASK, so activities already in the task stay.
     */
    fun getIncomingCallActivityIntent(context: Context, rnRoute: String, bundle: Bundle? = null): Intent {
        val userInfoPlugin = UcReactApplication.value.userInfoPlugin
        val intent = Intent(context, IncomingCallActivity::class.java)
        intent.putExtra(
            "bundle",
            ReactNativeLauncher.createLaunchOptionsWithUser(
                rnRoute,
                userInfoPlugin.getAccessToken() ?: "",
                userInfoPlugin.getUserId() ?: "",
                userInfoPlugin.getUserName() ?: "",
                bundle
            )
        )
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        return intent
    }


    /**
     * Returns null when data or its params is null. Otherwise params is converted and nested under
     * CallExtraKeys.videoCallParamsKey. For example, params {"a":1} gives an outer bundle holding
     * one inner bundle, which JsonBundleConverter builds from {"a":1}.
     */
    fun getCallInitBundle(data: CallReceiverPluginData?): Bundle? {
        val params = data?.params
        params?.let {
            val bundle = Bundle()
            bundle.putBundle(CallExtraKeys.videoCallParamsKey, JsonBundleConverter.toBundle(params))
            return bundle
        }
        return null
    }


    /**
     * Walks the services reported by ActivityManager, matches them on fully qualified class name,
     * and stops at the first match. On Android 8 and later this list holds only the caller's own
     * services, which covers the services started by this object.
     */
    private fun isGivenServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
        var serviceRunning = false
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val l = am.getRunningServices(Integer.MAX_VALUE)
        val i: Iterator<ActivityManager.RunningServiceInfo> = l.iterator()
        while (i.hasNext()) {
            val runningServiceInfo = i.next()
            if (runningServiceInfo.service.className == serviceClass.name) {
                serviceRunning = true
                break
            }
        }
        return serviceRunning
    }

    fun launchCallNotificationService(context: Context, data: CallReceiverPluginData) {
        val timestamp: Long? = data.params?.optLong("timestamp", Long.MIN_VALUE)
        val currTime: Long? = System.currentTimeMillis()
        val callRingerTimeOut: Int? = data.params?.optInt(CallExtraKeys.ringerTimeoutKey)
        val expiryTime: Long? = System.currentTimeMillis()

        // The ongoing-call check runs first, so an active call blocks any new heads-up
        // notification.
        if (isOngoingCallServiceRunning) {
            AppLoggerPlugin
                .logInfo("VCM_CallReceiverUtil", "launchCallNotificationService: isOngoingCallServiceRunning")
            return
        }
        // Only one heads-up service runs at a time. If it is already running, the new data is
        // logged and not delivered.
        if (!isGivenServiceRunning(context, HeadsupCallNotificationService::class.java)) {
            isHeadsUpNotifCallSerRunning = true
            val serviceIntent = Intent(context, HeadsupCallNotificationService::class.java)
            serviceIntent.putExtra(CallExtraKeys.pluginDataKey, data)
            // On Android 8 and later, a service started this way must call startForeground within
            // a few seconds, or the system stops the app.
            ContextCompat.startForegroundService(context, serviceIntent)
        } else {
            AppLoggerPlugin.logInfo(
                "VCM_CallReceiverUtil",
                "launchCallNotificationService: Expired Notification Received HeadsupCallNotificationService is Running"
            )
        }
    }

    fun closeIncomingCallScreen(context: Context) {
        // Sending Broadcast to close the incoming call screen
        val broadcastIntent = Intent("CLOSE_INCOMING_CALL_SCREEN")
        // A local broadcast reaches only receivers in this process that registered for the
        // "CLOSE_INCOMING_CALL_SCREEN" action.
        broadcastIntent.putExtra(CallExtraKeys.actionKey, CallExtraKeys.missedCallKey)
        val localBroadcastManager = LocalBroadcastManager.getInstance(context)
        localBroadcastManager.sendBroadcast(broadcastIntent)
    }

    fun broadcastToFinishCall(context: Context?) {
        context?.let {
            // Sending Broadcast to finish Call
            val broadcastIntent = Intent(CallActivityEvents.listenerName)
            // Receivers registered for CallActivityEvents.listenerName get action "finish".
            // Nothing is sent when the context is null.
            broadcastIntent.putExtra("action", "finish")
            val localBroadcastManager = LocalBroadcastManager.getInstance(context)
            localBroadcastManager.sendBroadcast(broadcastIntent)
        }

    }

    fun destroyOngoingTaskService(context: Context?) {
        // The flag is cleared even when the context is null, so the next
        // launchCallNotificationService is no longer blocked.
        isOngoingCallServiceRunning = false
        context?.let {
            context.applicationContext?.stopService(Intent(context, OngoingCallService::class.java))
        }
    }

    fun destroyCallNotificationService(context: Context?) {
        // The flag is cleared before stopping, even when the context is null.
        isHeadsUpNotifCallSerRunning = false
        context?.let {
            context.stopService(Intent(context, HeadsupCallNotificationService::class.java))
        }
    }

    fun launchOngoingTaskService(context: Activity, callerName: String, jsonObject: JSONObject?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.canDrawOverlays(context)
        }
        // The service starts only if it is not already running. The call metadata travels as a
        // JSON string (null when jsonObject is null), alongside the caller name.
        if (!isGivenServiceRunning(context, OngoingCallService::class.java)) {
            isOngoingCallServiceRunning = true
            val intent = Intent(context, OngoingCallService::class.java)
            intent.putExtra(CallExtraKeys.callMetaDataKey, jsonObject?.toString())
            intent.putExtra(CallExtraKeys.callerNameKey, callerName)
            ContextCompat.startForegroundService(context, intent)
        }
    }

    fun changeOngoingCallOverlayVisible(context: Context, shouldEnable: Boolean) {
    }

    /**
     * Sends requestBody through the app's network plugin sendGet, with headers marking the request
     * type as POST and tagging it with CallReceiverPluginImpl.tag. The result goes to
     * iPluginCapabilityListener.
     */
    fun doNetworkCall(
        url: String,
        requestBody: JSONObject,
        iPluginCapabilityListener: PluginCallback<JSONObject, JSONObject>
    ) {
        val headers: HashMap<String, String> = HashMap<String, String>()
        headers["REQUEST_TYPE"] = "POST"
        headers["REQUEST_TAG"] = CallReceiverPluginImpl.tag
        val networkPluginData = NetworkPluginData("")
        networkPluginData.body = requestBody
        UcReactApplication.value.networkPlugin.sendGet(url, networkPluginData, headers, iPluginCapabilityListener)
    }
}
