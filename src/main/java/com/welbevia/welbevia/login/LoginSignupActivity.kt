/*
 * Drives the phone-number login and signup screen and acts as the presenter's view:
 * LoginPresenterImpl is built with this activity and drives it through the LoginView callbacks.
 * The flow is: onCreate inflates the layout, initialises the presenter and wires listeners. The
 * login click validates the number against the country's length rules and merges in values from
 * any missing-field widgets. It then hands a LoginRequest to the presenter, which calls back to
 * show the OTP fragment, missing fields, loading or a final result. Country choice lives in
 * presenter.countryLiveData and is read through updateCountryViews, which sets the flag, the
 * length filter and minNumberLength.
 */
package com.welbevia.welbevia.login

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.transition.TransitionManager
import com.google.android.gms.auth.api.credentials.Credential
import com.welbevia.analytics_client.ucanalytics.AnalyticsContext
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger as AnalyticsTriggers
import com.welbevia.analytics_client.ucanalytics.DefaultAnalyticsSender
import com.welbevia.analytics_client.ucanalytics.ScreenTracker
import com.welbevia.welbevia.ucshared.extras.CountriesData
import com.welbevia.welbevia.login.login_managers.LoginManager
import com.welbevia.welbevia.login.model.response_objects.MissingFieldType
import com.welbevia.welbevia.login.widgets.RequiredWidgetMissingException
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.ConfigUtil
import com.welbevia.welbevia.ucshared.models.LoginSignUpActivityModel
import com.welbevia.welbevia.ucshared.models.PhoneData
import com.welbevia.welbevia.ucshared.models.TextModel
import com.welbevia.welbevia.widgetstore.CachedImageView
import com.welbevia.welbevia.widgetstore.uc_font.UCEditText
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import java.util.Collections
import androidx.core.os.bundleOf
import com.braderia.dialog.inflator.impl.PhoneNumberPickerDialogInflator
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.login.fragments.OtpFragment
import com.welbevia.welbevia.login.fragments.select_country.CountryPickListener
import com.welbevia.welbevia.login.fragments.select_country.SelectCountryBottomSheetDialogFragment
import com.welbevia.welbevia.login.login_managers.BaseLoginManager
import com.welbevia.welbevia.login.model.UserProvidedData
import com.welbevia.welbevia.login.widgets.FieldInteractionListener
import com.welbevia.welbevia.login.widgets.GenericTextField
import com.welbevia.welbevia.login.widgets.NameField
import com.welbevia.welbevia.login.widgets.ParentWidgetField
import com.welbevia.welbevia.ucshared.base.UcBaseActivity
import com.welbevia.welbevia.ucshared.extras.ToastMessenger
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import com.welbevia.welbevia.ucshared.utils.PrefsUtil
import com.welbevia.welbevia.ucshared.utils.SharedPreferenceStore
import com.welbevia.welbevia.ucshared.utils.toggleVisibility
import modules.client.app.login.LoginPresenterImpl
import modules.client.app.login.LoginView

/**
 * Also receives callbacks from OtpFragment, the country bottom sheet and the missing-field
 * widgets, and forwards most of them to the presenter or to analytics.
 */
class LoginSignupActivity : UcBaseActivity(), LoginView, OtpFragment.OtpFragmentListener, CountryPickListener, FieldInteractionListener {
    /**
     * Gates the two-step tap on the number field: the first tap only tells the presenter, and
     * later taps focus the field and open the keyboard.
     */
    private var phoneInputEnabled = false
    /**
     * One-shot latch: once the typed number first reaches minNumberLength, the button is revealed
     * and the event is sent, and nothing in this class sets it back to false.
     */
    private var minLengthReached = false
    /**
     * Stops showError from stacking a second OTP fragment; onBackPressed clears it so the fragment
     * can be shown again.
     */
    private var otpShown = false
    private var referralInput: UCEditText? = null

