/*
 * Shows a non-cancelable bottom sheet where the user types a phone number, may pick a country,
 * fills any extra fields the presenter asks for, and may opt in to WhatsApp updates. The fragment
 * is the view for an OtpPresenter. It reads the selected country from the presenter's live data to
 * set the calling code, flag and length limits, then builds login requests from the typed number
 * and extra fields and passes them back to the presenter. Errors and dismissal are reported to a
 * weakly held LoginBottomSheetCallback. The view binding exists only between onCreateView and
 * onDestroyView, and presenter.init runs before any view setup reads country data.
 */
package com.welbevia.welbevia.login.login_bottom_sheet

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.analytics_client.ucanalytics.ScreenTracker
import com.welbevia.welbevia.login.ColorResources
import com.welbevia.welbevia.login.DrawableResources
import com.welbevia.welbevia.login.LoginSignUpEventHandler
import com.welbevia.welbevia.login.LoginStrings
import com.welbevia.welbevia.login.LoginStyles
import com.welbevia.welbevia.login.UcLoginPresenter
import com.welbevia.welbevia.login.ViewIds
import com.welbevia.welbevia.login.databinding.LoginSignupBottomSheetBinding
import com.welbevia.welbevia.login.fragments.select_country.CountryPickListener
import com.welbevia.welbevia.login.fragments.select_country.SelectCountryBottomSheetDialogFragment
import com.welbevia.welbevia.login.login_managers.BaseLoginManager
import com.welbevia.welbevia.login.login_managers.LoginManager
import com.welbevia.welbevia.login.model.UserProvidedData
import com.welbevia.welbevia.login.model.response_objects.MissingFieldType
import com.welbevia.welbevia.login.widgets.FieldInteractionListener
import com.welbevia.welbevia.login.widgets.GenericTextField
import com.welbevia.welbevia.login.widgets.NameField
import com.welbevia.welbevia.login.widgets.ParentWidgetField
import com.welbevia.welbevia.login.widgets.RequiredWidgetMissingException
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.ConfigUtil
import com.welbevia.welbevia.ucshared.DefaultNetworkChecker
import com.welbevia.welbevia.ucshared.LoginBottomSheetCallback
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.extras.CountriesData
import com.welbevia.welbevia.ucshared.extras.ToastMessenger
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.models.LoginSignUpActivityModel
import com.welbevia.welbevia.ucshared.models.PhoneData
import com.welbevia.welbevia.ucshared.models.TextModel
import com.welbevia.welbevia.ucshared.utils.PrefsUtil
import com.welbevia.welbevia.ucshared.utils.toggleVisibility
import com.welbevia.welbevia.widgetstore.CachedImageView
import com.welbevia.welbevia.widgetstore.bottom_sheet.UcBottomSheetDialogFragment
import com.welbevia.welbevia.widgetstore.uc_font.UCEditText
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import com.welbevia.utilities.NetworkUtils
import com.welbevia.utilities.Utils
import java.lang.ref.WeakReference
import java.util.Collections

/**
 * Acts as the presenter's view, as a receiver of picked countries, as the OTP sheet's listener and
 * as the listener for the extra field widgets, so all of these flows end in calls on the one
 * presenter.
 */
