/*
 * Serves request headers from the RequestManager singleton, and when refresh is called it only
 * sends the geocode-API-clicked analytics trigger tagged with the current user id.
 */
package galvoVan

import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.welbevia.compass.ApiCallHeaderProvider
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import engine.RequestManager

class LocationModuleEventsListnerImpl: ApiCallHeaderProvider {

    override fun getApiCallHeaders(): MutableMap<String, String> = RequestManager.getInstance().headers

    override fun refresh() {
        val analyticsProps = AnalyticsProps.create().setCustomerId(LoginUtilImpl.getUserId())
        AnalyticsHandler.send(AnalyticsTrigger.CallGeoCodeApiLocationModuleClicked, analyticsProps)
    }
}