    /**
     * Starts at 10 until updateCountryViews replaces it with the smallest entry of the selected
     * country's numberLengths.
     */
    private var minNumberLength = 10
    /**
     * Missing-field widgets currently in id_edit_text_container; the login click reads each
     * widget's value into the request.
     */
    private var inputWidgets: List<ParentWidgetField> = emptyList()

    /**
     * Built on first access with this activity as its view; all presenter calls here happen after
     * setContentView, since its callbacks look up views.
     */
    private val presenter: UcLoginPresenter by lazy {
        LoginPresenterImpl(
                this,
                DefaultAnalyticsSender,
                LoginUtilImpl,
                SharedPreferenceStore
        )
    }

    /**
     * The first access runs showPrimaryLoginButton, which shows the primary button and hides the
     * secondary one; this must happen after setContentView, or findViewById returns null.
     */
    private val loginButtonContainer: ViewGroup by lazy { showPrimaryLoginButton() }

    private val loginButton: ViewGroup
        get() = loginButtonContainer

    /**
     * Same view that setupLoginForm and updateCountryViews look up by id; resolved lazily once the
     * layout exists.
     */
    private val mobileInput: UCEditText by lazy {
        findViewById<UCEditText>(R.id.mobile_number_text)
    }

    private val progressDialog: ProgressDialog by lazy {
        ProgressDialog(this)
    }

    private val whatsappOptinContainer: ConstraintLayout by lazy {
        findViewById<ConstraintLayout>(R.id.id_container_whatsapp)
    }

    /**
     * Resending simply resubmits through the presenter's submit path.
     */
    override fun onResendOtp() {
        presenter.onSubmitClicked()
    }

    override fun onOtpByCall() {
    }

    /**
     * Passes the completed code to the presenter through onNameChanged.
     */
    override fun onOtpComplete(otpCode: String) {
        presenter.onNameChanged(otpCode)
    }

    override fun onBackspace() {
    }

    /**
     * A widget interaction reaches the presenter as onPhoneNumberChanged with the widget's field
     * string.
     */
    override fun emailInteracted(field: String) {
        presenter.onPhoneNumberChanged(field)
    }

    override fun trackEvent(trigger: AnalyticsTriggers, props: AnalyticsProps) {
        AnalyticsHandler.send(trigger, props)
    }

    override fun getContext3(): Context = this

    override fun getLoginModel(): LoginSignUpActivityModel? {
        // Null when the launching intent carried no "data" extra.
        return intent.getParcelableExtra<LoginSignUpActivityModel>("data")
    }

    /**
     * Reads the referral field, which is null until showExtraField("referral") has created it, so
     * the result is null before then.
     */
    override fun getPhoneNumber() = referralInput?.text?.toString()

    /**
     * Fires the same click handler as a user tap, including validation.
     */
    fun onLoginRequested() {
        loginButton.performClick()
    }

    fun onPhoneHintSelected(hint: String?) {
        // A null hint becomes an empty string, marked as coming from the credential API, with no
        // text-field map.
        presenter.handleResponse(LoginManager.LoginRequest(null, hint ?: "", LoginManager.InputSource.GOOGLE_CREDENTIAL_API), "phone")
    }

    fun onOtpReceived(otp: String) {
        // Looks the fragment up by the "otp" tag that showError uses; nothing happens if the OTP
        // step is not showing.
        val fragment = supportFragmentManager.findFragmentByTag("otp")
        if (fragment != null) {
            (fragment as OtpFragment).autoFillOtp(otp)
        }
    }

    override fun showPhoneNumber(number: String?) {
        // Setting the text also fires the watcher in setupLoginForm, which clears errors and can
        // reveal the button once the length reaches the minimum.
        mobileInput.setText(number)
        mobileInput.setError(null)
    }

