/*
 * Drives the phone-number login flow for either a full page or a bottom sheet: it picks a starting
 * country, sends the phone number with a time-based token, handles the OTP, email and recovery
 * steps, and hands the final JSON to LoginCallbackHolder's pending callback. Public methods launch
 * repository calls on Dispatchers.IO and pass them PluginCallback listeners, which write results
 * into LiveData fields that the UI observes. uuid, enteredPhone and retryModes are the shared flow
 * state: a login or retry response sets uuid, and the OTP, email, recovery and retry requests send
 * it back. saveState and restoreState copy this state and most LiveData values across recreation.
 * Errors are split between a general message, an inline message and an "open login" message, and
 * analytics go through trackEvent.
 */
package com.braderia.authenticationv2.viewmodel

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.data.impl.EventPluginData
import com.welbevia.plugins.data.impl.LoggerPluginData
import com.welbevia.plugins.type.AnalyticsPlugin
import com.welbevia.plugins.type.DeviceInfoPlugin
import com.welbevia.plugins.type.PreferencePlugin
import com.welbevia.plugins.type.UserInfoPlugin
import com.welbevia.reactnative.CountryConfig
import com.welbevia.reactnative.core.UcReactApplication
import com.braderia.authentication.dataModels.LoginHelperModel
import com.braderia.authentication.enums.PresentationStyle
import com.braderia.authentication.enums.PresentationStyle.BottomSheet
import com.braderia.authentication.enums.PresentationStyle.FullPage
import com.braderia.authenticationv2.callback.LoginCallbackHolder
import com.braderia.authenticationv2.events.ErrorEventType
import com.braderia.authenticationv2.events.GenericAuthEvent
import com.braderia.authenticationv2.events.LogLevel2 as LogLevel
import com.braderia.authenticationv2.events.LoginPageEvent
import com.braderia.authenticationv2.events.OtpPageEvent
import com.braderia.authenticationv2.model.AuthErrorAction
import com.braderia.authenticationv2.model.AuthErrorHandler
import com.braderia.authenticationv2.model.AuthFlowPage
import com.braderia.authenticationv2.model.AuthInitModel
import com.braderia.authenticationv2.model.AuthScreen
import com.braderia.authenticationv2.model.AuthViewModelState
import com.braderia.authenticationv2.model.CloudFlareBlocked
import com.braderia.authenticationv2.model.LoginCountryModel
import com.braderia.authenticationv2.model.LoginResponseModel
import com.braderia.authenticationv2.model.NextPageParams
import com.braderia.authenticationv2.model.PolicyResponseModel
import com.braderia.authenticationv2.model.RetryConfig
import com.braderia.authenticationv2.model.UserType
import com.braderia.authenticationv2.repo.AuthInitRepository
import com.braderia.authenticationv2.repo.AuthNetworkRepository
import com.braderia.authenticationv2.repo.LoginCountryRepository
import com.braderia.authenticationv2.repo.AuthConfigRepository
import com.braderia.authenticationv2.utils.Utility
import com.braderia.authentication.SingleLiveEvent
import com.braderia.uicomponents.totp.time.TOTPConfiguration
import com.braderia.uicomponents.totp.time.TotpGenerator
import com.braderia.uicomponents.utility.NullableValues
import com.braderia.uicomponents.utility.NullableValues.booleanOrDefault
import com.braderia.uicomponents.utility.NullableValues.optValue
import com.braderia.uicomponents.utility.UiUtils
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * pageType and pageSource only tag analytics and pick init's open event, while most flow methods
 * take their own pageType argument. When isRecreating is true, init skips the open events and the
 * country setup, so the owner is expected to call restoreState.
 */
