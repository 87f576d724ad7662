package app.core.platform.address.details.contract

import android.content.Context
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger

/** The map address screen (NewCustomAddressDetailsFragment) as its presenter and sheet drive it. */
interface AddressView {
    fun getHostContext(): Context?
    fun expandMapSheet(source: String)
    fun showAlert(title: String, message: String)
    fun notifyContentViews()
    fun trackEvent(analyticsTriggers: AnalyticsTrigger)
    fun trackEventWithValue(event: AnalyticsTrigger, eventValue: String)
}