    override fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun onCountryPicked(countriesData: CountriesData) {
        val props = AnalyticsProps().apply {
            // The ISD code is logged before setCountry updates countryLiveData, which triggers the
            // observer registered in setupLoginForm.
            setEventKey1("country_code", countriesData.isdCode)
        }
        trackEvent(AnalyticsTriggers.ProfileLoginSelectedChangeCountryCodeClicked, props)
        presenter.setCountry(countriesData)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setupListeners() {
        loginButton.setOnClickListener {
            trackEvent(AnalyticsTriggers.ProfileLoginSelectedProceedLoginClicked, AnalyticsProps())
            // With minNumberLength 10, an empty field gets the empty-number error and "98765" gets
            // the too-short error; setError returns Unit, so the elvis branch below is skipped in
            // both cases.
            mobileInput.takeIf {
                it.text.toString().length < minNumberLength
            }?.run {
                if (mobileInput.text.toString().isEmpty()) {
                    setError(getString(R.string.login_chrome_number_empty_error_title))
                } else {
                    setError(getString(R.string.login_chrome_number_less_than_min_error_title))
                }
            } ?: run {
                // Drops one leading zero, so "09876543210" is sent as "9876543210".
                val phone = (if (mobileInput.text.toString()[0] == '0') mobileInput.text.toString().substring(1) else mobileInput.text.toString())
                // Requires the presenter to have a selected country; its ISD code and country id
                // go into the request.
                val phoneData = PhoneData(presenter.countryLiveData.value?.isdCode!!, phone)
                val data = UserProvidedData(
                        presenter.countryLiveData.value!!.countryId,
                        phoneData,
                        "phone"
                )
                // Map plus Pair keeps the last value for a key, so a widget pair whose key matches
                // a serialized field overrides it.
                var phoneUserData = mapOf<String?, Any?>() + CodeUtil.run { data.serializeToMap() }
                inputWidgets.forEach { widget ->
                    val isRequiredFiledValid = try {
                        widget.getValueObject()
                    } catch (e: Exception) {
                        // A missing required value abandons the whole click: no keyboard hide, no
                        // request, and no picker dialog below.
                        if (e is RequiredWidgetMissingException) {
                            return@setOnClickListener
                        }
                        // Any other failure adds an empty-key, empty-value pair instead of
                        // stopping.
                        Pair("", "")
                    }
                    phoneUserData = phoneUserData + isRequiredFiledValid
                }
                hideKeyboard()
                presenter.handleResponse(LoginManager.LoginRequest(phoneUserData, null, LoginManager.InputSource.TEXT),
                        "phone")
            }
            // Runs after either branch, so the dialog opens even when validation failed, but not
            // after the early return; its bundle carries request code 1, which onActivityResult
            // handles as the phone number hint.
            PhoneNumberPickerDialogInflator().inflateDialog(this, bundleOf("requestCode" to 1))
        }

        mobileInput.apply {
            // Not focusable at first, so a tap reaches the click listener instead of opening the
            // keyboard directly.
            isFocusable = false
            imeOptions = EditorInfo.IME_ACTION_DONE
            setOnClickListener {
                trackEvent(AnalyticsTriggers.ProfileLoginSelectedEnterMobileClicked, AnalyticsProps.create())
                if (phoneInputEnabled) {
                    isFocusable = true
                    isFocusableInTouchMode = true
                    requestFocus()
                    CodeUtil.showSoftKeyboard(this@apply, this@LoginSignupActivity)
                } else {
                    phoneInputEnabled = true
                    presenter.onPhoneNumberChanged("phone")
                }
            }
            // The keyboard Done action goes through the login button's validation; returning true
            // consumes it.
            setOnEditorActionListener { view, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    loginButton.performClick()
                    true
                } else {
                    false
                }
            }
        }


        setToolbar(findViewById<Toolbar>(R.id.id_toolbar))
        // The referral link shows only when config enables referrals for the current location's
        // country id.
        val showReferral = ConfigUtil.getInstance().isReferralEnabled(LocationUtilImpl.countryId)
        setReferralVisibility(showReferral)

        findViewById<UCTextView>(R.id.tv_referral_code).setOnClickListener {
            // Animates the layout change caused by adding the referral field.
            TransitionManager.beginDelayedTransition(findViewById<ConstraintLayout>(R.id.id_base_login))
            showExtraField("referral")
        }

        findViewById<LinearLayout>(R.id.country_code_container).setOnClickListener {
            showCountries(null)
        }

        setupLoginForm()
        setupWhatsappOptin()
    }

