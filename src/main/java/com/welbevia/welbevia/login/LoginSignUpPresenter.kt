/*
 * Runs a phone-number login through OTP: init registers the view's phone login manager and picks a
 * starting country, submitSignUpData asks for an OTP, and onNameChanged adds the typed otp and
 * sends the login request. Results come back through onOtpResponse, onLoginResponse and
 * onPostboxResponse, which update the view and the phone manager. The stored formData map is
 * shared by all of these, and each handler reads its "phone" entry back as PhoneData JSON. init
 * must run before any call that casts the "phone" manager, and subclasses supply
 * navigateAfterLogin for the success path.
 */
package com.welbevia.welbevia.login

import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsSink
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.postoffice.client.ResponseErrorModel
import com.welbevia.welbevia.compass.LocationCodeUtilImpl
import com.welbevia.welbevia.login.login_managers.LoginManager
import com.welbevia.welbevia.login.login_managers.PhoneLoginManager
import com.welbevia.welbevia.login.model.DeviceData
import com.welbevia.welbevia.login.model.response_objects.GenerateOtpApiResponseObject
import com.welbevia.welbevia.login.model.response_objects.SimpleLoginResponseObject
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.common.UserDetailListener
import com.welbevia.welbevia.ucshared.extras.CountriesData
import com.welbevia.welbevia.ucshared.language.LanguageChangeRequester
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.models.LoginSignUpActivityModel
import com.welbevia.welbevia.ucshared.models.PhoneData
import com.welbevia.welbevia.ucshared.models.UserData
import com.welbevia.welbevia.ucshared.models.postbox.PostboxRequestType
import com.welbevia.welbevia.ucshared.utils.LoginUtil
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import com.welbevia.welbevia.ucshared.utils.PreferenceStore

