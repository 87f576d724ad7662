/*
 * Adapts the app's LoginSignUpPresenter to the LoginPresenter interface. The public constructor
 * wraps the LoginView in a ViewBridge, which the base presenter uses as its UcLoginView, so the
 * base presenter's calls come back to the same view. Most LoginPresenter methods forward straight
 * to base-class methods. requestHint starts the Play services hint picker, and navigateAfterLogin
 * records the WhatsApp opt-in before handing control to the view.
 */
package app.core.features.login.presenter

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import androidx.lifecycle.LiveData
import app.core.analytics.events.AnalyticsProps
import app.core.features.login.LoginPresenter
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.HintRequest
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.analytics_client.ucanalytics.DefaultAnalyticsSender
import com.welbevia.welbevia.login.LoginSignUpPresenter
import com.welbevia.welbevia.login.UcLoginInfoProvider
import com.welbevia.welbevia.login.UcLoginView
import com.welbevia.welbevia.login.login_managers.LoginManager
import com.welbevia.welbevia.login.model.response_objects.MissingFieldType
import com.welbevia.welbevia.ucshared.ConfigUtil
import com.welbevia.welbevia.ucshared.extras.CountriesData
import com.welbevia.welbevia.ucshared.models.UserDetail
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import com.welbevia.welbevia.ucshared.utils.PrefsUtil
import com.welbevia.welbevia.ucshared.utils.SharedPreferenceStore
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps as SinkProps

/**
 * The upfront login's presenter: the app's login presenter (OTP asked, then checked, through
 * UcLoginRequests) driving a full-page LoginView.
 */
class UpfrontLoginPresenter private constructor(private val view: LoginView, bridge: UcLoginView) :
    LoginSignUpPresenter(bridge, DefaultAnalyticsSender, LoginUtilImpl, SharedPreferenceStore), LoginPresenter {

    /**
     * The private constructor takes the bridge as a separate parameter, so the bridge is built
     * before the superclass constructor receives it.
     */
    constructor(view: LoginView) : this(view, ViewBridge(view))

    override fun initialize() {
        init()
    }

    /**
     * The base presenter's countryLiveData, exposed read-only.
     */
    override fun getCurrentCountry(): LiveData<CountriesData?> = countryLiveData

    override fun selectCountry(country: CountriesData) = setCountry(country)

    /**
     * Stored under the key referral_code in the base presenter's preferences.
     */
    override fun setReferralCode(code: String) = preferenceUtil.setString("referral_code", code)

    override fun login(request: LoginManager.LoginRequest, type: String) = handleResponse(request, type)

    override fun retry() = onSubmitClicked()

    override fun verifyOtp(otp: String) = onNameChanged(otp)

    /** Offers the phone numbers (1) or e-mail accounts (2) of the device; the screen's onActivityResult takes the pick. */
    override fun requestHint(field: String) {
        onPhoneNumberChanged(field)
        val activity = view.getViewContext() as Activity
        val hint = HintRequest.Builder()
            .setPhoneNumberIdentifierSupported(field == "phone")
            .setEmailAddressIdentifierSupported(field != "phone")
            .build()
        try {
            val intent = Credentials.getClient(activity).getHintPickerIntent(hint)
            // Any field other than "phone" gets the e-mail picker; for example, "email" gives
            // request code 2.
            activity.startIntentSenderForResult(intent.intentSender, if (field == "phone") 1 else 2, null, 0, 0, 0)
        } catch (e: IntentSender.SendIntentException) {
            // A failed launch goes to the view instead of being thrown.
            view.onResolutionFailed(e)
        }
    }

    override fun navigateAfterLogin() {
        // The WhatsApp permission is updated only when the config flag and the stored
        // whatsapp_optin preference (false by default) are both on. onContinue runs in every case.
        if (ConfigUtil.getInstance().isWhatsappOptinEnabled && PrefsUtil.getBoolean("whatsapp_optin", false)) {
            UcLoginInfoProvider.updateWhatsAppPermission(true)
        }
        view.onContinue()
    }

    /**
     * User details get no handling here; the override is empty.
     */
    override fun onUserDetailReceived(userDetail: UserDetail) {}

    /** The app's presenter talks to a UcLoginView; this hands its calls to the LoginView. */
    private class ViewBridge(private val view: LoginView) : UcLoginView {
        override fun getContext3(): Context = view.getViewContext()
        override fun showCountries(ucLoginCountries: ArrayList<CountriesData>?) = view.showCountryPicker(ucLoginCountries)
        // the presenter calls it with the number and its ISD code once the OTP is sent
        override fun showError(errorTitle: String?, errorMessage: String?) = view.showOtpScreen(errorTitle, errorMessage)
        /**
         * Does nothing; the LoginView has no error to clear.
         */
        override fun hideError() {}
        override fun getLoginManager(): LoginManager = view.createPhoneLoginManager() as LoginManager
        /**
         * Null entries are dropped, since LoginView takes a list of non-null fields.
         */
        override fun showMissingFields(validationFailures: List<MissingFieldType?>) =
            view.showMissingFields(validationFailures.filterNotNull())
        override fun getLoginModel() = view.getLoginModel()
        /**
         * Loading calls map to the view's progress indicator.
         */
        override fun showLoading() = view.showProgress()
        override fun hideLoading() = view.hideProgress()
        override fun showToast(message: String) = view.showToast(message)
        override fun showPhoneNumber(phone: String?) = view.setMobileNumber(phone)
        override fun getPhoneNumber() = view.getMobileNumber()
        /**
         * The analytics library's props are copied key by key into the app's AnalyticsProps before
         * they reach the view.
         */
        override fun trackEvent(eventScreenName: AnalyticsTrigger, eventParams: SinkProps) =
            view.trackEvent(eventScreenName, AnalyticsProps().apply { eventParams.forEach { (k, v) -> put(k, v) } })
    }
}