class LoginBlockerBottomSheet : BottomSheetDialogFragment(),
    OtpBottomSheetView, CountryPickListener,
    OtpBottomSheet.OtpCallbackListener, FieldInteractionListener {

    lateinit var phoneView: UCEditText
    lateinit var loginButton: LinearLayout
    /**
     * The first tap on the phone field only notifies the presenter; this flag makes later taps
     * focus the field and open the keyboard instead.
     */
    private var phoneFocusRequested = false
    /**
     * Keeps the proceed button reveal and its analytics event to once per sheet instance, however
     * often the text crosses the minimum length.
     */
    private var proceedVisible = false

    /**
     * Limits showError to one listener notification until onBackClicked clears the flag again.
     */
    private var callbackNotified = false

    /**
     * Held weakly so the sheet does not keep its host alive; once the referent is collected, error
     * and dismiss notifications are silently skipped.
     */
    private var loginCallbackListener: WeakReference<LoginBottomSheetCallback>? = null

    private var binding: LoginSignupBottomSheetBinding? = null

    /**
     * Throws if called before onCreateView or after onDestroyView, because the binding is only set
     * during that window.
     */
    fun getBinding(): LoginSignupBottomSheetBinding {
        return binding!!
    }

    /**
     * Replaced by the smallest allowed number length of the selected country each time
     * updateCountryInfo runs.
     */
    private var minNumberLength: Int = 10

    private val progressDialog: ProgressDialog by lazy {
        ProgressDialog(activity)
    }

    /**
     * Created lazily on first use with this fragment as its view, so the first access in
     * onViewCreated builds it.
     */
    private val presenter: UcLoginPresenter by lazy {
        OtpPresenter(this)
    }

    /**
     * Extra input widgets asked for by the presenter, kept in the order they were added to the
     * container; onLoginClick reads their values from this list.
     */
    private var missingFieldViews: List<ParentWidgetField> = emptyList()

    /**
     * Only the "GenericText" and "Name" field types produce a widget; any other type is ignored,
     * so nothing is added to the list or the layout.
     */
    fun addMissingField(field: MissingFieldType) {
        when (field.fieldType) {
            "GenericText" -> {
                val widgetView = GenericTextField(context)
                widgetView.setMissingField(field, this)
                this.missingFieldViews = this.missingFieldViews + widgetView
                getBinding().loginSignupContainer.addView(widgetView)
            }
            "Name" -> {
                val widgetView = NameField(context)
                widgetView.setMissingField(field, this)
                this.missingFieldViews = this.missingFieldViews + widgetView
                getBinding().loginSignupContainer.addView(widgetView)
            }
        }
    }

    /**
     * Hides the keyboard and forwards the field and message to the listener, but only on the first
     * error after the last back press.
     */
    override fun showError(field: String?, message: String?) {
        if (!callbackNotified) {
            CodeUtil.hideSoftKeyboard(activity)
            loginCallbackListener?.get()?.onLoginResult(field, message)
            callbackNotified = true
        }
    }

    /**
     * presenter.init runs first because initComponent looks up countries and reads the presenter's
     * current country while building the views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.init()
        initComponent(view)
    }

    override fun getTheme(): Int {
        return LoginStyles.BottomSheetDialogTheme
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initComponent(view: View) {
        loginButton = view.findViewById(ViewIds.login_signup_button)
        phoneView = view.findViewById(ViewIds.mobile_number_text)

        loginButton.setOnClickListener {
            onLoginClick(it)
        }

        // The phone field starts unfocusable, so the first tap reaches onPhoneClick without
        // raising the keyboard.
        phoneView.isFocusable = false
        phoneView.imeOptions = EditorInfo.IME_ACTION_DONE
        phoneView.setOnClickListener { onPhoneClick(it) }

        // Pressing Done on the keyboard is routed through the login button, so it takes the same
        // checks as a tap.
        phoneView.setOnEditorActionListener { v, actionId, event ->
            onPhoneEditorAction(v, actionId, event)
        }
        // The country selector is shown and clickable only when the detected location's country id
        // has no match in the presenter; otherwise it is hidden and the country cannot be changed
        // here.
        if (presenter.findCountryByCode(LocationUtilImpl.countryId) == null) {
            getBinding().loginBottomSheetMobileInput.llCountryCodeContainer.setOnClickListener { onCountryClick(it) }
            getBinding().loginBottomSheetMobileInput.llCountryCodeContainer.visibility = View.VISIBLE
        } else getBinding().loginBottomSheetMobileInput.llCountryCodeContainer.visibility = View.GONE
        setupObservers()
        setupWhatsappOptin(view)
    }

    override fun getPhoneNumber(): String? = null

    override fun showLoading() {
        dismiss()
    }

    override fun hideError() {

    }

    /**
     * Does nothing but show a no-internet toast when offline. Online, a number shorter than the
     * country's minimum gets an inline error (required if empty, invalid otherwise); a long enough
     * number is sent to the presenter together with the values of all extra fields. The login
     * click is tracked whenever a number check runs while online.
     */
    fun onLoginClick(view: View) {
        if (DefaultNetworkChecker.isConnected()) {
            if (phoneView.text.toString().length < minNumberLength) {
                if (phoneView.text.toString().isEmpty()) {
                    phoneView.error = getString(LoginStrings.number_required)
                } else {
                    phoneView.error = getString(LoginStrings.invalid_number)
                }
            } else {
                // A leading zero is not part of the number sent with the country code
                val phoneNumber: String = if (phoneView.text.toString()[0] == '0') {
                    phoneView.text.toString().substring(1)
                } else phoneView.text.toString()
                val number = UserProvidedData(
                    presenter.countryLiveData.value!!.countryId,
                    PhoneData(presenter.countryLiveData.value?.isdCode!!, phoneNumber),
                    "phone"
                )
                val numberData = CodeUtil.run { number.serializeToMap() }
                var additionalData: Map<String?, Any?> = mapOf()
                // Entries are added in widget order, so a later widget with the same key
                // overwrites an earlier one.
                missingFieldViews.forEach {
                    var valueObject: Pair<String?, Any?> =
                        Pair("", "")
                    try {
                        valueObject = it.getValueObject()
                    } catch (e: Exception) {
                        // This return leaves onLoginClick itself, not just the lambda, so a
                        // missing required value stops the request and the click is not tracked.
                        // Other exceptions keep the default pair, which is still added to the map.
                        if (e is RequiredWidgetMissingException) {
                            return
                        }
                    }
                    additionalData = additionalData.plus(Pair(valueObject.first, valueObject.second))
                }
                // Keys from the extra fields take precedence over matching keys from the
                // serialized number data.
                val data = numberData + additionalData
                presenter.handleResponse(
                    LoginManager.LoginRequest(data, null, LoginManager.InputSource.TEXT),
                    "phone"
                )
            }
            LoginSignUpEventHandler.trackLoginClicked()
        } else {
            ToastMessenger.getInstance().showNoInternet()
        }
    }

    fun onPhoneClick(view: View?) {
        // The first tap only tells the presenter that the phone field was touched; only later taps
        // make the field focusable and show the keyboard.
        if (!phoneFocusRequested) {
            phoneFocusRequested = true
            presenter.onPhoneNumberChanged("phone")
        } else {
            phoneView.isFocusable = true
            phoneView.isFocusableInTouchMode = true
            phoneView.requestFocus()
            CodeUtil.showSoftKeyboard(phoneView, context)
        }
    }

    fun onPhoneEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            loginButton.performClick()
            return true
        }
        return false
    }

    override fun hideLoading() {
        progressDialog.dismiss()
    }

    /**
     * The dialog cannot be cancelled by the user and stays until hideLoading dismisses it.
     */
    fun showProgress() {
        progressDialog.setMessage(resources.getString(LoginStrings.please_wait))
        progressDialog.setCancelable(false)
        progressDialog.show()
    }

    override fun showToast(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Also clears any earlier validation error, since the shown number is replaced.
     */
    override fun showPhoneNumber(phone: String?) {
        phoneView.setText(phone)
        phoneView.error = null
    }

    fun onCountryClick(view: View) {
        showCountries(null)
    }

    /**
     * Passing null lets the country picker fragment supply its own list. The picked country comes
     * back through onCountryPicked. The analytics event records the country that was selected
     * before the change.
     */
    override fun showCountries(countriesArrayList: ArrayList<CountriesData>?) {
        val frag: UcBottomSheetDialogFragment =
            SelectCountryBottomSheetDialogFragment.newInstance(countriesArrayList)
        frag.show(activity?.supportFragmentManager!!, "country_select")
        trackEvent(
            AnalyticsTrigger.ChangeCountryLoginFlowClicked, AnalyticsProps.create()
                .setEventValue(presenter.countryLiveData.value?.countryId)
                .setTriggerSource(presenter.loginModel.source)
        )
    }

    /**
     * Resetting the flag lets the next error reach the listener again.
     */
    override fun onBackClicked() {
        loginCallbackListener?.get()?.onLoginDismissed()
        callbackNotified = false
    }

    /**
     * Updating the presenter's country fires the live data observer, which refreshes limits and
     * removes the extra field views.
     */
    override fun onCountryPicked(countryObj: CountriesData) {
        presenter.setCountry(countryObj)
    }

    /**
     * The entered code goes to the presenter only when a network is connected; otherwise a
     * no-internet toast is shown.
     */
    override fun onOtpEntered(otp: String) {
        if (NetworkUtils.isAnyNetworkConnected(context)) {
            presenter.onNameChanged(otp)
        } else {
            Utils.uiHelper.showToast(context, getString(LoginStrings.no_internet_access))
        }
    }

    override fun onResendOtp() {
        presenter.onSubmitClicked()
    }

    override fun onOtpCleared() {}

    override fun trackEvent(trigger: AnalyticsTrigger, props: AnalyticsProps) {
        AnalyticsHandler.send(trigger, props)
    }

    /**
     * Fills in the current country first so minNumberLength is valid before any text is typed,
     * then watches typing and the country live data.
     */
    fun setupObservers() {
        updateCountryInfo()
        getBinding().loginBottomSheetMobileInput.mobileNumberText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any new input clears the previous validation error.
                phoneView.error = null
                // Show the proceed button once, when the number reaches the minimum length
                if ((s?.length ?: 0) >= minNumberLength && !proceedVisible) {
                    proceedVisible = true
                    loginButton.visibility = View.VISIBLE
                    trackEvent(
                        AnalyticsTrigger.ProceedButtonLoadedLoginFlowLoaded, AnalyticsProps.create()
                            .setTriggerSource(presenter.loginModel.source)
                    )
                }
            }
        })
        // Observes with the fragment as lifecycle owner, so updates stop when the fragment is
        // destroyed.
        presenter.countryLiveData.observe(this, this::onCountriesChanged)
    }

    /**
     * Removes the extra field widgets from the layout when the country changes, but the list still
     * holds them.
     */
    fun onCountriesChanged(it: CountriesData?) {
        updateCountryInfo()
        if (CodeUtil.isArrayNotEmpty(missingFieldViews))
            missingFieldViews.forEach {
                getBinding().loginSignupContainer.removeView(it)
            }
    }

    /**
     * Derives the input limits from the country's allowed lengths: for lengths [9, 10] the field
     * accepts at most 11 characters and login needs at least 9.
     */
    fun updateCountryInfo() {
        getBinding().loginBottomSheetMobileInput.ivCountryFlag.setUri(presenter.countryLiveData.value?.countryFlag?.lowResUrl!!)
        getBinding().loginBottomSheetMobileInput.mobileNumberText.filters =
            CodeUtil.getMaxCharFilterForEditText(Collections.max(presenter.countryLiveData.value?.phoneNumberValidationData?.numberLengths) + 1)
        getBinding().loginBottomSheetMobileInput.tvCountryCallingCode.text = presenter.countryLiveData.value?.isdCode
        minNumberLength =
            Collections.min(presenter.countryLiveData.value?.phoneNumberValidationData?.numberLengths)
    }

    fun setLoginCallbackListener(loginCallbackListener: LoginBottomSheetCallback) {
        this.loginCallbackListener = WeakReference(loginCallbackListener)
    }

    override fun emailInteracted(field: String) {
        presenter.onPhoneNumberChanged(field)
    }

    /**
     * Clears the old widgets from both the layout and the list before adding the new ones, so
     * repeated calls do not stack fields; null entries are skipped.
     */
    override fun showMissingFields(missingFields: List<MissingFieldType?>) {
        if (CodeUtil.isArrayNotEmpty(missingFieldViews)) {
            missingFieldViews.forEach {
                getBinding().loginSignupContainer.removeView(it)
            }
            missingFieldViews = emptyList()
        }
        missingFields.forEach { field ->
            field?.let { addMissingField(it) }
        }
    }

    /**
     * For request code 1, a successful result sends the returned credential id to the presenter as
     * a credential-API login, and a failed one focuses the phone field and opens the keyboard
     * after 200 ms. For request code 2, the email and name of a returned credential, or nulls on
     * failure, are passed with the result code to every extra field widget.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val credential: Credential? =
                        data?.getParcelableExtra("com.google.android.gms.credentials.Credential")
                    presenter.handleResponse(
                        LoginManager.LoginRequest(
                            null,
                            credential?.id ?: "",
                            LoginManager.InputSource.GOOGLE_CREDENTIAL_API
                        ), "phone"
                    )
                } else {
                    phoneView.isFocusable = true
                    phoneView.isFocusableInTouchMode = true
                    phoneView.requestFocus()
                    phoneView.postDelayed({ CodeUtil.showSoftKeyboard(phoneView, context) }, 200L)
                }
            }
            2 -> {
                var credential: Credential? = null
                var email: String? = null
                var userName: String? = null
                if (resultCode == Activity.RESULT_OK) {
                    credential = data?.getParcelableExtra("com.google.android.gms.credentials.Credential")
                    email = credential?.id
                    userName = credential?.name
                }
                missingFieldViews.forEach { field ->
                    field.onFieldUpdated(
                        resultCode,
                        email,
                        "user_email"
                    )
                    field.onFieldUpdated(
                        resultCode,
                        userName,
                        "user_name_obj"
                    )
                }
            }
        }
    }

    /**
     * When the config flag is on, the container is shown and styled, the stored opt-in is reset to
     * false, and a load event is sent; when off, the container is hidden and the stored value is
     * not touched.
     */
    private fun setupWhatsappOptin(view: View) {
        view.findViewById<ConstraintLayout>(ViewIds.whatsapp_optin_container).apply {
            if (ConfigUtil.instance.isWhatsappOptinEnabled()) {
                val civImage = this.findViewById<CachedImageView>(ViewIds.civ_image)
                val title = this.findViewById<UCTextView>(ViewIds.tv_title)
                val subTitle = this.findViewById<UCTextView>(ViewIds.tv_sub_title)
                val toggle = this.findViewById<SwitchCompat>(ViewIds.sc_toggle)

                this.toggleVisibility(true)
                this.setBackgroundColor(
                    ContextCompat.getColor(
                        getContext3(),
                        ColorResources.bg_whatsapp_green
                    )
                )
                civImage.setImageDrawable(
                    civImage.context?.let {
                        ContextCompat.getDrawable(
                            it,
                            DrawableResources.whatsapp_icon
                        )
                    }
                )
                CodeUtil.setTextWithFontAndWeight(
                    title,
                    TextModel(
                        getString(LoginStrings.are_you_on_whatsapp),
                        ToastMessenger.getInstance().getColorHex(ColorResources.text_whatsapp_green),
                        "bold",
                        16
                    )
                )
                CodeUtil.setTextWithFontAndWeight(
                    subTitle,
                    TextModel(
                        getString(LoginStrings.instant_updates_whatsapp),
                        ToastMessenger.getInstance().getColorHex(ColorResources.gray),
                        "regular",
                        12
                    )
                )
                // The stored preference starts as false on each setup, so only a toggle change
                // during this sheet turns it on.
                PrefsUtil.putBoolean("whatsapp_optin", false)
                toggle.setOnCheckedChangeListener { view, isChecked ->
                    onWhatsappOptInChanged("login_bottom_sheet", view, isChecked)
                }
                trackEvent(
                    AnalyticsTrigger.WhatsappOptInLoaded, AnalyticsProps.create()
                        .setEventPage(ScreenTracker.getCurrentScreen().value)
                        .setEventSection("login_bottom_sheet")
                        .setCategoryKey("")
                )
            } else {
                this.toggleVisibility(false)
            }
        }
    }

    /**
     * Saves the new toggle state and sends an analytics event carrying it, tagged with the given
     * section.
     */
    fun onWhatsappOptInChanged(
        section: String,
        view: CompoundButton?,
        isChecked: Boolean,
    ) {
        PrefsUtil.putBoolean("whatsapp_optin", isChecked)
        trackEvent(
            AnalyticsTrigger.WhatsappOptInClicked, AnalyticsProps.create()
                .setEventPage(ScreenTracker.getCurrentScreen().value)
                .setEventSection(section)
                .setCategoryKey("")
                .setEventValueBool(isChecked)
        )
    }

    companion object {
        val tag: String
            get() = LOGIN_BOTTOM_SHEET_VIEW

        /**
         * The sheet cannot be dismissed by back press or outside taps; it closes through dismiss,
         * for example from showLoading.
         */
        fun newInstance(): LoginBlockerBottomSheet {
            val instance = LoginBlockerBottomSheet()
            instance.isCancelable = false
            instance.arguments = Bundle()
            return instance
        }

        const val LOGIN_BOTTOM_SHEET_VIEW = "login_bottom_sheet_view"
    }

    override fun getLoginModel(): LoginSignUpActivityModel? = null

    /**
     * Builds a new manager on every call and casts the presenter to the manager callback type,
     * which throws if the presenter does not implement it.
     */
    override fun getLoginManager(): LoginManager =
        LoginManager(activity as Context, presenter as BaseLoginManager.ManagerCallback)

    /**
     * Returns the application context rather than the activity, so resources read through it stay
     * usable after the fragment detaches.
     */
    override fun getContext3(): Context = UcSharedApplication.appContext

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        binding = LoginSignupBottomSheetBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    /**
     * Dropping the binding here keeps the destroyed view hierarchy from being held; getBinding
     * throws after this point.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The presenter's start and stop calls follow the fragment's visible lifecycle.
     */
    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

}
