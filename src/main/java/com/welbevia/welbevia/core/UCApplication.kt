package com.welbevia.welbevia.core

import android.app.Activity
import android.app.Application
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.os.HandlerThread
import androidx.startup.AppInitializer
import androidx.work.WorkManagerInitializer
import com.welbevia.analytics_client.ucanalytics.AnalyticsFacade
import com.welbevia.analytics_client.ucanalytics.ChannelConfigMappings
import com.welbevia.analytics_client.ucanalytics.AnalyticsChannel
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.analytics_client.ucanalytics.channelClients.clevertap.CleverTapDevOverrides
import com.welbevia.analytics_client.ucanalytics.channelClients.ucserver_channel.UCServerDevOverrides
import com.welbevia.welbevia.core.app_init.wrappers.AppLifecycleHooks
import galvoVan.AnalyticsClientEventsListnerImpl
import galvoVan.ModuleInteractionImpl
import galvoVan.PaymentEventTrackerImpl
import com.welbevia.reactnative.core.deeplink.Deeplink
import com.welbevia.welbevia.core.deeplink.DeeplinkNavigatorImpl
import com.welbevia.welbevia.payments.UcPaymentsInteractor
import analytics.AnalyticsSessionInfoProvider
import com.welbevia.welbevia.core.app_init.wrappers.GoogleAnalyticsWrapper
import com.welbevia.welbevia.core.app_init.wrappers.PerformanceWrapper
import com.welbevia.analytics_client.ucanalytics.channelClients.ucPerformance.UCPerformanceChannelClient
import com.welbevia.postoffice.client.ErrorListener
import com.welbevia.postoffice.client.PostOfficeClient
import com.welbevia.postoffice.client.ResponseErrorModel
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.UcSharedModuleInteractor
import com.welbevia.welbevia.ucshared.models.postbox.UCApiError
import com.welbevia.welbevia.ucshared.models.postbox.UcResponseHandler
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import com.welbevia.welbevia.service_selection.ServiceSelectionDelegate
import engine.RequestManager
import gardeVia.FireBaseMessagingService
import gardeVia.NotificationTracker
import gardeVia.ResponseNotificationHandler
import org.json.JSONObject
import tinkle.NotificationConstants
import tinkle.NotificationListener
import tinkle.NotificationsSdk
import tinkle.models.NotificationData
import com.welbevia.welbevia.ucshared.ConfigUtil
import galvoVan.UcServiceSelectionInteractionListenerImpl
import java.lang.ref.WeakReference
import utility.SystemUtilities
import java.util.UUID
import com.braderia.kryonet.postoffice.client.ApiRequest
import com.braderia.kryonet.postoffice.client.ResponseErrorCallback
import com.braderia.kryonet.response.KryoResponseHandler
import com.braderia.orion.Orion
import com.braderia.orion.OrionConfig
import com.welbevia.plugins.PluginType
import com.welbevia.reactnative.modal.AppVariant
import com.welbevia.reactnative.utils.ResultCallback
import com.welbevia.welbevia.compass.AddressFetcher
import com.welbevia.welbevia.compass.LocationCodeUtilImpl
import com.welbevia.welbevia.core.common.util.AppUtil
import com.welbevia.welbevia.ucshared.log.UcSharedLogger
import galvoVan.LocationModuleEventsListnerImpl
import galvoVan.LoginInteractionListenerImpl
import com.welbevia.welbevia.login.UcLoginInfoProvider
import com.welbevia.welbevia.login.LoginV2Config
import com.welbevia.welbevia.core.appUpgrade.AppUpdater
import utility.device_utility.DeviceStateManager
import com.braderia.kryonet.postoffice.client.RequestWatcher as KryoRequestWatcher
import com.braderia.kryonet.postoffice.client.ResponseErrorModel as KryoResponseErrorModel

/**
 * The app's Application, named in the manifest. It sits on top of the shared application chain
 * (WidgetsApplication, UcSharedApplication), starts the threads that the start-up wrappers and the
 * analytics dispatch post to, opens a session, and keeps a reference to the activity in front.
 */
open class UCApplication : UcSharedApplication(), ErrorListener, NotificationListener {

