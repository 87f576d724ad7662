/*
 * These are the calls a presenter can make on the address map screen. Of them,
 * AddressPresenterImpl calls only resetFields, and only when the address is not yet saved.
 */
package lib.app.modules.location.ui.details

import android.content.Context
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger

/** The address map fragment as its presenter drives it. */
interface AddressView {
    fun logEvent(analyticsTriggers: AnalyticsTrigger)
    fun logMapEvent(event: AnalyticsTrigger, eventValue: String)
    fun collapseMapSheet()
    fun expandBottomSheet(source: String)
    fun showAlert(title: String, message: String)
    fun showPendingActionSheet()
    fun resetFields()
    fun provideContext(): Context?
}