class AuthViewModel(
    private val pageType: PresentationStyle?,
    private val pageSource: String?,
    private val loginHelper: LoginHelperModel?,
    private val authRepository: AuthNetworkRepository,
    private val deviceInfoPlugin: DeviceInfoPlugin,
    private val userInfoPlugin: UserInfoPlugin,
    private val preferencePlugin: PreferencePlugin,
    private val analyticsPlugin: AnalyticsPlugin,
    private val isRecreating: Boolean?
) : ViewModel() {

    val gson = Gson()
    /**
     * Taken from AuthInitRepository in init and read by countries, isConsumer, the TOTP setup and
     * every request that needs the user type.
     */
    private lateinit var authInitData: AuthInitModel
    /**
     * Built once in init from authInitData.totpConfig, and asked for a fresh token on each sendOtp
     * call.
     */
    private lateinit var totpGenerator: TotpGenerator
    /**
     * Set only by onPhoneInputChanged when the input passes its length check, cleared to "" by
     * resetInput, and sent by sendOtp and validateOtp.
     */
    private var enteredPhone: String? = null
    /**
     * Comes from the latest login or retry response and ties the validate, next-page and retry
     * requests to that login attempt.
     */
    private var uuid: String? = null
    /**
     * Kept only so saveState and restoreState can carry it across recreation.
     */
    private var retryModes: ArrayList<RetryConfig>? = null

    // LiveData
    private var _closeEvent: MutableLiveData<Unit> = SingleLiveEvent()
    val closeEvent: LiveData<Unit> get() = _closeEvent

    private var _backToLoginEvent: MutableLiveData<Unit> = SingleLiveEvent()
    val backToLoginEvent: LiveData<Unit> get() = _backToLoginEvent
    private var _fullPageSuccessEvent: MutableLiveData<Unit> = SingleLiveEvent()
    val fullPageSuccessEvent: LiveData<Unit> get() = _fullPageSuccessEvent

    private var _fullPageOpenEvent: MutableLiveData<Unit> = SingleLiveEvent()
    val fullPageOpenEvent: LiveData<Unit> get() = _fullPageOpenEvent
    private var _countrySelectedEvent: MutableLiveData<Unit> = SingleLiveEvent()
    val countrySelectedEvent: LiveData<Unit> get() = _countrySelectedEvent
    private var _initialCountry: MutableLiveData<LoginCountryModel> = SingleLiveEvent()
    val initialCountry: LiveData<LoginCountryModel> get() = _initialCountry

    private var _loginResponseFullPage: MutableLiveData<LoginResponseModel> = SingleLiveEvent()
    val loginResponseFullPage: LiveData<LoginResponseModel> get() = _loginResponseFullPage
    private var _loginResponse: MutableLiveData<LoginResponseModel> = SingleLiveEvent()
    val loginResponse: LiveData<LoginResponseModel> get() = _loginResponse
    private var _resetEvent: MutableLiveData<Unit> = SingleLiveEvent()
    val resetEvent: LiveData<Unit> get() = _resetEvent
    private var _recoveryEvent: MutableLiveData<Unit> = SingleLiveEvent()
    val recoveryEvent: LiveData<Unit> get() = _recoveryEvent
    private var _pageTypeName: MutableLiveData<String> = SingleLiveEvent()
    val pageTypeName: LiveData<String> get() = _pageTypeName
    private var _fullPageNextPage: MutableLiveData<NextPageParams> = SingleLiveEvent()
    val fullPageNextPage: LiveData<NextPageParams> get() = _fullPageNextPage
    private var _nextPageParams: MutableLiveData<NextPageParams> = SingleLiveEvent()
    val nextPageParams: LiveData<NextPageParams> get() = _nextPageParams
    private var _fullPageJson: MutableLiveData<JSONObject> = SingleLiveEvent()
    val fullPageJson: LiveData<JSONObject> get() = _fullPageJson
    private var _jsonResponse: MutableLiveData<JSONObject> = SingleLiveEvent()
    val jsonResponse: LiveData<JSONObject> get() = _jsonResponse
    private var _apiErrorMessage: MutableLiveData<String> = SingleLiveEvent()
    val apiErrorMessage: MutableLiveData<String> get() = _apiErrorMessage
    private var _communicationMode: MutableLiveData<String> = SingleLiveEvent()
    val communicationMode: MutableLiveData<String> get() = _communicationMode
    private var _policyResponse: MutableLiveData<PolicyResponseModel> = SingleLiveEvent()
    val policyResponse: MutableLiveData<PolicyResponseModel> get() = _policyResponse
    private var _policyLink: MutableLiveData<String> = SingleLiveEvent()
    val policyLink: LiveData<String> get() = _policyLink
    private var _selectedCountry: MutableLiveData<LoginCountryModel> = SingleLiveEvent()
    val selectedCountry: LiveData<LoginCountryModel> get() = _selectedCountry
    /**
     * Despite its name, this acts as the login button's enabled flag: saveState stores it as
     * enableLoginButton, and onPhoneInputChanged sets it true only for an accepted phone length.
     */
    private var _isLoading: MutableLiveData<Boolean> = SingleLiveEvent()
    val isLoading: MutableLiveData<Boolean> get() = _isLoading
    /**
     * True only when a loginHelper exists and turns off country change; saveState stores it as
     * disableCountryChange.
     */
    private var _isLoginFlowEnabled: MutableLiveData<Boolean> = SingleLiveEvent()
    val isLoginFlowEnabled: MutableLiveData<Boolean> get() = _isLoginFlowEnabled
    private var _countryFlagEnabled: MutableLiveData<Boolean> = SingleLiveEvent()
    val countryFlagEnabled: MutableLiveData<Boolean> get() = _countryFlagEnabled
    private var _generalErrorMessage: MutableLiveData<String> = SingleLiveEvent()
    val generalErrorMessage: MutableLiveData<String> get() = _generalErrorMessage
    private var _resetInputEvent: MutableLiveData<Unit> = SingleLiveEvent() // Triggers a reset in the UI
    val resetInputEvent: LiveData<Unit> get() = _resetInputEvent
    private var isLoggingIn: MutableLiveData<Boolean> = SingleLiveEvent()
    private var _inlineError: MutableLiveData<String> = SingleLiveEvent()
    val inlineError: MutableLiveData<String> get() = _inlineError
    private var _openLoginError: MutableLiveData<String> = SingleLiveEvent()
    val openLoginError: MutableLiveData<String> get() = _openLoginError
    private var _retryTimeLapse: MutableLiveData<Pair<String, Int>> = SingleLiveEvent()
    val retryTimeLapse: MutableLiveData<Pair<String, Int>> get() = _retryTimeLapse
    private var _isBusy: MutableLiveData<Boolean> = SingleLiveEvent()
    val isBusy: MutableLiveData<Boolean> get() = _isBusy
    private var _isTermsAccepted: MutableLiveData<Boolean> = SingleLiveEvent()
    val isTermsAccepted: MutableLiveData<Boolean> get() = _isTermsAccepted
    private var _isSequenceValid: MutableLiveData<Boolean> = SingleLiveEvent()
    val isSequenceValid: MutableLiveData<Boolean> get() = _isSequenceValid
    private var _countryFallback: MutableLiveData<LoginCountryModel> = SingleLiveEvent()
    val countryFallback: LiveData<LoginCountryModel> get() = _countryFallback
    private var _bottomSheetOpenEvent: MutableLiveData<Unit> = SingleLiveEvent()
    val bottomSheetOpenEvent: LiveData<Unit> get() = _bottomSheetOpenEvent
    /**
     * Bottom-sheet navigation: the screen to show plus its payload, such as a LoginResponseModel
     * for OTP_SCREEN, the raw JSON for EMAIL_SCREEN or NextPageParams for RECOVERY_SCREEN.
     */
    private var _screenState: MutableLiveData<Pair<AuthScreen, Any?>> = SingleLiveEvent()
    val screenState: LiveData<Pair<AuthScreen, Any?>> get() = _screenState
    private var _cloudFlareBlocked: MutableLiveData<CloudFlareBlocked> = SingleLiveEvent()
    val cloudFlareBlocked: LiveData<CloudFlareBlocked> get() = _cloudFlareBlocked

    val isConsumer: Boolean get() = authInitData.userType == UserType.CONSUMER
    val isProfileSource: Boolean get() = pageSource == "profile"
    val isHelperEnabled: Boolean
        get() = loginHelper?.showMasterLoginField.booleanOrDefault(false)
    val helperSkippable: Boolean? get() = loginHelper?.showSkipLoginButton
    val countries: List<LoginCountryModel> get() = authInitData.countriesConfig.availableCountries

    /**
     * Reads the shared init model before anything else, because the TOTP setup right after it and
     * the country lookup both depend on authInitData.
     */
    init {
        val model = AuthInitRepository.getAuthInitData()
        if (model != null) {
            authInitData = model
        } else {
            logMessage(
                "authInitData is null. Initialize authInitData from service market.",
                LogLevel.LOG_LEVEL_ERROR,
                ErrorEventType.ERROR_TYPE_IMPLEMENTATION,
            )
            trackEvent("authInitData is null. Initialize authInitData from service market.", GenericAuthEvent.Error.value)
        }
        // The generator gets the secret's bytes plus the step, unit, digit count and HMAC
        // algorithm from the same config, so tokens follow whatever the init model set.
        val totpConfig = authInitData.totpConfig

        totpGenerator = TotpGenerator(
            totpConfig.authSecret.toByteArray(),
            TOTPConfiguration(
                totpConfig.timeStep,
                totpConfig.timeStepUnit,
                totpConfig.codeDigits,
                totpConfig.hmacAlgorithm,
            ),
        )

        // On recreation this whole block is skipped, so the open event does not fire twice and the
        // country restored by restoreState is not overwritten.
        if (isRecreating != true) {
            // Triggered on screen load
            when (pageType) {
                FullPage -> _fullPageOpenEvent.value = Unit
                BottomSheet -> _bottomSheetOpenEvent.value = Unit
                else -> {}
            }

            var defaultCountry: LoginCountryModel? = null

            // Countries are chosen in this order: the "SA" ISO code when the KSA flag is on, then
            // the stored "country_id" preference, then the config's defaultCountryISOCode, then
            // LoginCountryRepository's default. Example: with the flag off and a stored id
            // matching no country, the ISO-code fallback decides.
            if (CountryConfig.isDefaultCountryKsa) {
                defaultCountry = authInitData.countriesConfig.availableCountries.firstOrNull {
                    it.isoCode.equals("SA", ignoreCase = true)
                }
            }

            // This also runs when the KSA flag is on but no available country has the "SA" code.
            if (defaultCountry == null) {
                val byId =
                    preferencePlugin.getString("country_id", "")
                defaultCountry = authInitData.countriesConfig.availableCountries.firstOrNull {
                    it.countryId.equals(byId, ignoreCase = true)
                }

                if (defaultCountry == null) {
                    defaultCountry =
                        authInitData.countriesConfig.let { countriesConfig ->
                            countriesConfig.availableCountries.firstOrNull {
                                it.isoCode.equals(countriesConfig.defaultCountryISOCode, ignoreCase = true)
                            }
                        }
                }
            }

            // postValue applies the value later on the main thread, so it is safe even if the
            // ViewModel is created off the main thread.
            _selectedCountry.postValue(defaultCountry ?: LoginCountryRepository.getDefaultCountry())
            _isLoading.postValue(false)
            // isCountryChangeEnabled is read only when loginHelper is non-null, so with no helper
            // this posts false.
            _isLoginFlowEnabled.postValue(
                loginHelper != null && !loginHelper.isCountryChangeEnabled,
            )
            _countryFlagEnabled.postValue(
                _selectedCountry.value
                    ?.shouldShowLanguageChange
                    ?.let {
                        it.booleanOrDefault(false)
                    },
            )
        }
    }

    /**
     * A failed call, a Gson exception or a null result all post AuthConfigRepository's default
     * policy, so policyResponse observers always get a value.
     */
    private val policyListener = object : PluginCallback<JSONObject, JSONObject> {
        override fun error(response: JSONObject) {
            postDefaultPolicy()
        }

        override fun success(response: JSONObject) {
            try {
                val result = gson.fromJson(
                    response.toString(),
                    PolicyResponseModel::class.java,
                )
                if (result !== null) {
                    _policyResponse.postValue(result)
                } else {
                    postDefaultPolicy()
                }
            } catch (e: Exception) {
                postDefaultPolicy()
            }
        }
    }

    /**
     * A new listener per call captures that call's pageType, so a full-page login and a
     * bottom-sheet login route their results to different LiveData.
     */
    private fun loginAPIResponseListener(pageType: PresentationStyle) =
        object : PluginCallback<JSONObject, JSONObject> {
            override fun error(response: JSONObject) {
                // Only errorCode 486 leads to the blocked screen; any other error shows the
                // response's message as a general error.
                if (response.optValue("errorCode") == 486) {
                    val errorExtras = response.optJSONObject("errorExtras")
                    val content = errorExtras?.optJSONObject("content")

                    // Each missing field gets its own fixed fallback text, so CloudFlareBlocked is
                    // always built even when errorExtras or content is absent.
                    val clientIp = content?.optString("client_ip") ?: "Unknown IP"
                    val rayId = content?.optString("ray_id") ?: "Unknown Ray ID"
                    val supportEmail = content?.optString("support_email") ?: "support@company.example"

                    val blockedInfo = CloudFlareBlocked(clientIp, rayId, supportEmail)

                    // A full page observes cloudFlareBlocked, while the bottom sheet switches
                    // screens through screenState.
                    if (pageType == FullPage) {
                        _cloudFlareBlocked.postValue(blockedInfo)
                    } else {
                        _screenState.postValue(Pair(AuthScreen.BLOCKED_SCREEN, blockedInfo))
                    }
                    // Re-enables the login button (see _isLoading) after the blocked state has
                    // been posted.
                    _isLoading.postValue(true)
                } else {
                    val generalErrorMessage = response.optValue("message") ?: null
                    setGeneralError(generalErrorMessage.toString())
                }
            }

            // A parse exception logs the raw response, tracks it and returns early, so uuid and
            // retryModes keep their previous values.
            override fun success(response: JSONObject) {
                val result = try {
                    gson.fromJson(
                        response.toString(),
                        LoginResponseModel::class.java,
                    )
                } catch (e: Exception) {
                    setGeneralError(null)
                    logMessage(
                        "error in parsing of LoginResponseModel",
                        LogLevel.LOG_LEVEL_ERROR,
                        ErrorEventType.ERROR_TYPE_PARSING,
                    )
                    trackEvent(
                        "error in parsing of LoginResponseModel",
                        GenericAuthEvent.Error.value,
                        response.toString(),
                    )
                    return
                }
                if (result !== null) {
                    // The new uuid must be stored before the OTP screen appears, because
                    // validateOtp and retryLogin send it back.
                    retryModes = result.retryCommunicationModes
                    uuid = result.uuid
                    if (pageType == FullPage) {
                        _loginResponseFullPage.postValue(result)
                    } else {
                        _screenState.postValue(Pair(AuthScreen.OTP_SCREEN, result))
                    }

                    _isLoading.postValue(true)
                } else {
                    setGeneralError(null)
                }
            }
        }

    fun showLoginScreen() {
        _screenState.postValue(Pair(AuthScreen.LOGIN_SCREEN, null))
    }

    /**
     * Notifies and then clears the pending callback before closing, so the same callback cannot
     * fire again; unlike skipLogin it posts closeEvent and tracks nothing.
     */
    fun cancelLogin(weakReference: WeakReference<FragmentActivity>) {
        LoginCallbackHolder.pendingCallback?.onLoginSkipped(weakReference, pageSource ?: "")
        LoginCallbackHolder.clear()
        _closeEvent.postValue(Unit)
    }

    /**
     * Back from the login screen closes the flow, and back from OTP, recovery or any other screen
     * returns to login. Back from the email screen on a bottom sheet finishes the login with the
     * JSON that the email screen was opened with; on a full page it does nothing.
     */
    fun onBackPressed(
        currentState: AuthScreen,
        pageType: PresentationStyle,
        data: Any?,
        weakReference: WeakReference<FragmentActivity>,
    ) {
        when (currentState) {
            AuthScreen.LOGIN_SCREEN -> _closeEvent.postValue(Unit)
            // data is the JSONObject that showOtpScreen posted with EMAIL_SCREEN, turned back into
            // a string for processSuccessJson.
            AuthScreen.EMAIL_SCREEN -> {
                if (pageType == BottomSheet) {
                    processSuccessJson(pageType, weakReference, data?.toString())
                }
            }
            else -> _screenState.postValue(Pair(AuthScreen.LOGIN_SCREEN, null))
        }
    }

    fun closeScreen() {
        _closeEvent.postValue(Unit)
    }

    fun showRecovery() {
        _recoveryEvent.postValue(Unit)
    }

    /**
     * When the KSA default is on, nothing is posted here.
     */
    fun emitCurrentCountry() {
        if (!CountryConfig.isDefaultCountryKsa) {
            _countryFallback.postValue(_selectedCountry.value)
        }
    }

    /**
     * Clearing the input means a number typed for the previous country's digit count is not sent
     * with the new country.
     */
    fun selectCountry(country: LoginCountryModel) {
        _countrySelectedEvent.postValue(Unit)
        _selectedCountry.postValue(country)
        resetInput()
        val isLanguageAccessible = country.shouldShowLanguageChange?.let {
            it.booleanOrDefault(false)
        }
        _countryFlagEnabled.postValue(isLanguageAccessible)
    }

    /**
     * A null sequence becomes the text "null" before the check, which UiUtils.isValidEmail then
     * judges like any other input.
     */
    fun updateSequenceValidity(sequence: CharSequence?) {
        _isSequenceValid.postValue(UiUtils.isValidEmail(sequence.toString()))
    }

    /**
     * A null string does nothing; otherwise it calls handleLoginSuccess directly, which sets
     * LiveData values synchronously, so this must run on the main thread.
     */
    fun processSuccessJson(
        pageType: PresentationStyle,
        weakReference: WeakReference<FragmentActivity>,
        jsonString: String?,
    ) {
        jsonString?.let {
            handleLoginSuccess(pageType, weakReference, JSONObject(it))
        }
    }

    /**
     * Sends the email for the EMAIL step with the current uuid; a success finishes the login
     * without updating the user profile, unlike the recovery and OTP listeners.
     */
    fun sendEmailValidation(
        email: String,
        pageType: PresentationStyle,
        weakReference: WeakReference<FragmentActivity>,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val requestValue = Utility().getValidateNextPageRequest(
                AuthFlowPage.EMAIL.page,
                false,
                uuid,
                null,
                email,
            )
            authRepository.validateNextPage(
                Utility().getAPIType(),
                requestValue,
                createValidateOtpListener(pageType, weakReference),
            )
        }
    }

    fun getAuthInitModel(): AuthInitModel? = authInitData

    fun emitReset() {
        _resetEvent.postValue(Unit)
    }

    /**
     * A null message becomes "Something went wrong", and the login button is re-enabled so the
     * user can try again.
     */
    private fun setGeneralError(message: String?) {
        _generalErrorMessage.postValue(message ?: "Something went wrong")
        _isLoading.postValue(true)
    }

    /**
     * Needs a selected country with a countryId and an entered phone; if either is missing, it
     * only logs and tracks the error, and no request is sent.
     */
    fun sendOtp(
        pageType: PresentationStyle,
        callingCodes: String? = null,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Reading the LiveData value here is off the main thread, so a country posted moments
            // earlier may not be visible yet.
            val countryCode = _selectedCountry.value?.countryId
            if (_selectedCountry.value == null || countryCode == null) {
                logMessage(
                    "empty countryCode error on Login button clicked",
                    LogLevel.LOG_LEVEL_ERROR,
                    ErrorEventType.ERROR_TYPE_IMPLEMENTATION,
                )
                trackEvent("empty countryCode error on Login button clicked", GenericAuthEvent.Error.value)
                return@launch
            }

            val phone = enteredPhone
            if (phone == null) {
                logMessage(
                    "empty phNo error on Login button clicked",
                    LogLevel.LOG_LEVEL_ERROR,
                    ErrorEventType.ERROR_TYPE_IMPLEMENTATION,
                )
                trackEvent("empty phNo error on Login button clicked", GenericAuthEvent.Error.value)
                return@launch
            }

            // callingCodes is appended as a suffix, not a prefix: phone "12345" with callingCodes
            // "9" sends "123459".
            val phoneNumberWithOptionalSuffix =
                if (callingCodes !== null) phone.plus(callingCodes) else phone
            // The token is generated at send time, so it matches the current time step when the
            // request goes out.
            val totpToken = withContext(Dispatchers.Default) {
                totpGenerator.generateNow()
            }
            val requestValue = Utility().getLoginRequestBody(
                countryCode,
                phoneNumberWithOptionalSuffix,
                deviceInfoPlugin,
                totpToken,
                authInitData.userType.type,
            )
            authRepository.initiateLogin(
                Utility().getAPIType(),
                requestValue,
                loginAPIResponseListener(pageType),
            )
        }
    }

    /**
     * Fetches only the policy; the result arrives through policyListener as policyResponse.
     */
    fun requestAuthInit() {
        viewModelScope.launch(Dispatchers.IO) {
            authRepository.fetchPolicy(policyListener)
        }
    }

    fun publishBottomSheetPageType() {
        _pageTypeName.postValue(PresentationStyle.BottomSheet.name)
    }

    /**
     * Sends the OTP with the uuid from the last login or retry response plus the stored phone and
     * country. The response's nextPage decides the next step in createNextPageListener.
     */
    fun validateOtp(
        otp: String,
        weakReference: WeakReference<FragmentActivity>,
        pageType: PresentationStyle,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val requestValue = Utility().getValidateOTPRequestBody(
                otp,
                uuid,
                enteredPhone,
                _selectedCountry.value?.countryId,
                authInitData.userType,
                deviceInfoPlugin,
            )
            authRepository.validateOTP(
                Utility().getAPIType(),
                requestValue,
                createNextPageListener(weakReference, pageType),
            )
        }
    }

    /**
     * A phone is stored only when its length equals the country's numberOfPhoneDigits, or for any
     * length when the user type is PROVIDER. Example: with 9 digits required, an 8-character
     * consumer entry disables login and keeps the old enteredPhone, and the 9th character stores
     * it and enables login.
     */
    fun onPhoneInputChanged(seq: CharSequence?) {
        when {
            seq?.length != _selectedCountry.value?.numberOfPhoneDigits &&
                authInitData.userType != UserType.PROVIDER
             -> _isLoading.postValue(false)

            else -> {
                enteredPhone = seq?.toString()
                _isLoading.postValue(true)
            }
        }
        // clearGeneralError uses setValue, so this method must be called on the main thread, as a
        // text watcher is.
        clearGeneralError()
    }

    fun setPolicyLink(link: String) {
        _policyLink.postValue(link)
    }

    /**
     * Asks for the RECOVERY step with the current uuid; the boolean argument is true here and
     * false for the email request.
     */
    fun requestRecovery(
        pageType: PresentationStyle,
        weakReference: WeakReference<FragmentActivity>,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            authRepository.validateNextPage(
                Utility().getAPIType(),
                Utility().getValidateNextPageRequest(
                    AuthFlowPage.RECOVERY.page,
                    true,
                    uuid,
                    null,
                    null,
                ),
                createOtpListener(pageType, weakReference),
            )
        }
    }

    /**
     * Used by requestRecovery: an error posts only apiErrorMessage, and a success stores the user
     * profile and then completes the login.
     */
    private fun createOtpListener(
        pageType: PresentationStyle,
        weakReference: WeakReference<FragmentActivity>,
    ) = object : PluginCallback<JSONObject, JSONObject> {
        override fun error(response: JSONObject) {
            _apiErrorMessage.postValue(response.optValue("message")?.toString())
        }

        // Both steps run on the main thread because handleLoginSuccess sets LiveData with
        // setValue.
        override fun success(response: JSONObject) { viewModelScope.launch(Dispatchers.Main) {
            userInfoPlugin.setUserProfile(Utility().withPhoneObject(response))
            handleLoginSuccess(pageType, weakReference, response)
        } }
    }

    /**
     * retryCallbackMethodCall is not sent to the server; the retry listener echoes it back through
     * communicationMode once the retry succeeds.
     */
    fun retryLogin(
        communicationMode: String,
        pageType: PresentationStyle,
        retryCallbackMethodCall: String?,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val requestValue = Utility().getRetryInitiateLoginRequestBody(
                uuid,
                communicationMode,
            )
            authRepository.retryInitiateLogin(
                Utility().getAPIType(),
                requestValue,
                createRetryListener(pageType, retryCallbackMethodCall),
            )
        }
    }

    /**
     * An error goes through handleErrorResponse and apiErrorMessage alike. A parse failure or null
     * result goes through a generic error JSON instead, so the user is still sent to the login or
     * inline error path.
     */
    private fun createRetryListener(
        pageType: PresentationStyle,
        retryCallbackMethodCall: String?,
    ) = object : PluginCallback<JSONObject, JSONObject> {
        override fun error(response: JSONObject) {
            handleErrorResponse(response, pageType)
            _apiErrorMessage.postValue(response.optValue("message")?.toString())
        }

        override fun success(response: JSONObject) {
            val result = try {
                gson.fromJson(
                    response.toString(),
                    LoginResponseModel::class.java,
                )
            } catch (e: Exception) {
                handleErrorResponse(AuthErrorHandler.buildGenericErrorJson(), pageType)

                logMessage(
                    "error in parsing of LoginResponseModel",
                    LogLevel.LOG_LEVEL_ERROR,
                    ErrorEventType.ERROR_TYPE_PARSING,
                )
                trackEvent(
                    "error in parsing of LoginResponseModel",
                    GenericAuthEvent.Error.value,
                    response.toString(),
                )
                return
            }
            // The retry replaces uuid, so any later validateOtp refers to the retried attempt and
            // not to the first one.
            if (result !== null) {
                retryModes = result.retryCommunicationModes
                uuid = result.uuid
                // Missing values become an empty unit and 0, so observers always get a non-null
                // pair.
                _retryTimeLapse.postValue(
                    Pair(
                        result.retryTimeLapseUnit.orEmpty(),
                        result.retryTimeLapse ?: 0,
                    ),
                )
                _communicationMode.postValue(retryCallbackMethodCall)
            } else {
                handleErrorResponse(AuthErrorHandler.buildGenericErrorJson(), pageType)
            }
        }
    }

    /**
     * Uses setValue, so it must run on the main thread. Null fields leave the current values
     * alone, and uuid, enteredPhone and retryModes are replaced even when they are null.
     */
    fun restoreState(authViewModelState: AuthViewModelState) {
        enteredPhone = authViewModelState.phoneNumber
        uuid = authViewModelState.uuid
        retryModes = authViewModelState.retryModes
        authViewModelState.policyData?.let {
            _policyResponse.value = it
        }

        authViewModelState.currentCountry?.let {
            _selectedCountry.value = it
        }
        authViewModelState.enableLoginButton?.let {
            _isLoading.value = it
        }
        authViewModelState.disableCountryChange?.let {
            _isLoginFlowEnabled.value = it
        }
        authViewModelState.changeLanguageEnabled?.let {
            _countryFlagEnabled.value = it
        }
        authViewModelState.loginErrorMessage?.let {
            _generalErrorMessage.value = it
        }
        authViewModelState.oTPErrorMessage?.let {
            _inlineError.value = it
        }
        authViewModelState.oTPToastErrorMessage?.let {
            _openLoginError.value = it
        }
        authViewModelState.enableEmailButton?.let {
            _isSequenceValid.value = it
        }
    }

    /**
     * Maps back what restoreState reads, including the renamed flags: _isLoading as
     * enableLoginButton, _isLoginFlowEnabled as disableCountryChange, _isSequenceValid as
     * enableEmailButton.
     */
    fun saveState(): AuthViewModelState {
        return AuthViewModelState(
            phoneNumber = enteredPhone,
            uuid = uuid,
            retryModes = retryModes,
            policyData = _policyResponse.value,
            currentCountry = _selectedCountry.value,
            enableLoginButton = _isLoading.value,
            disableCountryChange = _isLoginFlowEnabled.value,
            changeLanguageEnabled = _countryFlagEnabled.value,
            loginErrorMessage = _generalErrorMessage.value,
            oTPErrorMessage = _inlineError.value,
            oTPToastErrorMessage = _openLoginError.value,
            enableEmailButton = _isSequenceValid.value,
        )
    }

    /**
     * Same callback step as cancelLogin, but it also tracks LoginSkipped and posts
     * backToLoginEvent instead of closeEvent.
     */
    fun skipLogin(weakReference: WeakReference<FragmentActivity>) {
        LoginCallbackHolder.pendingCallback?.onLoginSkipped(weakReference, pageSource ?: "")
        LoginCallbackHolder.clear()
        trackEvent(LoginPageEvent.LoginSkipped.value, GenericAuthEvent.Clicked.value)
        _backToLoginEvent.postValue(Unit)
    }

    private fun postDefaultPolicy() {
        _policyResponse.postValue(AuthConfigRepository.getDefaultPolicyResponse())
    }

    /**
     * On a full page, the callback gets a Bundle with the raw response and the selected country as
     * JSON. On a bottom sheet, it gets an Intent's extras marking a non-React result, and
     * backToLoginEvent is posted. In both cases the holder is then cleared.
     */
    private fun handleLoginSuccess(
        pageType: PresentationStyle,
        weakReference: WeakReference<FragmentActivity>,
        data: JSONObject,
    ) {
        when (pageType) {
            FullPage -> {
                _fullPageSuccessEvent.value = Unit
                LoginCallbackHolder.pendingCallback?.let { callback ->
                    val source = pageSource ?: ""

                    // The country is written with a fresh Gson, so the callback gets the model's
                    // fields as a JSON string under "selected_country".
                    val bundle = Bundle().apply {
                        putString("response", data.toString())
                        putString("selected_country", Gson().toJson(_selectedCountry.value))
                    }

                    callback.onLoginSuccess(weakReference, source, bundle)
                }
                LoginCallbackHolder.clear()
            }
            BottomSheet -> {
                // The Intent only packs the two extras; its extras Bundle is what the callback
                // receives, with an empty Bundle as the fallback.
                val intent = Intent().apply {
                    putExtra("resultFromNonReact", true)
                    putExtra("react_activity_result_bundle", data.toString())
                }

                LoginCallbackHolder.pendingCallback?.onLoginSuccess(
                    weakReference,
                    pageSource ?: "",
                    intent.extras ?: Bundle(),
                )

                LoginCallbackHolder.clear()
                _backToLoginEvent.postValue(Unit)
            }
            else -> {}
        }
        // LoginSuccess is tracked for every pageType, including the branch that does nothing else.
        trackEvent(LoginPageEvent.LoginSuccess.value, GenericAuthEvent.Viewed.value)
    }

    /**
     * Used by sendEmailValidation; unlike createOtpListener, a success does not call
     * setUserProfile.
     */
    private fun createValidateOtpListener(
        pageType: PresentationStyle,
        weakReference: WeakReference<FragmentActivity>,
    ) = object : PluginCallback<JSONObject, JSONObject> {
        override fun error(response: JSONObject) {
            _apiErrorMessage.postValue(response.optValue("message")?.toString())
        }

        override fun success(response: JSONObject) { viewModelScope.launch(Dispatchers.Main) {
            handleLoginSuccess(pageType, weakReference, response)
        } }
    }

    /**
     * The profile is stored before branching, so every nextPage outcome, including SIGN_UP, sees
     * the updated user. An error also posts isBusy true after handleErrorResponse.
     */
    private fun createNextPageListener(
        weakReference: WeakReference<FragmentActivity>,
        pageType: PresentationStyle,
    ) = object : PluginCallback<JSONObject, JSONObject> {
        override fun error(e: JSONObject) {
            handleErrorResponse(e, pageType)
            _isBusy.postValue(true)
        }

        // The network answers on a worker thread; the profile and success events need the main one.
        override fun success(s: JSONObject) { viewModelScope.launch(Dispatchers.Main) {
            userInfoPlugin.setUserProfile(Utility().withPhoneObject(s))
            // HOMESCREEN and any page name not listed below both finish the login; EMAIL opens the
            // email step, RECOVERY the recovery step.
            val nextPage = s.optValue("nextPage").toString()
            val nextPageParams: JSONObject? =
                s.optValue("nextPageParams") as? JSONObject
            when (nextPage) {
                AuthFlowPage.HOMESCREEN.page -> {
                    handleLoginSuccess(pageType, weakReference, s)
                }
                AuthFlowPage.EMAIL.page -> {
                    showOtpScreen(pageType, s)
                }
                AuthFlowPage.RECOVERY.page -> {
                    handleRecoveryResult(nextPageParams, pageType)
                }
                // SIGN_UP passes the same Bundle as a full-page success, but it does not clear
                // LoginCallbackHolder, post any event or track LoginSuccess.
                AuthFlowPage.SIGN_UP.page -> {
                    LoginCallbackHolder.pendingCallback?.let { callback ->
                        val source = pageSource ?: ""

                        val bundle = Bundle().apply {
                            putString("response", s.toString())
                            putString("selected_country", Gson().toJson(_selectedCountry.value))
                        }

                        callback.onLoginSuccess(weakReference, source, bundle)
                    }
                }
                else -> {
                    // Unknown page names are treated as a completed login.
                    handleLoginSuccess(pageType, weakReference, s)
                }
            }
            trackEvent(OtpPageEvent.OTPSuccess.value, GenericAuthEvent.Viewed.value)
        } }
    }

    /**
     * Full pages get the raw JSON through fullPageJson, while the bottom sheet moves to
     * EMAIL_SCREEN with that JSON as its payload.
     */
    private fun showOtpScreen(
        pageType: PresentationStyle,
        s: JSONObject,
    ) {
        when (pageType) {
            FullPage -> _fullPageJson.postValue(s)
            BottomSheet -> _screenState.postValue(Pair(AuthScreen.EMAIL_SCREEN, s))
            else -> {}
        }
    }

    /**
     * With no nextPageParams, params is null, and that null is still posted to the full page or
     * bottom sheet.
     */
    private fun handleRecoveryResult(
        nextPageParams: JSONObject?,
        pageType: PresentationStyle,
    ) {
        val params = nextPageParams?.let {
            gson.fromJson(
                it.toString(),
                NextPageParams::class.java,
            )
        }

        when (pageType) {
            FullPage -> _fullPageNextPage.postValue(params)
            BottomSheet -> _screenState.postValue(Pair(AuthScreen.RECOVERY_SCREEN, params))
            else -> {}
        }
    }

    /**
     * Only errorExtras.err_type is passed to AuthErrorHandler; the message goes to whichever error
     * field the resolved action picks.
     */
    private fun handleErrorResponse(
        e: JSONObject,
        pageType: PresentationStyle,
    ) {
        val errorMessage = e.optValue("message").toString()
        val errorExtras = e.optValue("errorExtras") as? JSONObject
        val errorType = errorExtras?.let {
            it.optValue("err_type") as? String
        }

        // OPEN_LOGIN_PAGE sends the user back to login with openLoginError, using pageTypeName on
        // a full page and screenState on a bottom sheet. NONE shows an inline error, and any other
        // action posts nothing.
        when (AuthErrorHandler.resolveAction(errorType)) {
            AuthErrorAction.OPEN_LOGIN_PAGE -> {
                _openLoginError.postValue(errorMessage)
                if (pageType == FullPage) {
                    _pageTypeName.postValue(pageType.name)
                } else {
                    _screenState.postValue(Pair(AuthScreen.LOGIN_SCREEN, null))
                }
            }
            AuthErrorAction.NONE -> _inlineError.postValue(errorMessage)
            else -> {}
        }
    }

    /**
     * Writes "" only when a message is present, so observers are not triggered again for an error
     * that is already empty.
     */
    fun clearGeneralError() {
        if (!_generalErrorMessage.value.isNullOrEmpty()) {
            _generalErrorMessage.value = ""
        }
    }

    fun clearInlineError() {
        if (!_inlineError.value.isNullOrEmpty()) {
            _inlineError.value = ""
        }
    }

    /**
     * "" rather than null, so sendOtp's null check passes and onPhoneInputChanged must store a
     * valid number again.
     */
    fun resetInput() {
        enteredPhone = ""
        _resetInputEvent.postValue(Unit)
        _isSequenceValid.postValue(false)
    }

    /**
     * Leading space and the ISD code, then the phone: isdCode "X" with phone "12345" gives " X
     * 12345".
     */
    fun getDisplayPhone(): String = " ${_selectedCountry.value?.isdCode} $enteredPhone"

    /**
     * Each message goes to the app-wide logger plugin twice: as a structured event with the level
     * and error type, and as plain text.
     */
    fun logMessage(message: String, logLevel: LogLevel, errorType: ErrorEventType) {
        val logIt = LoggerPluginData().apply {
            this.logLevel = logLevel.value
            errorMessage = message
            this.errorType = errorType.value
        }
        UcReactApplication.getInstance().loggerPlugin.logEvent(this, logIt)
        UcReactApplication.getInstance().loggerPlugin.logMessage(this, message)
    }

    /**
     * Every event is sent as eventType "view" with page_source, the constructor's page_type and
     * login_revamp set to true; a null value is sent as "".
     */
    fun trackEvent(
        eventName: String,
        action: String,
        value: String? = null,
    ) {
        val eventPluginData = EventPluginData(true)
            .eventName(eventName)
            .eventAction(action)
            .eventType("view")
            .withKeyValue1("page_source", pageSource ?: "")
            .withKeyValue2("page_type", pageType?.name ?: "")
            .withKeyValue3("login_revamp", true)
            .eventValue1(value ?: "")
        analyticsPlugin.sendEvent("analytics_event", eventPluginData)
    }
}
