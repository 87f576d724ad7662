package com.welbevia.welbevia.core

import android.app.Activity
import android.app.Application
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.os.HandlerThread
import com.welbevia.analytics_client.ucanalytics.AnalyticsFacade
import com.welbevia.analytics_client.ucanalytics.ChannelConfigMappings
import com.welbevia.welbevia.core.app_init.wrappers.AppLifecycleHooks
import galvoVan.AnalyticsClientEventsListnerImpl
import galvoVan.ModuleInteractionImpl
import galvoVan.PaymentEventTrackerImpl
import com.welbevia.reactnative.core.deeplink.Deeplink
import com.welbevia.welbevia.core.deeplink.DeeplinkNavigatorImpl
import com.welbevia.welbevia.payments.UcPaymentsInteractor
import analytics.AnalyticsSessionInfoProvider
import com.welbevia.welbevia.core.app_init.wrappers.GoogleAnalyticsWrapper
import com.welbevia.postoffice.client.ErrorListener
import com.welbevia.postoffice.client.PostOfficeClient
import com.welbevia.postoffice.client.Request2
import com.welbevia.postoffice.client.RequestWatcher
import com.welbevia.postoffice.client.ResponseErrorModel
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.UcSharedModuleInteractor
import com.welbevia.welbevia.ucshared.models.postbox.UCApiError
import com.welbevia.welbevia.ucshared.models.postbox.UcResponseHandler
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import com.welbevia.welbevia.service_selection.ServiceSelectionDelegate
import engine.RequestManager
import galvoVan.UcServiceSelectionInteractionListenerImpl
import java.lang.ref.WeakReference
import utility.SystemUtilities
import java.util.UUID

/**
 * The app's Application, named in the manifest. It sits on top of the shared application chain
 * (WidgetsApplication, UcSharedApplication), starts the threads that the start-up wrappers and the
 * analytics dispatch post to, opens a session, and keeps a reference to the activity in front.
 */
open class UCApplication : UcSharedApplication(), ErrorListener {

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
        PostOfficeClient.init(this, UcResponseHandler(this), requestWatcher)
        SystemUtilities.init(this)
        initializerThread = HandlerThread("initializer").apply { start() }
        handlerThread = HandlerThread("analytics").apply { start() }
        AnalyticsFacade.logger = AnalyticsClientEventsListnerImpl()
        val debuggable = (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        AnalyticsFacade.initialize(ChannelConfigMappings.channelConfigs, HashMap(), this, debuggable, debuggable, AnalyticsSessionInfoProvider())
        registerActivityLifecycleCallbacks(activityTracker)
        // Analytics starts off the main thread; calls made before it is ready wait on that thread.
        GoogleAnalyticsWrapper.postToInitializerThread { GoogleAnalyticsWrapper.initialize(this) }
        AppLifecycleHooks.onApplicationCreated(this)
        // Service selection reaches the app's screens, headers and analytics through this listener.
        ServiceSelectionDelegate.initialize(UcServiceSelectionInteractionListenerImpl())
        // checkout + react-native: payments report through the app's trackers; deeplinks get the app's handlers.
        UcPaymentsInteractor.initInteractionListener(PaymentEventTrackerImpl)
        Deeplink.initialize(DeeplinkNavigatorImpl.config())
    }

    /** A 401 outside the login call (UcResponseHandler sets shouldLogout): log the user out here too. */
    override fun onError(errorModel: ResponseErrorModel) {
        if ((errorModel as? UCApiError)?.shouldLogout == true) LoginUtilImpl.logoutUser()
    }

    // WAITS-RequestWatcherImpl: the app's watcher (core/RequestWatcherImpl, performance traces)
    // takes this place once PerformanceWrapper builds; until then requests are not traced.
    private val requestWatcher = object : RequestWatcher {
        override fun <T> onRequestStarted(request: Request2<T>) {}
        override fun <T> onRequestFailed(request: Request2<T>, errorDetails: String?, errorCode: Int) {}
        override fun <T> onRequestSucceeded(request: Request2<T>, response: String?) {}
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
