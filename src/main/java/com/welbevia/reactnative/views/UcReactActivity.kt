/*
 * Hosts a React Native screen in an Android activity. onCreate reads the route from the intent's
 * "bundle" extra, derives a per-instance route id, starts a ReactRootView with that bundle, and
 * lays a full-size frame container over it. The lifecycle callbacks send page load, visible,
 * not-visible and unload events keyed by the route id to a lifecycle emitter, and mirror attach,
 * resume, pause and detach to the application's lifecycle observer. onStart and onStop pair the
 * broadcast receiver and the SMS listener, while onResume forwards incoming notifications to
 * JavaScript. Back presses pop fragments first, and activity and permission results are routed to
 * fragments or the camera view.
 */
package com.welbevia.reactnative.views

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.Arguments
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.data.notification.NotificationPluginData
import com.welbevia.plugins.type.PaymentPlugin
import com.welbevia.plugins.type.SmsPlugin
import com.welbevia.reactnative.ResourceIds
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.core.nativeComponents.btbpCamera.BTBPCameraView
import com.welbevia.reactnative.core.traces.TracesButtonInstaller
import com.welbevia.reactnative.emitter.EmitterState
import com.welbevia.reactnative.emitter.LifecycleEventEmitter
import com.welbevia.reactnative.helper.BundleVersionProvider
import com.welbevia.reactnative.modules.impl.EventsModule
import com.welbevia.reactnative.utils.StatusBarUtils
import java.lang.ref.WeakReference

open class UcReactActivity() : CustomReactActivity() {

    companion object {
        const val CHAT_NOTIFICATION_RECEIVED = "CHAT_NOTIFICATION_RECEIVED"
        const val REACT_NATIVE = "react_native"
        const val TAG = "UcReactActivity"
        const val EVENT_BPR_NOTIFICATION_RECEIVED = "BPR_NOTIFICATION_RECEIVED"
    }

    /**
     * Read lazily so the intent is available, and false when the extra is absent; it is only
     * consulted by onBackPressed when another activity sits below this one in the task.
     */
    private val fromCreateRequest: Boolean by lazy {
        intent.getBooleanExtra("fromCreateRequest", false)
    }

    /**
     * Set by onBackPressed just before it finishes the activity; invokeDefaultOnBackPressed reads
     * it to choose between running onBackPressed and the default behaviour.
     */
    private var isBackPressed = false
    /**
     * True only after the onStart SMS listener call succeeds, so onStop calls the listener's
     * onStop only for a started receiver.
     */
    private var isSmsReceiverStarted = false
    /**
     * A new receiver is created on every onStart and unregistered in onStop; it stays null until
     * the first onStart.
     */
    private var broadcastReceiver: BroadcastReceiver? = null

    var identifier: String? = null
    var mReactRootView: ReactRootView? = null
    /**
     * Stays null when the intent has no "bundle" extra, and then no page events are emitted.
     */
    private var routeId: String? = null
    private var lifecycleEventEmitter: LifecycleEventEmitter? = null
    /**
     * Both plugins are resolved from the application on first use through the factory objects
     * below.
     */
    private val smsPlugin: SmsPlugin by lazy(SmsPluginFactory)
    private val paymentPlugin: PaymentPlugin by lazy(PaymentPluginFactory)

