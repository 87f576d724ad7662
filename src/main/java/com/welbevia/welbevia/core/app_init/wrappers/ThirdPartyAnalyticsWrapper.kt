/*
 * Sends logout, booking and purchase events to FbAndAppsflyrEventsManager. The volatile
 * initialized flag is the only shared state: it stays false until initialize has set up the
 * manager. Every tracking method checks the flag. While it is false, the manager call is wrapped
 * in a lambda and handed to postToInitializerThread. Once it is true, the manager is called
 * directly on the caller's thread. Callers should therefore call initialize once a context is
 * available.
 */
package com.welbevia.welbevia.core.app_init.wrappers

import android.content.Context
import com.welbevia.analytics_client.third_party_analytics.facebookAndAppsflyr.FbAndAppsflyrEventsManager
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.wrappers.EventTracker

object ThirdPartyAnalyticsWrapper : BaseWrapper(), EventTracker {

    @Volatile
    private var initialized = false

    /**
     * Despite its name, start only calls the manager's logOut, either now or on the initializer
     * thread.
     */
    fun start() {
        if (!initialized) {
            postToInitializerThread {
                FbAndAppsflyrEventsManager.logOut()
            }
        } else {
            FbAndAppsflyrEventsManager.logOut()
        }
    }

    override fun trackEvent(action: String,
                            businessLifetimeEvent: Boolean,
                            eventValue: String?,
                            appsflyr_eventAction: String?,
                            revenue: Int,
                            appsflyr_quantity: Int,
                            appsflyr_currency: String?,
                            gupshup_transactionId: String?,
                            fb_eventTimeTaken: Int,
                            appsflyr_screenType: String?, appsflyr_screenName: String?) {
        // LocationUtilImpl.cityKey is read inside the lambda. A deferred event therefore carries
        // the city key current when it runs, not when trackEvent was called.
        if (!initialized)
            postToInitializerThread {
                FbAndAppsflyrEventsManager.logBookingEventWithoutRevenue(
                        action, businessLifetimeEvent, eventValue, appsflyr_eventAction, revenue, LocationUtilImpl.cityKey,
                        appsflyr_currency, gupshup_transactionId, fb_eventTimeTaken, appsflyr_screenType, appsflyr_screenName
                )
            }
        else FbAndAppsflyrEventsManager.logBookingEventWithoutRevenue(
                action, businessLifetimeEvent, eventValue, appsflyr_eventAction, revenue, LocationUtilImpl.cityKey,
                appsflyr_currency, gupshup_transactionId, fb_eventTimeTaken, appsflyr_screenType, appsflyr_screenName
        )
    }

    fun trackCustomAction(action: String, businessLifetimeEvent: Boolean, eventValue: String?, eventAction: String?,
                          revenue: Int, quantity: Int) {
        if (!initialized)
            postToInitializerThread {
                // This path alone initialises the manager, using the shared application instance
                // and true, whenever it has no app context yet.
                if (FbAndAppsflyrEventsManager.getAppContext() == null)
                    FbAndAppsflyrEventsManager.init(UcSharedApplication.getInstance(), true)
                // The trailing nulls and zero fill the optional currency, transaction, time-taken
                // and screen arguments that this method does not take.
                FbAndAppsflyrEventsManager.logBookingEvent(
                        action, businessLifetimeEvent, eventValue, eventAction, revenue, quantity, LocationUtilImpl.cityKey,
                        null, null, 0, null, null
                )
            }
        else {
            if (FbAndAppsflyrEventsManager.getAppContext() == null)
                FbAndAppsflyrEventsManager.init(UcSharedApplication.getInstance(), true)
            FbAndAppsflyrEventsManager.logBookingEvent(
                    action, businessLifetimeEvent, eventValue, eventAction, revenue, quantity, LocationUtilImpl.cityKey,
                    null, null, 0, null, null
            )
        }
    }

    fun initialize(context: Context, isJobFinished: Boolean) {
        // Running init before setting the flag means no caller takes the direct path while the
        // manager is still uninitialised.
        FbAndAppsflyrEventsManager.init(context, isJobFinished)
        initialized = true
    }

    /**
     * Logs a purchase of totalAmount for the category, tagged with the city key read at the time
     * the call actually runs.
     */
    fun trackCategory(categoryKey: String, totalAmount: Int) {
        if (!initialized)
            postToInitializerThread {
                FbAndAppsflyrEventsManager.logPurchase(categoryKey, totalAmount, LocationUtilImpl.cityKey)
            }
        else {
            FbAndAppsflyrEventsManager.logPurchase(categoryKey, totalAmount, LocationUtilImpl.cityKey)
        }
    }
}
