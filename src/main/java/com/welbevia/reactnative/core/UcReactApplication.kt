/*
 * Holds the app-wide React Native state: a plugin registry whose typed getters expose the native
 * services, the React host, the video manager, the OTA callback and a queue of analytics events.
 * initialize must run first, because it stores the registry, variant, bundle version and callbacks
 * that most other methods read, and lateinit or notNull fields throw if they are read earlier.
 * initReactHost or startReactNative then builds a PluginReactNativeHost and starts context
 * creation in the background. When a context arrives, onReactContextReady queues a load-time
 * event, logs, and calls the init listener. Queued events reach the analytics plugin only after
 * setReactReady(true).
 */
package com.welbevia.reactnative.core

import android.app.Activity
import android.app.Application
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeHost
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.defaults.DefaultReactHost
import com.facebook.react.views.text.ReactFontManager
import com.facebook.soloader.SoLoader
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.welbevia.plugins.PluginRegistry
import com.welbevia.plugins.PluginType2
import com.welbevia.plugins.data.impl.EventPluginData
import com.welbevia.plugins.type.AnalyticsPlugin
import com.welbevia.plugins.type.AwsUploadPlugin
import com.welbevia.plugins.type.BTBPCameraPlugin
import com.welbevia.plugins.type.DeeplinkPlugin
import com.welbevia.plugins.type.DeviceInfoPlugin
import com.welbevia.plugins.type.FilePickerPlugin
import com.welbevia.plugins.type.FileUploadPlugin
import com.welbevia.plugins.type.LoggerPlugin
import com.welbevia.plugins.type.NavigatorPlugin
import com.welbevia.plugins.type.NetworkPlugin
import com.welbevia.plugins.type.NotificationPlugin
import com.welbevia.plugins.type.PaymentPlugin
import com.welbevia.plugins.type.PreferencePlugin
import com.welbevia.plugins.type.ResourcePlugin
import com.welbevia.plugins.type.SmsPlugin
import com.welbevia.plugins.type.TracerPlugin
import com.welbevia.plugins.type.UserInfoPlugin
import com.welbevia.plugins.type.trackerImpl.ImageTrackerPlugin
import com.welbevia.reactnative.core.downloader.DownloaderProvider
import com.welbevia.reactnative.core.nativeComponents.videoplayer.utils.BandwidthMeterFactory
import com.welbevia.reactnative.core.nativeComponents.videoplayer.utils.DataSourceFactoryProvider
import com.welbevia.reactnative.core.nativeComponents.videoplayer.videomanager.VideoManager
import com.welbevia.reactnative.core.resourceviewer.ResourceHandler
import com.welbevia.reactnative.helper.JSHelperCompanion
import com.welbevia.reactnative.modal.AppVariant
import com.welbevia.reactnative.monitoring.WifiScanner
import com.welbevia.reactnative.utils.BaseReactLifeCycleObserver
import com.welbevia.reactnative.utils.LazyHolder
import com.welbevia.reactnative.utils.ReactAppVariantConfigProvider
import com.welbevia.reactnative.utils.ResultCallback
import com.welbevia.reactnative.utils.RouteIdGenerator
import com.welbevia.reactnative.utils.VoidCallback
import com.welbevia.reactnative.views.UcReactActivity
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.JvmField
import kotlin.properties.Delegates
import org.json.JSONObject

/**
 * Implements ReactApplication so React Native gets its host from this object; the constructor is
 * private, so instances come only through the companion.
 */
class UcReactApplication private constructor(val application: Application) : ReactApplication {

    /**
     * The companion's LazyHolder is given the constructor reference and takes an Application as
     * its argument.
     */
    companion object : LazyHolder<UcReactApplication, Application>(::UcReactApplication)

    /**
     * Keyed by event trigger name, so queuing a second event with the same trigger before a flush
     * replaces the first one's data.
     */
    private val pendingEvents: ConcurrentHashMap<String, EventPluginData> = ConcurrentHashMap()
    /**
     * Gate for sendPendingEvents: while false, events only accumulate in pendingEvents.
     */
    private var reactReady = false

    lateinit var ucReactNativeHost: PluginReactNativeHost
        private set
    lateinit var pluginRegistry : PluginRegistry
        private set
    lateinit var appVariant : AppVariant
        private set
    lateinit var otaUpdateCallback : ResultCallback
        private set
    /**
     * Optional; onReactContextReady invokes it every time a React context becomes ready, not just
     * the first time.
     */
    private var initListener : VoidCallback? = null
    lateinit var baseReactLifeCycleObserver : BaseReactLifeCycleObserver<UcReactActivity>
        private set
    var videoManager: VideoManager? = null
        private set

    private var defaultBundleActive = false