    fun setupLoginForm() {
        // A "qna" source gets its own heading, formatted with displayText when showContactText is
        // set, and a sign-up button label; every other source uses login_header_2 for both titles.
        val isQna = presenter.loginModel.source == "qna"
        if (isQna) {
            val heading = if (presenter.loginModel.showContactText) {
                String.format(getString(R.string.contact_you_on), presenter.loginModel.displayText)
            } else
                getString(R.string.login_qna_heading)
            findViewById<UCTextView>(R.id.toolbar_header_text).text = getString(R.string.login_header)
            findViewById<UCTextView>(R.id.tv_login_screen_heading).text = heading
            loginButton.findViewById<UCTextView>(R.id.login_button_text).text = getString(R.string.login_sign_up)

        } else {
            findViewById<UCTextView>(R.id.toolbar_header_text).setText(R.string.login_header_2)
            findViewById<UCTextView>(R.id.tv_login_screen_heading).setText(R.string.login_header_2)
        }

        // Applies the current country before the watcher below relies on minNumberLength.
        updateCountryViews()

        findViewById<UCEditText>(R.id.mobile_number_text).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mobileInput.setError(null)
                // A null text counts as length 0, so the check reads (length or 0) >=
                // minNumberLength.
                if (s?.length ?: 0 >= minNumberLength) {
                    if (!minLengthReached) {
                        minLengthReached = true
                        TransitionManager.beginDelayedTransition(findViewById<ConstraintLayout>(R.id.id_base_login))

                        // With a minimum of 10, the button appears on the tenth character and
                        // stays visible even if characters are deleted.
                        loginButton.visibility = View.VISIBLE
                        val props = AnalyticsProps.create().apply {
                            setTriggerSource(presenter.loginModel.source)
                        }

                        trackEvent(AnalyticsTriggers.ProceedButtonLoadedLoginFlowLoaded, props)
                    }
                }
            }
        })
        // Each country change refreshes the flag, the filter and the minimum, and detaches the
        // missing-field widgets from the container; the inputWidgets list itself keeps them.
        presenter.countryLiveData.observe(this, Observer {
            updateCountryViews()
            if (CodeUtil.isArrayNotEmpty(inputWidgets)) {
                for (widget in inputWidgets) {
                    findViewById<LinearLayout>(R.id.id_edit_text_container).removeView(widget)
                }
            }
        })
        // A stored referral code opens the referral field at once and fills it in.
        val referralCode = PrefsUtil.getString("referral_code")
        if (referralCode != null && referralCode.isNotEmpty()) {
            showExtraField("referral")
            referralInput?.setText(PrefsUtil.getString("referral_code"))
        }
    }

    fun addMissingFieldWidget(missingFieldType: MissingFieldType) {
        // Only "Name" and "GenericText" produce a widget; any other fieldType is ignored.
        when (missingFieldType.fieldType) {
            "Name" -> {
                val userNameWidget = NameField(this).apply {
                    setMissingField(missingFieldType, this@LoginSignupActivity)
                }
                inputWidgets = inputWidgets + userNameWidget
                findViewById<LinearLayout>(R.id.id_edit_text_container).addView(userNameWidget)
            }
            "GenericText" -> {
                val cumminicationWidget = GenericTextField(this).apply {
                    setMissingField(missingFieldType, this@LoginSignupActivity)
                }
                inputWidgets = inputWidgets + cumminicationWidget
                findViewById<LinearLayout>(R.id.id_edit_text_container).addView(cumminicationWidget)
            }
        }
    }

    override fun getLoginManager(): LoginManager {
        // Requires the presenter to also implement BaseLoginManager.ManagerCallback; otherwise the
        // cast throws.
        return LoginManager(this, presenter as BaseLoginManager.ManagerCallback)
    }

    override fun showError(phoneNumber: String?, isdCode: String?) {
        // Despite its name, this callback opens the OTP step: it hides the keyboard, passes the
        // phone and ISD code as arguments and replaces the fragment container under tag "otp".
        if (!otpShown) {
            CodeUtil.hideSoftKeyboard(this@LoginSignupActivity as Activity)
            val otpFragment = OtpFragment()
            val bundle = Bundle().apply {
                putString("login_type_key", "")
                putString("phone_key", phoneNumber)
                putString("phone_isd_key", isdCode)
            }
            otpFragment.arguments = bundle
            otpFragment.setListener(this@LoginSignupActivity)
            val ft = supportFragmentManager.beginTransaction()
            ft.replace(R.id.id_fragment_container, otpFragment, "otp")
            ft.addToBackStack("otp")
            // Allows the commit even after state was saved; the "otp" back stack entry lets Back
            // return to the number form.
            ft.commitAllowingStateLoss()
            // Hides the referral link while the OTP step shows; onBackPressed restores it from
            // config.
            setReferralVisibility(false)
            otpShown = true
        }
    }

    fun onHintRequestFailed(e: IntentSender.SendIntentException) {
        showToast(e.message.orEmpty())
    }

    override fun hideError() {
    }

    override fun showMissingFields(missingFields: List<MissingFieldType?>) {
        // Replaces rather than appends: earlier widgets are detached and the list is emptied
        // before new ones are added.
        if (CodeUtil.isArrayNotEmpty(inputWidgets)) {
            for (widget in inputWidgets) {
                findViewById<LinearLayout>(R.id.id_edit_text_container).removeView(widget)
            }
            inputWidgets = emptyList()
        }
        // Null entries are skipped.
        for (missingField in missingFields.filterNotNull()) {
            addMissingFieldWidget(missingField)
        }
    }

    override fun showLoading() {
        progressDialog.showProgress()
    }

    override fun hideLoading() {
        progressDialog.dismiss()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    fun showExtraField(focusedField: String) {
        // Inflated with the container as parent only for layout params; it is attached just in the
        // referral branch, and on later calls the new view is discarded.
        val widget = LayoutInflater.from(this).inflate(R.layout.login_custom_edit_text, findViewById<LinearLayout>(R.id.id_edit_text_container), false) as ViewGroup
        val editText = widget.findViewById<UCEditText>(R.id.id_edit_text)
        when (focusedField) {
            "referral" -> {
                // The first call creates and stores the referral field; later calls focus the
                // existing field and show the keyboard.
                if (referralInput == null) {
                    editText.setHint(R.string.login_enter_refferal_code)
                    editText.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    findViewById<LinearLayout>(R.id.id_edit_text_container).addView(widget)
                    referralInput = editText
                } else {
                    referralInput?.requestFocus()
                    toggleKeyboard(true, referralInput!!)
                }
            }
        }
    }

    fun updateCountryViews() {
        // Assumes the selected country and its flag URL are present.
        findViewById<CachedImageView>(R.id.id_login_flag).setUri(presenter.countryLiveData.value?.countryFlag?.lowResUrl!!)
        // The max-length filter allows one character beyond the longest valid length, which fits
        // the leading 0 stripped on login; numberLengths [9, 10] gives a limit of 11 and a minimum
        // of 9.
        findViewById<UCEditText>(R.id.mobile_number_text).setFilters(CodeUtil.getMaxCharFilterForEditText(Collections.max(presenter.countryLiveData.value?.phoneNumberValidationData?.numberLengths) + 1))
        findViewById<UCTextView>(R.id.tv_country_calling_code).text = presenter.countryLiveData.value?.isdCode
        minNumberLength = Collections.min(presenter.countryLiveData.value?.phoneNumberValidationData?.numberLengths)
    }

    fun toggleKeyboard(show: Boolean, view: View) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (show) {
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        } else {
            // The hide branch requires a focused view, because it takes the window token from
            // currentFocus.
            val focusedView = currentFocus!!
            inputMethodManager.hideSoftInputFromWindow(focusedView.windowToken, 0)
        }
    }

    /**
     * Called once through the loginButtonContainer lazy; the returned primary container is the
     * view every login click listener attaches to.
     */
    fun showPrimaryLoginButton(): ViewGroup{
        val view = findViewById<LinearLayout>(R.id.primary_login_button)
        view.visibility = View.VISIBLE
        val oldView = findViewById<View>(R.id.secondary_login_button)
        oldView.visibility = View.GONE
        return view
    }

    /**
     * The dialog is not cancelable, so it stays until hideLoading dismisses it.
     */
    fun ProgressDialog.showProgress() {
        setMessage(resources.getString(R.string.loading_wait))
        setCancelable(false)
        show()
    }

    fun setReferralVisibility(show: Boolean) {
        if (show) {
            findViewById<UCTextView>(R.id.tv_referral_code).visibility = View.VISIBLE
        } else {
            findViewById<UCTextView>(R.id.tv_referral_code).visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Returning from another screen resets the analytics screen to AUTH before the result is
        // handled.
        ScreenTracker.setCurrentScreen(AnalyticsContext.AUTH)
        when (requestCode) {
            // phone number hint picker
            1 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val credential = data?.getParcelableExtra<Credential>(Credential.EXTRA_KEY)
                    // The credential's id, or an empty string when the credential is missing,
                    // becomes the phone hint sent to the presenter.
                    val account = credential
                            ?.takeIf { resultCode == RESULT_OK }
                            ?.id ?: ""
                    presenter.handleResponse(
                            LoginManager.LoginRequest(null, account, LoginManager.InputSource.GOOGLE_CREDENTIAL_API),
                            "phone"
                    )
                } else {
                    // On cancel, the field becomes focusable and the keyboard is shown 200 ms
                    // later, so the user can type the number by hand.
                    mobileInput.apply {
                        isFocusable = true
                        isFocusableInTouchMode = true
                        requestFocus()
                        postDelayed({
                            CodeUtil.showSoftKeyboard(this, this@LoginSignupActivity)
                        }, 200)
                    }
                }
            }

            // saved credential picker for the missing field widgets
            2 -> {
                var userName: String? = null
                var userEmail: String? = null
                // Name and email stay null unless the result is OK.
                if (resultCode == Activity.RESULT_OK) {
                    val credential = data?.getParcelableExtra<Credential>(Credential.EXTRA_KEY)
                    userEmail = credential?.id
                    userName = credential?.name
                }
                // Every widget receives both values, with the resultCode and the keys "user_email"
                // and "user_name_obj".
                inputWidgets.forEach {
                    it.onFieldUpdated(resultCode, userEmail, "user_email")
                    it.onFieldUpdated(resultCode, userName, "user_name_obj")
                }
            }
        }
    }

    fun setupWhatsappOptin()
    {
        val configUtil =  ConfigUtil.getInstance()
        // The opt-in row is shown and wired only when config enables it; otherwise it is hidden.
        if (configUtil.isWhatsappOptinEnabled)
        {
            val imageIcon = whatsappOptinContainer.findViewById<ImageView>(R.id.civ_image)
            val textTitle = whatsappOptinContainer.findViewById<UCTextView>(R.id.tv_title)
            val textSubTitle= whatsappOptinContainer.findViewById<UCTextView>(R.id.tv_sub_title)
            val whatsappToggle = whatsappOptinContainer.findViewById<SwitchCompat>(R.id.sc_toggle)

            whatsappOptinContainer.toggleVisibility(true)
            imageIcon.setImageDrawable(imageIcon.context?.let { ContextCompat.getDrawable(it, R.drawable.icon_whatsapp) });
            CodeUtil.setTextWithFontAndWeight(textTitle, TextModel(getString(R.string.login_whatsapp_title),
                    ToastMessenger.getInstance().getColorHex(R.color.login_whatsapp_title),
                    "regular",
                    12)
            )
            textSubTitle.toggleVisibility(false)
            // The stored opt-in is reset to false each time this setup runs; after that only the
            // switch writes it.
            PrefsUtil.putBoolean("whatsapp_optin",false)
            // Each toggle stores the new state and logs it with the current screen.
            whatsappToggle.setOnCheckedChangeListener{ _ , isChecked ->
                PrefsUtil.putBoolean("whatsapp_optin",isChecked)
                val whatsappProps = AnalyticsProps.create().also {
                    it.setEventPage(ScreenTracker.getCurrentScreen().value)
                    it.setEventType("login")
                    it.setEventSection("")
                    it.setEventValueBool(isChecked)
                }
                trackEvent(AnalyticsTriggers.WhatsappOptInClicked, whatsappProps)
            }
            trackEvent(AnalyticsTriggers.WhatsappOptInLoaded, AnalyticsProps.create().also {
                it.setEventPage(ScreenTracker.getCurrentScreen().value)
                it.setEventType("login")
                it.setEventSection("")
            })
        }
        else
        {
            whatsappOptinContainer.toggleVisibility(false)
        }
    }
    /**
     * After the base class handles Back, referral visibility is restored from config and the event
     * is tagged "otp" or "login"; leaving the OTP step also clears otpShown.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val showReferral = ConfigUtil.getInstance().isReferralEnabled(LocationUtilImpl.countryId)
        setReferralVisibility(showReferral)
        val flow = if (otpShown) {
            otpShown = false
            "otp"
        } else {
            "login"
        }
        val props = AnalyticsProps.create().apply {
            setEventType(flow)
            setTriggerSource(presenter.loginModel.source)
        }
        trackEvent(AnalyticsTriggers.LoginFlowClickBackClicked, props)
    }

    /**
     * Opens the country sheet with the given list, which is null when opened from the country code
     * tap; the pick returns through onCountryPicked.
     */
    override fun showCountries(countries: ArrayList<CountriesData>?) {
        val dialogFragment = SelectCountryBottomSheetDialogFragment.newInstance(countries)
        val fragmentManager = supportFragmentManager
        dialogFragment.show(fragmentManager, "country_select")
        val props = AnalyticsProps()
        trackEvent(AnalyticsTriggers.ProfileLoginSelectedCountryCodeClicked, props)
        val props2 = AnalyticsProps.create().apply {
            setEventValue(presenter.countryLiveData.value?.countryId)
            setTriggerSource(presenter.loginModel.source)
        }
        trackEvent(AnalyticsTriggers.ChangeCountryLoginFlowClicked, props2)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        ScreenTracker.setCurrentScreen(AnalyticsContext.AUTH)
        // Passes null instead of the saved state, so the base class restores nothing, fragments
        // included, from an earlier instance.
        super.onCreate(null)
        // Orientation is locked to portrait on every API level except O.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setContentView(R.layout.activity_login_signup)
        // The presenter is initialised after setContentView and before setupListeners, which reads
        // its country data and login model.
        presenter.init()
        setupListeners()
        trackEvent(AnalyticsTriggers.ProfileLoginViewedProfileLoginViewed, AnalyticsProps())
        val load = AnalyticsProps.create().apply {
            setTriggerSource(presenter.loginModel.source)
            setEventType(ConfigUtil.getInstance().upfrontLoginType.toString())
        }
        trackEvent(AnalyticsTriggers.AuthPageLoadPageLoaded, load)
    }

    override fun onResume() {
        super.onResume()
        ScreenTracker.setCurrentScreen(AnalyticsContext.AUTH)
    }

    override fun finishWithResult() {
        val ifLoggedIn = LoginUtilImpl.isUserLoggedIn()
        // Finishes with RESULT_OK only if a user is logged in at that moment, otherwise with
        // RESULT_CANCELED.
        setResult(if (ifLoggedIn) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        super.finish()
    }
}
