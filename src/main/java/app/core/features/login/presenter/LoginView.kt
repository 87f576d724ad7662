/*
 * Implemented by the full-page login screen. UpfrontLoginPresenter reaches it through its
 * ViewBridge, which maps the app login presenter's UcLoginView calls onto these methods.
 */
package app.core.features.login.presenter

import android.content.Context
import android.content.IntentSender
import app.core.analytics.events.AnalyticsProps
import app.core.features.common.login.BaseLoginListener
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.welbevia.login.login_managers.PhoneLoginManager
import com.welbevia.welbevia.login.model.response_objects.MissingFieldType
import com.welbevia.welbevia.ucshared.extras.CountriesData
import com.welbevia.welbevia.ucshared.models.LoginSignUpActivityModel

/** A full-page login screen as its presenter drives it. */
interface LoginView : BaseLoginListener {
    /**
     * This must return an Activity when requestHint runs, because the presenter casts it in order
     * to start the hint picker.
     */
    fun getViewContext(): Context
    fun getLoginModel(): LoginSignUpActivityModel?
    fun createPhoneLoginManager(): PhoneLoginManager
    fun getMobileNumber(): String?
    fun setMobileNumber(number: String?)
    /**
     * Called with the number and its ISD code once the OTP has been sent, by way of the bridge's
     * showError.
     */
    fun showOtpScreen(number: String?, isd: String?)
    fun updateOtp(otp: String)
    fun showMissingFields(missingFields: List<MissingFieldType>)
    fun showCountryPicker(list: ArrayList<CountriesData>?)
    fun showToast(message: String)
    fun showProgress()
    fun hideProgress()
    /**
     * Defaults to showProgress, so both names show the same indicator.
     */
    fun showLoader() = showProgress()
    fun onResolutionFailed(ex: IntentSender.SendIntentException)
    fun trackEvent(trigger: AnalyticsTrigger, props: AnalyticsProps)
    fun finishLogin()
}