    /**
     * Receives onReset whenever a new host is built and onContextCreated when a context is ready;
     * clearInitStatusObserver detaches it.
     */
    private var initStatusObserver : ReactContextListener? = null

    val routeIdGenerator = RouteIdGenerator()
    val reactAppVariantConfigProvider = ReactAppVariantConfigProvider()

    @JvmField
    var bundleLoadEnabled = true
    @JvmField
    var reloadEnabled = true

    /**
     * Delegates.notNull makes any read before initialize throw IllegalStateException, for example
     * from saveBundleVersion.
     */
    internal var reactNativeBundleVersion by Delegates.notNull<Int>()

    /**
     * Checks isInitialized, so callers can probe for a host without hitting the
     * UninitializedPropertyAccessException that reading ucReactNativeHost directly would raise.
     */
    val ucReactNativeHostOrNull: PluginReactNativeHost?
        get() = if (::ucReactNativeHost.isInitialized) ucReactNativeHost else null

    fun setUcReactNativeHost(ucReactNativeHost: PluginReactNativeHost) {
        this.ucReactNativeHost = ucReactNativeHost
    }

    override val reactNativeHost: ReactNativeHost
        get() = ucReactNativeHost

    /**
     * Computed on every access from reactNativeHost, so it needs ucReactNativeHost to be set
     * first.
     */
    override val reactHost: ReactHost
        get() = DefaultReactHost.getDefaultReactHost(application, reactNativeHost)

    fun isDefaultBundleActive(): Boolean {
        return defaultBundleActive
    }

    /**
     * Each call builds a new VideoManager and replaces the field, which stays null until the first
     * call.
     */
    fun initVideoManager(reactApplicationContext: ReactApplicationContext) {
        val bandwidthMeterFactory = BandwidthMeterFactory(reactApplicationContext)
        val applicationContext = reactApplicationContext.applicationContext
        // The same bandwidth meter feeds both the manager and the data sources; the cast throws if
        // the factory returns a meter that is not a DefaultBandwidthMeter.
        val dataSourceFactoryProvider =
            DataSourceFactoryProvider(reactApplicationContext, bandwidthMeterFactory.getBandwidthMeter() as DefaultBandwidthMeter)
        val videoManager = VideoManager(applicationContext, bandwidthMeterFactory, dataSourceFactoryProvider)
        // Registering on the context lets the manager receive host resume, pause and destroy
        // events.
        reactApplicationContext.addLifecycleEventListener(videoManager)
        this.videoManager = videoManager
    }

    private fun initComponents()  {
        // The returned instances are discarded, so these calls run only to create each component
        // ahead of use, with the Application or this object as its argument.
        DownloaderProvider.getInstance(application)
        ResourceHandler.factory.getInstance(application)
        JSHelperCompanion.getInstance(this)
        WifiScanner.getInstance(this)
    }

    /**
     * Builds the host only when none exists yet; screens call this as they open.
     */
    fun initReactHost() {
        // Uses the null-safe read, so it does not throw before any host exists.
        if (ucReactNativeHostOrNull == null) {
            initReactHost(this.pluginRegistry)
        }
    }

    fun startReactNative() {
        // Unlike the public initReactHost, this always builds a fresh host and replaces any
        // existing one.
        this.initReactHost(this.pluginRegistry)
    }

    fun saveBundleVersion() {
        // Needs both initialize, for the version, and a registry containing the preference plugin.
        preferencePlugin.putInt("version", reactNativeBundleVersion)
        // Passes false to the OTA callback after the version has been stored.
        notifyOtaUpdate(false)
    }

    /**
     * Each getter looks the plugin up again on every access and casts it; this throws if the
     * registry is unset or returns a different type.
     */
    val analyticsPlugin: AnalyticsPlugin get() = pluginRegistry.getPlugin(PluginType2.ANALYTICS) as AnalyticsPlugin

    val awsUploadPlugin: AwsUploadPlugin get() = pluginRegistry.getPlugin(PluginType2.AWS_UPLOAD_PLUGIN) as AwsUploadPlugin

    val btbpCameraPlugin: BTBPCameraPlugin get() = pluginRegistry.getPlugin(PluginType2.BTBP_CAMERA) as BTBPCameraPlugin

    val deeplinkPlugin: DeeplinkPlugin get() = pluginRegistry.getPlugin(PluginType2.DEEPLINK_PLUGIN) as DeeplinkPlugin

    val deviceInfoPlugin: DeviceInfoPlugin get() = pluginRegistry.getPlugin(PluginType2.DEVICE_INFO) as DeviceInfoPlugin

    val filePickerPlugin: FilePickerPlugin get() = pluginRegistry.getPlugin(PluginType2.FILE_PICKER) as FilePickerPlugin

    val fileUploadPlugin: FileUploadPlugin get() = pluginRegistry.getPlugin(PluginType2.FILE_UPLOAD) as FileUploadPlugin