    companion object {
        /** The start-up wrappers (BaseWrapper) post their deferred work to this thread's looper. */
        @JvmStatic
        lateinit var initializerThread: HandlerThread

        /** Analytics triggers are dispatched on this thread's looper. */
        @JvmStatic
        lateinit var handlerThread: HandlerThread

        /** Set anew each time the app process starts. */
        @JvmStatic
        var sessionId: String? = null

        /** utm_source of the install referrer, when the app was installed from a campaign link. */
        @JvmField
        var utmSource: String? = null

        /** The payment gateway that a pay-by deeplink asked for. */
        @JvmField
        var payByGatewayName: String? = null

        private var currentActivity: WeakReference<Activity>? = null

        /** The activity last resumed, or null when none has been. */
        @JvmStatic
        fun getCurrentActivityReference(): WeakReference<Activity>? = currentActivity

        /** The activity last resumed; throws when no activity has been resumed yet. */
        @JvmStatic
        fun getActivity(): Activity = currentActivity?.get()
            ?: throw IllegalStateException("No activity has been resumed yet")
    }

    override fun onCreate() {
        // The shared module reaches the app (versions, headers, logging, login sheets) through this
        // listener; it is set before the shared start-up below can log.
        UcSharedModuleInteractor.registerInteractionListener(ModuleInteractionImpl(this))
        super.onCreate()
        sessionId = UUID.randomUUID().toString()
        RequestManager.init(this)
        // The app's postoffice client (RequestContract calls): UcResponseHandler reads the
        // server's envelope and tells this Application of a session the server ended.
        PostOfficeClient.init(this, UcResponseHandler(this), RequestWatcherImpl())
        SystemUtilities.init(this)
        initializerThread = HandlerThread("initializer").apply { start() }
        handlerThread = HandlerThread("analytics").apply { start() }
        AnalyticsFacade.logger = AnalyticsClientEventsListnerImpl()
        val debuggable = (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        // Where a trigger's props go in each channel's event: the generic events (React Native's; the analytics_event
        // login v2 and deep links send too) carry their own name, page and keys, CleverTap's its own event_name; the
        // booking placed gives CleverTap its amount, booking time and revenue.
        val devOverrides = hashMapOf(
            AnalyticsChannel.UCServer.toString() to hashMapOf(AnalyticsTrigger.ReactGenericEvent.toString() to UCServerDevOverrides.genericKeyValueOverrides),
            AnalyticsChannel.UCServerV2.toString() to hashMapOf(AnalyticsTrigger.AnalyticsEvent.toString() to UCServerDevOverrides.genericKeyValueOverrides),
            AnalyticsChannel.CleverTap.toString() to hashMapOf(
                AnalyticsTrigger.ReactGenericCTEvent.toString() to CleverTapDevOverrides.allOverrides,
                AnalyticsTrigger.SubmitRequestSuccess.toString() to CleverTapDevOverrides.bookingRevenueOverrides,
            ),
        )
        AnalyticsFacade.initialize(ChannelConfigMappings.channelConfigs, devOverrides, this, debuggable, debuggable, AnalyticsSessionInfoProvider())
        registerActivityLifecycleCallbacks(activityTracker)
        // Analytics starts off the main thread; calls made before it is ready wait on that thread.
        GoogleAnalyticsWrapper.postToInitializerThread { GoogleAnalyticsWrapper.initialize(this) }
        // Performance traces (pages, images, API calls) go to the analytics server's performance channel.
        PerformanceWrapper.initialize(this, UCPerformanceChannelClient())
        AppLifecycleHooks.onApplicationCreated(this)
        // checkout + react-native: payments report through the app's trackers; deeplinks get the app's handlers.
        UcPaymentsInteractor.initInteractionListener(PaymentEventTrackerImpl)
        Deeplink.initialize(DeeplinkNavigatorImpl.config())
        // The in-app update prompt; React Native screens hand it their activity results (UCReactLifeCycleObserver).
        AppUpdater.initialize(this)
        // notifications: the push token is fetched at start when the app config asks, and its periodic
        // update worker is scheduled (or cancelled) as the config says.
        // WorkManager starts from androidx.startup's provider; a host that starts no providers (Robolectric) gets it here
        // (a second call returns the one already made).
        AppInitializer.getInstance(this).initializeComponent(WorkManagerInitializer::class.java)
        NotificationsSdk.init(this)
        if (ConfigUtil.getInstance().isFcmAppInitEnabled) FireBaseMessagingService.initTokenRefresh(ConfigUtil.getInstance().fcmAppInitFrequencyInHours)
        FireBaseMessagingService.scheduleTokenUpdateWork()
        // Orion: the app's plugin registry, its network (kryonet) and React Native (its bundle ships
        // with the app's version code).
        Orion.initialize(OrionConfig.Builder()
            .create(this, PluginRegistryFactory.createRegistry(PluginType.ORION), AppVariant.CUSTOMER, debuggable, !debuggable)
            .network(KryoResponseHandler(kryoErrorCallback), kryoRequestWatcher)
            .reactNative(UCReactLifeCycleObserver(), AppUtil.getVersionCode().toInt(), otaUpdateCallback)
            .shouldInitializeReact(true)
            .build())
        // The app's analytics are up: Orion sends the React bundle's queued events (load, upgrade) from here on.
        Orion.initializeAnalytics(true)
        AddressFetcher.setApiHeaderProvider(LocationModuleEventsListnerImpl())
        // The served cities and countries: the last app config's, or the ones the app ships (assets/cities.json).
        LocationCodeUtilImpl.initLocationData()
        UcLoginInfoProvider.registerListener(LoginInteractionListenerImpl(this))
        // login v2: its endpoints, texts, TOTP settings and countries (AuthActivityV2 reads them)
        LoginV2Config.init(this)
        // The device-state report worker is scheduled (or cancelled) as the app config says.
        DeviceStateManager.scheduleDeviceStateUpdate()
        // Service selection reaches the app's screens, headers and analytics through this listener.
        ServiceSelectionDelegate.initialize(UcServiceSelectionInteractionListenerImpl())
    }

    /** Kryonet reports a session the server ended (401 LOGOUT): log the user out, as onError does. */
    private val kryoErrorCallback = object : ResponseErrorCallback {
        override fun onError(error: KryoResponseErrorModel) { LoginUtilImpl.logoutUser() }
        override fun onHeaders(headers: Map<String, String>?) {}
    }

    /** A newer React Native bundle was fetched: it loads on the next start. */
    private val otaUpdateCallback = object : ResultCallback {
        override fun onResult(result: Boolean) { UcSharedLogger.logInfo(this, "React Native bundle update pending: $result") }
    }

    /** Performance traces of kryonet calls. */
    private val kryoRequestWatcher = KryoRequestWatcherImpl()

    // notifications: the push SDK reports to the application context (NotificationsSdk.getContext() as
    // NotificationListener); each event goes to the server's notification status.
    // A "custom" push (the poster hands its type, data and meta data): provider responses build their own.
    override fun onNotificationReceived(transactionId: String?, data: NotificationData, actionData: JSONObject?) {
        NotificationTracker.sendNotificationStatus(this, "RECEIVED", data.transactionId)
        ResponseNotificationHandler(this).onNotification(data.notificationType ?: "", data, actionData ?: JSONObject())
    }
    override fun onNotificationDismissed(notificationType: String?, transactionId: String?, dismissSource: NotificationConstants.DismissSource?) =
        NotificationTracker.sendNotificationStatus(this, "DISMISSED", transactionId)
    override fun onNotificationAction(notificationType: String?, gcmId: String?, transactionId: String?, metaData: JSONObject?, notificationId: Int) =
        NotificationTracker.sendNotificationStatus(this, "DELIVERED", transactionId)
    override fun onNotificationOpened(transactionId: String?, notificationType: String?, gcmId: String?) =
        NotificationTracker.sendNotificationStatus(this, "OPENED", transactionId)

    /** A 401 outside the login call (UcResponseHandler sets shouldLogout): log the user out here too. */
    override fun onError(errorModel: ResponseErrorModel) {
        if ((errorModel as? UCApiError)?.shouldLogout == true) LoginUtilImpl.logoutUser()
    }

    private val activityTracker = object : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityResumed(activity: Activity) {
            currentActivity = WeakReference(activity)
        }

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {
            if (currentActivity?.get() === activity) currentActivity = null
        }
    }
}
