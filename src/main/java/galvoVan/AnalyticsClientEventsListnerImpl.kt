/*
 * Bridges the analytics client to app state. Location, city, user and country values are read from
 * LocationUtilImpl and LoginUtilImpl on every access. Triggered events are queued to
 * AnalyticsHandler.dispatch on the application's handler thread, and recorded events go to
 * ThirdPartyAnalyticsWrapper.trackCustomAction.
 */
package galvoVan

import android.os.Handler
import com.welbevia.analytics_client.ucanalytics.AnalyticsDelegate
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.welbevia.core.UCApplication
import com.welbevia.welbevia.core.app_init.wrappers.ThirdPartyAnalyticsWrapper
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl

class AnalyticsClientEventsListnerImpl: AnalyticsDelegate {

    override val locationKey get() = LocationUtilImpl.locationKey

    override val cityKey get() = LocationUtilImpl.cityKey

    override val userId get() = LoginUtilImpl.getUserId()

    override val countryId get() = LocationUtilImpl.countryId

    override fun sendEvent(analyticsTriggers: AnalyticsTrigger, analyticsProps: AnalyticsProps) {
        // A Handler is built on each call and the dispatch is only queued, so sendEvent returns
        // before the event is handled and dispatch runs on that thread's looper, not the caller's.
        Handler(UCApplication.handlerThread.looper).post { AnalyticsHandler.dispatch(analyticsTriggers, analyticsProps) }
    }

    override fun recordEvent(eventName: String, isNonInteraction: Boolean, categoryKey: String, eventID: Void?, eventParam: Int, eventValue: Int) {
        ThirdPartyAnalyticsWrapper.trackCustomAction(eventName, false, categoryKey, null, eventParam, eventValue)
    }
}