    val imageTrackerPlugin: ImageTrackerPlugin get() = pluginRegistry.getPlugin(PluginType2.IMAGE_TRACKER) as ImageTrackerPlugin

    val loggerPlugin: LoggerPlugin get() = pluginRegistry.getPlugin(PluginType2.LOGGER) as LoggerPlugin

    val navigatorPlugin: NavigatorPlugin get() = pluginRegistry.getPlugin(PluginType2.NAVIGATOR) as NavigatorPlugin

    val networkPlugin: NetworkPlugin get() = pluginRegistry.getPlugin(PluginType2.NETWORK) as NetworkPlugin

    val notificationPlugin: NotificationPlugin get() = pluginRegistry.getPlugin(PluginType2.NOTIFICATION) as NotificationPlugin

    val paymentPlugin: PaymentPlugin get() = pluginRegistry.getPlugin(PluginType2.PAYMENT) as PaymentPlugin

    val preferencePlugin: PreferencePlugin get() = pluginRegistry.getPlugin(PluginType2.PREFERENCE) as PreferencePlugin

    val resourcePlugin: ResourcePlugin get() = pluginRegistry.getPlugin(PluginType2.RESOURCE) as ResourcePlugin

    val smsPlugin: SmsPlugin get() = pluginRegistry.getPlugin(PluginType2.SMS) as SmsPlugin

    val tracerPlugin: TracerPlugin get() = pluginRegistry.getPlugin(PluginType2.TRACER) as TracerPlugin

    val userInfoPlugin: UserInfoPlugin get() = pluginRegistry.getPlugin(PluginType2.USER_INFO) as UserInfoPlugin

    fun saveReactNativeBundleVersion(reactVersion : Int) {
        try {
            // Failures are logged rather than thrown, so callers never see analytics errors.
            analyticsPlugin.setReactNativeBundleVersion("react_bundle_version", reactVersion)
        } catch (e: Exception) {
            loggerPlugin.logException(e)
        }
    }

    fun getCurrentActivity(): Activity? {
        // Throws if no host was built; returns null while no context exists or the context has no
        // current activity.
        val currentReactContext = ucReactNativeHost.reactInstanceManager.currentReactContext
        return currentReactContext?.currentActivity
    }

    fun setBaseReactLifeCycleObserver(observer : BaseReactLifeCycleObserver<UcReactActivity>) {
        baseReactLifeCycleObserver = observer
    }

    /**
     * Marks whether the default bundle is active; reported in the bundle load log.
     */
    fun setDefaultBundleActive(isDefaultBundleActive : Boolean) {
        defaultBundleActive = isDefaultBundleActive
    }

    fun setOtaUpdateCallback(otaUpdateCallback : ResultCallback) {
        this.otaUpdateCallback = otaUpdateCallback
    }

    fun setPluginRegistry(pluginRegistry : PluginRegistry) {
        this.pluginRegistry = pluginRegistry
    }

    fun setAppVariant(AppVariant: AppVariant) {
        this.appVariant = AppVariant
    }

    /**
     * A native video view was set up for a React video component; recorded in the log.
     */
    fun notifyVideoViewSetup() {
        loggerPlugin.logInfo(this, "video view set up, video manager present = ${videoManager != null}")
    }

    fun notifyOtaUpdate(hasNewUpdate : Boolean) {
        try {
            // The catch also covers a callback that was never set, because the
            // UninitializedPropertyAccessException is logged rather than propagated.
            otaUpdateCallback.onResult(hasNewUpdate)
        } catch (exception : Exception) {
            loggerPlugin.logException(exception)
        }
    }

    fun setInitStatusObserver(observeReactInitialisationStatus : ReactContextListener) {
        initStatusObserver = observeReactInitialisationStatus
    }

    fun clearInitStatusObserver() {
        initStatusObserver = null
    }

    fun loadCustomFonts() {
        val fontFamilies = resourcePlugin.getFontFamilies()
        // The try sits inside the loop, so one font that fails to register does not stop the
        // remaining families from loading.
        for(fontFamily in fontFamilies) {
            try{
                ReactFontManager.getInstance().addCustomFont(
                    application,
                    fontFamily.fontFamily,
                    fontFamily.fontStyle
                )
            } catch (e: Exception){
                loggerPlugin.logException(e)
            }
        }
    }

    fun emitBundleUpgradedEvent(version: Int) {
        try {
            val data = JSONObject()
            val eventPluginData = EventPluginData()
            data.put("event_value", version)
            eventPluginData.eventData = data
            // Queued first, so if React is not ready the event waits until setReactReady(true)
            // flushes it.
            pendingEvents["react_bundle_upgraded"] = eventPluginData
            sendPendingEvents()
        } catch (e: Exception) {
            loggerPlugin.logException(e)
        }
    }