    /**
     * Runs after setContentView, so the container is added to the content view after the React
     * root view and covers the whole screen; it gets a fixed id so it can be found with
     * findViewById.
     */
    private fun addFrameLayout() {
        val viewGroup = window.decorView.findViewById<ViewGroup>(android.R.id.content)
        val rnFlContainer = FrameLayout(this)
        rnFlContainer.id = ResourceIds.rn_fl_container
        rnFlContainer.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )
        viewGroup.addView(rnFlContainer)
    }

    /**
     * The same name is passed to startReactApplication in onCreate.
     */
    override fun getMainComponentName(): String? {
        return BundleVersionProvider.invoke().provide()
    }

    /**
     * The first back press goes through onBackPressed for fragment popping and navigation; only
     * once isBackPressed is set does the default behaviour run.
     */
    override fun invokeDefaultOnBackPressed() {
        if (!isBackPressed) {
            onBackPressed()
        } else {
            super.invokeDefaultOnBackPressed()
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        UcReactApplication.value.loggerPlugin.logInfo(this, hashCode().toString() + " onActivityResult")

        UcReactApplication.value.loggerPlugin.logInfo(this, "on activity result of uc reactactivity called " +
                "with request code = $requestCode" +
                "result code = $resultCode" +
                " intent ${this.intent?.toString()}" )

        // The observer receives a weak reference, so it does not keep this activity alive.
        UcReactApplication.value.baseReactLifeCycleObserver.onActivityResult(WeakReference(this), requestCode, resultCode, intent)

        // The upper 16 bits of the request code carry the fragment position plus one
        val frOrder = requestCode shr 16
        // For example, request code 0x20005 gives frOrder 2 and index 1, and the low part 5 goes
        // to fragments[1] if the back stack holds more than one entry, otherwise to fragments[0]
        // if it holds any; codes below 0x10000 give frOrder 0 and reach no fragment.
        if (frOrder > 0) {
            var index = frOrder - 1
            if (supportFragmentManager.backStackEntryCount > index) {
                supportFragmentManager.fragments[index]
                        .onActivityResult(requestCode and 0xffff, resultCode, intent)
            } else {
                if (supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.fragments[0]
                            .onActivityResult(requestCode and 0xffff, resultCode, intent)
                }
            }
        }
    }

    override fun onBackPressed() {
        UcReactApplication.value.loggerPlugin.logMessage(this, "${this.hashCode()} onBackPressed $routeId")
        // A non-empty fragment back stack is popped and the activity stays open without setting
        // isBackPressed.
        if (supportFragmentManager.backStackEntryCount != 0) {
            supportFragmentManager.popBackStack()
        } else {
            // The project screen is opened before finishing when this is the task root, or when
            // the screen was launched with fromCreateRequest.
            if (!isTaskRoot) {
                isBackPressed = true
                if (!fromCreateRequest) {
                    super.onBackPressed()
                } else {
                    UcReactApplication.value.navigatorPlugin.openProject(this)
                    super.onBackPressed()
                }
            } else {
                isBackPressed = true
                UcReactApplication.value.navigatorPlugin.openProject(this)
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Without a "bundle" extra the route and route id stay null and the root view starts with
        // null props.
        val bundle = intent.getBundleExtra("bundle")
        currentRoute = bundle?.getString("route")
        val pageRoute : String? = (currentRoute)
        if (pageRoute != null) {
            // This check runs before initReactHost below, so it reports a screen that is created
            // while the host does not exist yet; it only logs and does not stop creation.
            logExceptionWhenReactHostIsNotInitialised(pageRoute)
        }
        UcReactApplication.value.analyticsPlugin.setContext("REACT")
        super.onCreate(savedInstanceState)
        // Only the launch intent is checked for a clicked notification.
        onNotificationClicked(intent)
        UcReactApplication.value.tracerPlugin.startPageTrace("INIT")
        // The host must be initialised here, before reactNativeHost is used to start the root
        // view.
        UcReactApplication.value.initReactHost()
        // Route id is unique per screen instance
        if (bundle != null) {
            // For example, route "home" at 12345 milliseconds gives "home_12345".
            routeId = "${bundle.getString("route")}_${System.currentTimeMillis()}"
        }
        // The route id is put into the bundle handed to the React application as its initial
        // props.
        bundle?.putString("routeId", routeId)
        lifecycleEventEmitter = EmitterState.createEmitter()
        mReactRootView = ReactRootView(this)

        // If starting fails the error and route id are logged, and the root view is still set as
        // the content view.
        try {
            mReactRootView!!.startReactApplication(
                    UcReactApplication.value.reactNativeHost.reactInstanceManager,
                    getMainComponentName(),
                    bundle)
        } catch (e: Exception) {
            UcReactApplication.value.loggerPlugin.logException(e)

            routeId?.also { UcReactApplication.value.loggerPlugin
                    .logMessage(this@UcReactActivity, it) }
            //Do not crash the application, only log it.
        }
        setContentView(mReactRootView)
        addFrameLayout()
        UcReactApplication.value.tracerPlugin.startPageTrace("INIT")
        currentRoute?.let {
            UcReactApplication.value.loggerPlugin.logInfo( "orion_page_loaded", it)
            if (it == "incomingVideoCall") {
                // Wake the screen and show above the lock screen
                window?.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)

                // These activity methods exist only from API 27; the window flags above cover
                // older versions.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                    setTurnScreenOn(true)
                    setShowWhenLocked(true)
                }

            }
        }

        TracesButtonInstaller.addTracesButton(this)
        // SMS setup failures are logged and do not stop the screen from loading.
        try {
            smsPlugin.startListening()
            smsPlugin.getListener().onStart(this)
        } catch (exception: Exception) {
            UcReactApplication.value.loggerPlugin.logException(exception)
        }
        UcReactApplication.value.baseReactLifeCycleObserver.onAttach(this)

        // The load event is emitted once per onCreate and only when a route id exists.
        routeId?.apply {
            lifecycleEventEmitter?.emitPageLoad(this)
        }
        paymentPlugin.fireAppStartConfigCalls(this, null, null)
    }

    private fun logExceptionWhenReactHostIsNotInitialised(route: String) {
        if (UcReactApplication.value.ucReactNativeHostOrNull == null) {
            logExceptionReactHostIsNotInitialised(route)
        }
    }

    private fun logExceptionReactHostIsNotInitialised(route: String) {
        val exception = Exception("react_host_is_null_$route")
        UcReactApplication.value.loggerPlugin.logException(exception)
    }

    /**
     * Handled only when the intent carries "transaction_id"; a missing notification type is passed
     * as an empty string.
     */
    private fun onNotificationClicked(intent: Intent?) {
        val requestId = intent?.getStringExtra("transaction_id")
        val type = intent?.getStringExtra("notification_type") ?: ""
        requestId?.let {
            UcReactApplication.value.notificationPlugin.handleNotification(NotificationPluginData(requestId = it, notificationType = type))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The unload event is emitted after super.onDestroy, and onDetach pairs with the onAttach
        // in onCreate.
        routeId?.apply {
            lifecycleEventEmitter?.emitPageUnload(this)
        }
        UcReactApplication.value.baseReactLifeCycleObserver.onDetach(this)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 1 on the "facialAnalysis" route is treated as the camera request.
        if(currentRoute == "facialAnalysis" && requestCode ==1) {
            handleBtbpCamPerm(permissions, grantResults)
        }
    }

    /**
     * Reports a denied camera permission to the BTBP camera callback.
     */
    private fun handleBtbpCamPerm(permissions: Array<String>, grantResults: IntArray) {
        // The camera is seeded as granted, so when it was not among the requested permissions
        // nothing is reported.
        val map: MutableMap<String, Int> = HashMap()
        map[Manifest.permission.CAMERA] = PackageManager.PERMISSION_GRANTED

        // An empty result array skips all handling and reports nothing.
        if (grantResults.isNotEmpty()) {
            val len: Int = permissions.size
            for (index in 0 until len) {
                map.put(permissions[index], grantResults[index])
            }
            if (map[Manifest.permission.CAMERA] != PackageManager.PERMISSION_GRANTED) {
                // When a rationale should be shown the activity is finished and code 2007 is
                // reported; otherwise it stays open and 2003 is reported.
                val showRationale = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
                if (showRationale) {
                    finish()
                }
                val errCode  = if (showRationale) "error code : 2007" else "error code : 2003"
                BTBPCameraView.bridge?.callback?.onFailure(errCode)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A new callback is passed on every resume and reads the React context at the time each
        // notification arrives.
        UcReactApplication.value.notificationPlugin.observeNotifications(this, object : PluginCallback<NotificationPluginData, Any> {
            override fun success(data: NotificationPluginData) {
                val context = reactInstanceManager.currentReactContext
                // The event is dropped when there is no React context with an active catalyst
                // instance; its (native) map is made only for one that has.
                context?.takeIf { it.hasActiveCatalystInstance() }?.also {
                    // The event carries the request id, notification id, type and the web refresh
                    // flag under snake_case keys.
                    val eventData = Arguments.createMap()
                    eventData.putString("request_id", data.requestId)
                    eventData.putInt("notification_id", data.notificationId)
                    eventData.putString("notification_type", data.notificationType)
                    eventData.putBoolean("is_web_refresh_required", data.isWebRefreshRequired)
                    EventsModule.getInstance().sendEvent(EVENT_BPR_NOTIFICATION_RECEIVED, eventData)
                }
            }

            // Errors from the notification plugin are ignored.
            override fun error(error: Any) {}
        })
        routeId?.apply {
            lifecycleEventEmitter?.emitPageVisible(this)
        }

        UcReactApplication.value.analyticsPlugin.setContext("REACT")
    }

    override fun onStart() {
        super.onStart()
        // The status bar is made transparent again on every start, using the root view created in
        // onCreate.
        StatusBarUtils.makeStatusBarTransparent(mReactRootView, window,
            UcReactApplication.value.loggerPlugin, TAG)
        // Registered here and unregistered in onStop, so broadcasts reach this screen only while
        // it is started.
        registerBroadcast()

        try {
            // If the listener throws, the flag stays false and onStop skips stopping it.
            smsPlugin.getListener().onReceive(this)
            isSmsReceiverStarted = true
        } catch (exception: Exception) {
            isSmsReceiverStarted = false
            UcReactApplication.value.loggerPlugin.logException(exception)
        }
        UcReactApplication.value.baseReactLifeCycleObserver.onResume(this)
    }

    override fun onStop() {
        super.onStop()
        // Unregistering leaves the old reference in place; the next onStart replaces it with a new
        // receiver.
        broadcastReceiver?.let { unregisterReceiver(it) }
        if (isSmsReceiverStarted) {
            // A failure leaves the flag true and is otherwise ignored.
            try {
                smsPlugin.getListener().onStop(this)
                isSmsReceiverStarted = false
            } catch (exception: Exception) {
                //Do nothing
            }
        }
        routeId?.apply {
            lifecycleEventEmitter?.emitPageNotVisible(this)
        }
        UcReactApplication.value.baseReactLifeCycleObserver.onPause(this)
    }

    /**
     * Used as lazy initializers; each returns the plugin held by the application at first access.
     */
    private object SmsPluginFactory : Function0<SmsPlugin> {
        override fun invoke(): SmsPlugin {
            return UcReactApplication.value.smsPlugin
        }
    }

    private object PaymentPluginFactory : Function0<PaymentPlugin> {
        override fun invoke(): PaymentPlugin {
            return UcReactApplication.value.paymentPlugin
        }
    }

    private fun registerBroadcast() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                // Both extras are required; a broadcast lacking either is dropped.
                val appName = intent.extras?.getString("appName")
                val sourceScreen = intent.extras?.getString("source_screen")
                if (appName != null && sourceScreen != null) {
                    sendIntentAppClickEvent(appName, sourceScreen)
                }
            }
        }

        // The filter action is the runtime class name, so subclasses listen on their own name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The action is this screen's simple class name, the one the share chooser's
            // ApplicationSelectorReceiver broadcasts to. On API 33+, RECEIVER_NOT_EXPORTED limits
            // delivery to broadcasts from this app.
            registerReceiver(broadcastReceiver, IntentFilter(javaClass.simpleName),
                Context.RECEIVER_NOT_EXPORTED)
        } else {
            // Below API 33 the receiver is registered without an export flag.
            registerReceiver(broadcastReceiver, IntentFilter(javaClass.simpleName))
        }
    }

    private fun sendIntentAppClickEvent(appName: String, sourceScreen: String) {
        // The analytics event is sent with an empty property map, the source screen and the chosen
        // app name.
        UcReactApplication.value.analyticsPlugin
            .sendEvent("intent_sheet_clicked", HashMap(), sourceScreen, appName)
    }

    fun clearNotifications(requestId: String) {
        // Every notification is cleared, but only when the pending notification's request id
        // matches; otherwise nothing changes.
        UcReactApplication.value.notificationPlugin.getPendingNotification().let {
            if (it.requestId == requestId) {
                UcReactApplication.value.notificationPlugin.clearNotifications()
            }
        }
    }
}