abstract class LoginSignUpPresenter(
    private val mView: UcLoginView,
    val analyticsHandler: AnalyticsSink,
    val loginUtil: LoginUtil,
    val preferenceUtil: PreferenceStore
) : UcLoginPresenter, LoginManager.Listener, LoginResponseCallback, UserDetailListener {

    /**
     * Last form map sent; retries and otp submission add keys to it, and response handlers parse
     * its "phone" entry.
     */
    private var formData: Map<String, Any?>? = null
    /**
     * Keyed by manager type; init puts the view's manager under "phone", and several methods cast
     * that entry to PhoneLoginManager.
     */
    private val loginManagers = HashMap<String, LoginManager>()
    private val countriesLiveData = MutableLiveData<CountriesData?>()
    /**
     * Lazy, so the view is asked for its model only on the first read of loginModel; a null model
     * falls back to a default one.
     */
    private val loginSignupModelLazy = lazy { mView.getLoginModel() ?: LoginSignUpActivityModel() }

    /**
     * Null input sends nothing; the enriched map is stored so later retries keep the referral_code
     * and device entries.
     */
    open fun submitOtpData(formData: Map<String, Any?>?) {
        if (formData == null) return
        this.formData = buildRequestData(formData)
        UcLoginRequests.loginSignup(this.formData, this)
        mView.hideError()
    }

    fun saveUserData(userData: UserData) {
        loginUtil.setUserData(userData)
        CodeUtil.sendUserDataToCrashlytics(loginUtil)
        // A non-empty stored referral code is cleared by overwriting it with an empty string.
        val referralCode = preferenceUtil.getString("referral_code")
        if (!referralCode.isNullOrEmpty()) {
            preferenceUtil.setString("referral_code", "")
        }
    }

    override val loginModel: LoginSignUpActivityModel by loginSignupModelLazy

    override fun submitSignUpData(formData: Map<String, Any?>?) {
        // formData keeps the map exactly as given, and that same map is passed to generateOtp.
        this.formData = formData
        buildRequestData(formData)
        UcLoginRequests.generateOtp(formData, this)
        mView.hideError()
    }

    /**
     * Hides loading for every type, but only the two OTP-related request types show a message;
     * other types do nothing more.
     */
    override fun onPostboxResponse(type: PostboxRequestType, errorValue: ResponseErrorModel?) {
        mView.hideLoading()
        when (type) {
            PostboxRequestType.UC_LOGIN_SIGNUP -> {
                // The "phone" value is turned into a string and parsed as JSON, so formData must
                // hold a PhoneData-shaped entry here.
                val phoneNumber = Gson().fromJson(
                    formData?.get("phone").toString(), PhoneData::class.java).phoneNumber
                mView.showPhoneNumber(phoneNumber)
                mView.trackEvent(
                    AnalyticsTrigger.EnterOtpViewedIncorrectOtpDialogViewed,
                    AnalyticsProps.create()
                )
                mView.showToast(errorValue?.detail!!)
                LoginSignUpEventHandler.trackLoginFailure(phoneNumber)
            }
            PostboxRequestType.UC_GENERATE_OTP -> mView.showToast(errorValue?.detail!!)
            else -> {}
        }
    }

    override val countryLiveData: LiveData<CountriesData?>
        get() = countriesLiveData

    override fun showError(phoneNumber: String?) {
        mView.showPhoneNumber(phoneNumber)
    }

    /**
     * "phone" and "email" reset the matching field on the phone manager; any other value only
     * records the tap event with loginModel.source.
     */
    override fun onPhoneNumberChanged(field: String) {
        if (field == "phone") {
            (loginManagers["phone"] as PhoneLoginManager).resetPhoneField()
        } else if (field == "email") {
            (loginManagers["phone"] as PhoneLoginManager).resetEmailField()
        }
        mView
            .trackEvent(
                AnalyticsTrigger.TapOnFeildLoginFlowClicked,
                AnalyticsProps.create().setEventSection(field).setTriggerSource(
                    loginModel.source
                )
            )
    }

    override fun findCountryByCode(countryCode: String?): CountriesData? {
        // A null or empty code returns null without searching; otherwise the first country whose
        // countryId matches exactly is returned, or null if none does.
        if (TextUtils.isEmpty(countryCode)) return null
        for (countriesData in LocationCodeUtilImpl.countriesDataList) {
            if (countryCode == countriesData.countryId) {
                return countriesData
            }
        }
        return null
    }

    override fun handleResponse(data: Any, managerType: String) {
        // Data for a manager type that was never registered is dropped.
        if (loginManagers[managerType] != null) {
            loginManagers[managerType]?.handleData(data)
        }
    }

    override fun init() {
        loginManagers["phone"] = mView.getLoginManager()
        // Prefers the country from the location id and uses the SIM card only when no listed
        // country matches it.
        var country = findCountryByCode(LocationUtilImpl.countryId)
        if (country == null) {
            country = UcLoginUtils.getCountryBySIMCard(mView.context3)
        }
        countriesLiveData.value = country
    }

    override fun onLoginResponse(response: SimpleLoginResponseObject) {
        mView.hideLoading()
        // On error the number is shown again with the message, and a login failure is tracked.
        if (response.isError) {
            val phoneNumber = Gson().fromJson(
                formData?.get("phone").toString(), PhoneData::class.java).phoneNumber
            mView.showPhoneNumber(phoneNumber)
            mView.showToast(response.errorMessage)
            LoginSignUpEventHandler.trackLoginFailure(phoneNumber)
        } else {
            // Response fields are copied onto the user object before it is saved and the logged-in
            // flag is set.
            val userData = response.user
            userData?.alternatePhone = response.token
            userData?.sessionToken = response.userType
            userData?.city = response.lastCity
            saveUserData(userData!!)
            LoginUtilImpl.setUserLoggedInStatus(
                true)
            trackPhoneSourceLogin()
            navigateAfterLogin()
            val code = CodeUtil.getLanguageFromLocale()
            LanguageChangeRequester.requestLanguageChange(code)
        }
    }

    /**
     * Subclasses override this to move on after login; the base version throws
     * NullPointerException, so the success path needs an override.
     */
    open fun navigateAfterLogin() {
        throw NullPointerException()
    }

    override fun onSubmitClicked() {
        // Adds resend=true to the stored form and asks for an OTP again; with no stored form, null
        // is passed on.
        val resendFormData = formData?.plus(Pair("resend", true))
        formData = resendFormData
        submitSignUpData(formData)
    }

    override fun setCountry(countriesData: CountriesData) {
        countriesLiveData.value = countriesData
    }

    override fun onNameChanged(otp: String) {
        // Adds the typed code under "otp" and submits it for login; with no stored form,
        // submitOtpData returns without a request.
        val otpFormData = formData?.plus(Pair("otp", otp))
        formData = otpFormData
        submitOtpData(formData)
    }
    override fun onStart() {
        // Forwards the lifecycle event to every registered manager.
        for (loginManager in loginManagers.values) {
            loginManager.onStart()
        }
    }

    override fun onStop() {
        for (loginManager in loginManagers.values) {
            loginManager.onStop()
        }
    }

    override fun onOtpResponse(response: GenerateOtpApiResponseObject) {
        mView.hideLoading()
        val data = Gson().fromJson(formData?.get("phone").toString(),
            PhoneData::class.java)
        // Branches are checked in order, so an error wins over isOtpSent; a response with none of
        // the three cases only hides loading.
        if (response.isError) {
            mView.showPhoneNumber(data.phoneNumber)
            mView.showToast(response.errorMessage)
        } else if (response.isOtpSent) {
            (loginManagers["phone"] as PhoneLoginManager).onOtpSent()
            mView.showError(data.phoneNumber, data.isdCode)
        } else if (CodeUtil.isArrayNotEmpty(response.missingFields)) {
            mView.showMissingFields(response.missingFields!!)
        }
    }

    override fun onCountriesLoaded(countries: java.util.ArrayList<CountriesData>) {
        mView.showCountries(countries)
    }

    override fun onError(error: String) {
        mView.showToast(error)
    }

    /**
     * Returns the input plus "referral_code" from the view and a "device" entry; for example
     * {"phone": p} becomes {"phone": p, "referral_code": r, "device": DeviceData(...)}. Null input
     * gives null.
     */
    fun buildRequestData(userProvidedData: Map<String, Any?>?): Map<String, Any?>? {
        val resendFormData = userProvidedData?.plus(Pair("referral_code", mView.getPhoneNumber()))
        val phoneArrayList = Gson().fromJson(
            resendFormData?.get("phone").toString(), PhoneData::class.java)

        var regId = CodeUtil.getRegistrationId()
        // A null or empty registration id is sent as an empty string.
        regId = if (regId.isNullOrEmpty()) "" else regId
        return resendFormData?.plus(
            Pair(
                "device",
                DeviceData(
                    deviceId = CodeUtil.getDeviceId(mView.context3),
                    gcmId = regId,
                    brandName = Build.MANUFACTURER.toString(),
                    modelName = Build.MODEL.toString()
                )
            )
        )
    }

    fun trackPhoneSourceLogin() {
        // Login outcome is tracked only when the form's "source" equals "phone".
        if (formData?.get("source") == "phone") LoginSignUpEventHandler.trackLoginOutcome(analyticsHandler, loginUtil)
    }
}