    fun setReactReady(ready: Boolean) {
        reactReady = ready
        // Flushes on every call; passing false only stops later flushes.
        sendPendingEvents()
    }

    fun sendPendingEvents() {
        try {
            // Returns at once while React is not ready or nothing is queued.
            if (!reactReady || pendingEvents.isEmpty()) {
                return
            }
            val pendingEventTriggers = pendingEvents.keys
            for (eventTrigger in pendingEventTriggers) {
                val eventData = pendingEvents[eventTrigger]
                if (eventData != null) {
                    analyticsPlugin.sendEvent(eventTrigger, eventData)
                }
            }
            // Cleared only after the loop, so if sending throws partway through, the whole queue
            // stays for the next flush.
            pendingEvents.clear()
        } catch (e: Exception) {
            // Send failures are only logged at info level and are not rethrown.
            loggerPlugin.logInfo(this, "checkAndEmitEvents -> ${e.localizedMessage}")
        }
    }

    fun initialize(pluginRegistry : PluginRegistry, appVariant : AppVariant, baseReactLifeCycleObserver: BaseReactLifeCycleObserver<UcReactActivity>, bundleLoadEnabled: Boolean, reloadEnabled : Boolean, reactNativeBundleVersion : Int, otaUpdateCallback: ResultCallback, initListener : VoidCallback?) {
        try {
            // Runs before the registry is stored, so nothing in this configuration step can reach
            // the plugin getters.
            reactAppVariantConfigProvider.configure(appVariant, bundleLoadEnabled)
            this.reactNativeBundleVersion = reactNativeBundleVersion
            initComponents()

            this.setPluginRegistry(pluginRegistry)
            this.setAppVariant(appVariant)
            this.bundleLoadEnabled = bundleLoadEnabled
            this.reloadEnabled = reloadEnabled
            this.setBaseReactLifeCycleObserver(baseReactLifeCycleObserver)
            this.setOtaUpdateCallback(otaUpdateCallback)
            this.initListener = initListener
            // Loads the native libraries that React Native needs before any host is built.
            SoLoader.init(application, false)
        } catch (exception: Exception) {
            // loggerPlugin needs the registry, so logging here works only if the failure happened
            // after setPluginRegistry.
            loggerPlugin.logException(exception)
        }
    }

    private fun initReactHost(pluginRegistry : PluginRegistry) {
        // Start of the load-time measurement reported in onReactContextReady.
        val startTime = System.currentTimeMillis()
        setUcReactNativeHost(PluginReactNativeHost(this.application, pluginRegistry))
        // Lets the observer drop any state tied to the previous host before the new one starts.
        initStatusObserver?.onReset()
        try {
            val reactInstanceManager = ucReactNativeHost.reactInstanceManager
            // Context creation runs in the background; the listener registered next receives the
            // context when it is ready.
            reactInstanceManager.createReactContextInBackground()
            reactInstanceManager.addReactInstanceEventListener { reactContext -> onReactContextReady(this, startTime, reactContext) }
        } catch (e: Exception) {
            loggerPlugin.logException(e)
        }
        // Outside the try, so fonts are registered even when starting the context fails.
        this.loadCustomFonts()
    }

    private fun onReactContextReady(app: UcReactApplication, startTime: Long, reactContext: ReactContext) {
        app.initStatusObserver?.onContextCreated(reactContext)
        if (reactContext != null) {
            app.initStatusObserver?.onContextCreated(reactContext)
            val loadTime = System.currentTimeMillis() - startTime
            // Whole seconds divided by 60: 125000 ms gives 125 s, so about 2.08 minutes, and the
            // event is sent. 601000 ms gives about 10.02 minutes, so nothing is sent. 600999 ms
            // truncates to 600 s, exactly 10.0 minutes, so it is sent.
            val fivePointoTenMins = (loadTime / 1000).toDouble() / 60
            // Only positive load times of at most ten whole minutes are queued as the
            // react_bundle_load event; the log lines below are written either way.
            if(loadTime > 0 && fivePointoTenMins <= 10) {
                val data = JSONObject()
                data.put("event_value", loadTime)
                data.put("event_name", "react_bundle_load")
                val eventPluginData = EventPluginData()
                eventPluginData.eventData = data
                app.pendingEvents["react_bundle_load"] = eventPluginData
                app.sendPendingEvents()
            }
            app.let {
                it.loggerPlugin.logInfo(it, "createRNHost -> react bundle load time is $loadTime ms")
                it.loggerPlugin.logInfo(it, "is default bundle active = ${it.defaultBundleActive}")
            }
            // Runs after the load event and log lines, on every context that becomes ready.
            app.initListener?.onDone()
        } else {
            app.loggerPlugin.logException(java.lang.Exception("createRNHost -> react context is null"))
        }
    }
}
