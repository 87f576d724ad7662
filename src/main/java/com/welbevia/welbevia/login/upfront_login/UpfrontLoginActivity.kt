/*
 * Runs the upfront phone login screen. The user picks a country, enters a mobile number or picks
 * one from a credentials hint, can add a referral code and any extra fields the server asks for,
 * and the activity sends the request to a LoginPresenter and then shows an OTP fragment for
 * verification. The presenter calls back through the LoginView and listener interfaces this class
 * implements. Its current-country LiveData drives the flag, the calling code, the length limits,
 * the language picker and the referral link. Fields such as otpShown, pages, referralInput and
 * minNumberLength tie the screen's modes together, and finishLogin or request code 1000 decides
 * the result the caller gets.
 */
package com.welbevia.welbevia.login.upfront_login

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.transition.TransitionManager

import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.material.appbar.AppBarLayout
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger as AnalyticsTriggers
import com.welbevia.analytics_client.ucanalytics.AnalyticsContext as EventPages
import com.welbevia.welbevia.ucshared.extras.CountriesData
import com.welbevia.welbevia.login.UcLoginUtils
import com.welbevia.welbevia.login.login_managers.LoginManager
import com.welbevia.welbevia.login.login_managers.PhoneLoginManager
import com.welbevia.welbevia.login.model.response_objects.MissingFieldType
import com.welbevia.welbevia.login.widgets.RequiredWidgetMissingException
import com.welbevia.welbevia.ucshared.ConfigUtil
import com.welbevia.welbevia.ucshared.models.LoginSignUpActivityModel
import com.welbevia.welbevia.ucshared.models.PhoneData
import com.welbevia.welbevia.ucshared.models.TextModel
import com.welbevia.welbevia.widgetstore.CachedImageView
import com.welbevia.welbevia.widgetstore.UcAlertDialog
import com.welbevia.welbevia.widgetstore.uc_font.UCEditText
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import com.welbevia.utilities.internationalization.model.SupportedLanguages

import app.core.analytics.events.AnalyticsHolder
import app.core.analytics.events.AnalyticsProps
import app.core.analytics.events.PageEventTracker
import app.core.analytics.tracking.screen.CalldoneMonitor
import app.core.features.common.DimenUtils
import app.core.features.common.LocaleImplementation
import com.welbevia.welbevia.ucshared.base.UcBaseActivity
import com.welbevia.welbevia.ucshared.bottom_sheet.language_select.LanguageSelectBottomSheet as LanguageSelectDialogFragment
import app.core.features.common.language.dialog.LanguageSelectListener
import app.core.features.common.locale.LocaleManager
import app.core.features.common.logging.Logger
import app.core.features.common.login.BaseLoginListener
import app.core.features.common.services.ServiceLocator
import com.welbevia.welbevia.ucshared.utils.PrefsUtil
import app.core.features.common.utils.SessionUtils
import app.lib.modules.shared.utils.ViewUtils
import app.core.features.login.LoginEvents
import app.core.features.login.LoginPresenter
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.login.widgets.GenericTextField as GenericTextFieldView
import app.core.features.login.fields.MissingFieldListener
import com.welbevia.welbevia.login.widgets.ParentWidgetField as MissingFieldView
import com.welbevia.welbevia.login.widgets.NameField as NameFieldView
import com.welbevia.welbevia.login.login_managers.BaseLoginManager
import app.core.features.login.navigation.LoginNavigation
import app.core.features.login.presenter.LoginView
import app.core.features.login.presenter.UpfrontLoginPresenter
import com.welbevia.welbevia.login.model.UserProvidedData as CustomerData
import app.core.features.login.ui.OtpFragment
import com.welbevia.welbevia.login.fragments.OtpFragment.OtpFragmentListener
import com.welbevia.welbevia.login.fragments.select_country.SelectCountryBottomSheetDialogFragment as CountriesSelectionDialogFragment
import app.core.features.login.ui.country.CountryPickerListener

import java.util.ArrayList
import java.util.Collections

/**
 * Acts as the presenter's view and as the listener for the country picker, OTP fragment, language
 * sheet and missing-field widgets, so every dialog or fragment it opens reports back here.
 */
class UpfrontLoginActivity :
        UcBaseActivity(),
        LoginView,
        CountryPickerListener,
        BaseLoginListener, OtpFragment.OtpListener, OtpFragmentListener, LanguageSelectListener,
        MissingFieldListener {

    /**
     * onCreate calls initialize before setupViews, and setupViews reads the current country with
     * non-null assertions, so the presenter must have a country set by then.
     */
    private val presenter: LoginPresenter by lazy { UpfrontLoginPresenter(this) }

    /**
     * True while the OTP fragment is on screen. It keeps the fragment from being added twice,
     * stops the keyboard layout listener from toggling views, and tells onBackPressed to restore
     * the number screen.
     */
    private var otpShown = false
    private val proceedButton by lazy { findViewById<View>(R.id.proceed_button) }
    private val mobileInput by lazy { findViewById<UCEditText>(R.id.mobile_number_text) }
    private val progressDialog by lazy { ProgressDialog(this) }
    /**
     * Inflated once against the fields container for layout params but not attached, because
     * attachToRoot is false. addReferralField attaches this same view and the country observer
     * detaches it, so it is reused.
     */
    private val referralLayout: ViewGroup by lazy {
        LayoutInflater.from(this).inflate(
                R.layout.item_referral_input,
                findViewById<LinearLayout>(R.id.fields_container),
                false) as ViewGroup
    }

    /**
     * On the first tap the number field asks the presenter for a phone hint. Only the second tap
     * makes the field focusable and opens the keyboard.
     */
    private var mobileFocusRequested = false

    /**
     * Non-null only while the referral row is attached. addReferralField uses it to choose between
     * attaching the row and focusing the existing input.
     */
    private var referralInput: UCEditText? = null

    /**
     * Set when the locale-change dialog is accepted, so finishLogin returns result code 1 instead
     * of OK or CANCELED.
     */
    private var referralApplied = false
    /**
     * Limits the proceed button's reveal animation and load event to the first time the number
     * reaches the minimum length.
     */
    private var proceedVisible = false
    /**
     * Starts at 10 and is replaced in updateCountriesViews by the smallest entry in the current
     * country's numberLengths.
     */
    private var minNumberLength = 10
    /**
     * Extra field widgets the server asked for, in display order. Their values are merged into the
     * login request, and they receive the email and name hint results.
     */
    private var pages: List<MissingFieldView> = emptyList()

    override fun onFlowStarted() {
    }

    override fun getViewContext(): Context {
        return this
    }

    /**
     * Passes the field name to the presenter so it can launch a hint picker. The result comes back
     * in onActivityResult.
     */
    override fun onFieldFocusRequested(field: String) {
        presenter.requestHint(field)
    }

    /**
     * After login this opens onboarding with request code 1000, which onActivityResult handles, or
     * finishes at once. The !! throws if the login model or its showOnboarding value is null.
     */
    override fun onContinue() {
        if (getLoginModel()?.showOnboarding!!) {
            LoginNavigation.prepare(this) {
                LoginNavigation.startForResult(this, false, 1000)
            }
        } else {
            finishLogin()
        }
    }

    override fun trackEvent(trigger: AnalyticsTriggers, props: AnalyticsProps) {
        AnalyticsHolder.track(trigger, props)
    }

    override fun onFlowReset() {
    }

    /**
     * Only the positive button is handled. It saves the locale and finishes with result code 1
     * through referralApplied.
     */
    override fun showLocaleChangeDialog(localeCode: String) {
        UcAlertDialog.showMessageDialog(this, object : UcAlertDialog.UcDialogReceiver() {
            override fun positiveClicked() {
                DimenUtils.saveLocale(localeCode)
                referralApplied = true
                finishLogin()
            }
        }, getString(R.string.locale_change_message), getString(R.string.locale_change_title))
    }

    /**
     * Returns the text of the referral input, or null while that row is not attached.
     */
    override fun getMobileNumber(): String? {
        return referralInput?.text?.toString()
    }

    override fun onRetry() {
        presenter.retry()
    }

    /**
     * Resend and call-me requests both just rerun the presenter's retry.
     */
    override fun onResendOtp() = onRetry()

    override fun onOtpByCall() = onRetry()

    /**
     * onFlowStarted is empty here, so this only hands the entered code to the presenter for
     * verification.
     */
    override fun onOtpComplete(otpCode: String) {
        onFlowStarted()
        presenter.verifyOtp(otpCode)
    }

    override fun onBackspace() {}

    /**
     * Logs the chosen ISD code, then has the presenter switch countries, which fires the
     * current-country observer set up in bindInputs.
     */
    override fun onCountrySelected(countriesData: CountriesData) {
        trackEvent(
                AnalyticsTriggers.LoginSelectedChangeCountryCodeClicked,
                AnalyticsProps().put("country_code", countriesData.isdCode)
        )

        presenter.selectCountry(countriesData)
    }

    override fun onReferralCodeChanged(code: String?) {
        // A null code is sent to the presenter as an empty string.
        presenter.setReferralCode(code ?: "")
    }

    override fun updateOtp(otp: String) {
        // The code is filled in only if a fragment is attached under tag otp. Otherwise it is
        // dropped.
        supportFragmentManager.findFragmentByTag("otp")?.let {
            (it as OtpFragment).fillOtp(otp)
        }
    }

    override fun createPhoneLoginManager(): PhoneLoginManager {
        // The presenter itself acts as the manager's callback, so the cast throws if it does not
        // implement BaseLoginManager.ManagerCallback.
        return LoginManager(this, (presenter as BaseLoginManager.ManagerCallback))
    }

    override fun showOtpScreen(number: String?, isd: String?) {
        // Runs once per OTP visit. otpShown stays true until onBackPressed clears it, so repeated
        // presenter calls don't stack fragments.
        if (!otpShown) {
            DimenUtils.hideKeyboard(this)

            val fragment = OtpFragment()
            val bundle = Bundle()
            // The fragment reads the number and ISD code from these keys, and the login type is
            // passed as an empty string.
            bundle.putString("login_type_key", "")
            bundle.putString("phone_key", number)
            bundle.putString("phone_isd_key", isd)
            fragment.arguments = bundle
            fragment.setOtpListener(this)

            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.fragment_container, fragment, "otp")
            // Added to the back stack so that back pops the fragment. onBackPressed then restores
            // the number screen views to match.
            fragmentTransaction.addToBackStack("otp")
            // commitAllowingStateLoss lets the transaction go through even after the activity has
            // saved its state, though then it is not restored with that state.
            fragmentTransaction.commitAllowingStateLoss()

            // While the OTP is entered, the referral link, branded background and logo are hidden
            // and the toolbar app bar is shown.
            updateReferralVisibility(false)
            otpShown = true
            findViewById<AppBarLayout>(R.id.appbar).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.upfront_login_background).visibility = View.GONE
            findViewById<ImageView>(R.id.upfront_login_logo).visibility = View.GONE
        }
    }

    override fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun setMobileNumber(number: String?) {
        mobileInput.setText(number)
        // Also clears any earlier validation error left on the field.
        mobileInput.error = null
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupViews() {
        setToolbar(findViewById<Toolbar>(R.id.toolbar))

        // Setup Skip
        val upfrontLoginType = ConfigUtil.getInstance().upfrontLoginType
        // NO_SKIP hides the skip text, SKIP_2 restyles it as a button, and any other type shows it
        // plain. The click handler below is attached in every case.
        if (upfrontLoginType == ConfigUtil.UpfrontLoginType.NO_SKIP) {
            findViewById<UCTextView>(R.id.upfront_login_skip_text_view).visibility = View.GONE
        } else if (upfrontLoginType == ConfigUtil.UpfrontLoginType.SKIP_2) {
            setupSkipButton()
        } else {
            findViewById<UCTextView>(R.id.upfront_login_skip_text_view).visibility = View.VISIBLE
        }
        findViewById<UCTextView>(R.id.upfront_login_skip_text_view).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                when {
                    // Skip takes the same route as onContinue: onboarding with request code 1000
                    // if the model asks for it, otherwise finish. Both skip analytics events are
                    // then sent.
                    getLoginModel()?.showOnboarding!! -> LoginNavigation.prepare(this@UpfrontLoginActivity) {
                        LoginNavigation.startForResult(this@UpfrontLoginActivity, false, 1000)
                    }
                    else -> finishLogin()
                }
                trackEvent(
                        AnalyticsTriggers.ClickOnSkipAuthPageClicked,
                        AnalyticsProps.create().putSource(presenter.loginModel.source)
                )
                trackEvent(AnalyticsTriggers.LoginSelectedSkipLoginClicked, AnalyticsProps.create())

            }

        })

        // On each layout pass this compares the root view height with the container height. A gap
        // over 200dp is taken as the soft keyboard being open.
        findViewById<ConstraintLayout>(R.id.upfront_login_container).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                if (!otpShown) {
                    findViewById<ConstraintLayout>(R.id.upfront_login_container)?.rootView?.height?.minus(
                            findViewById<ConstraintLayout>(R.id.upfront_login_container).height)?.let {
                        // a large height difference means the keyboard is open
                        if (it > DimenUtils.dpToPx(200)) {
                            // With the keyboard open, the background, skip text and language
                            // selector are hidden.
                            findViewById<LinearLayout>(R.id.upfront_login_background)?.visibility = View.INVISIBLE
                            findViewById<UCTextView>(R.id.upfront_login_skip_text_view).visibility = View.GONE
                            findViewById<LinearLayout>(R.id.language_select).visibility = View.GONE
                        } else {
                            // When the keyboard closes, the background returns, and the skip text
                            // returns only for type SKIP. The language selector stays hidden until
                            // updateCountriesViews shows it again.
                            findViewById<LinearLayout>(R.id.upfront_login_background)?.visibility = View.VISIBLE
                            if (ConfigUtil.getInstance().upfrontLoginType == ConfigUtil.UpfrontLoginType.SKIP) {
                                findViewById<UCTextView>(R.id.upfront_login_skip_text_view).visibility =
                                        View.VISIBLE
                            }
                        }

                    }
                }
            }
        })
        findViewById<LinearLayout>(R.id.language_select).setOnClickListener {
            showLanguageDialog()
        }
        proceedButton.setOnClickListener {

            trackEvent(
                    AnalyticsTriggers.LoginSelectedProceedLoginClicked,
                    AnalyticsProps.create()
            )

            // Numbers shorter than the country minimum get an inline error, with different
            // messages for empty and too short. LoginEvents.onProceed still runs after this
            // branch.
            if (mobileInput.text.toString().length < minNumberLength) {
                if (mobileInput.text.toString().isEmpty()) {
                    mobileInput.error = getString(R.string.error_empty_number)
                } else {
                    mobileInput.error = getString(R.string.error_invalid_number)
                }
            } else {
                // One leading zero is stripped after the length check. With a minimum of 10, the
                // input 0123456789 passes and is sent as the 9 digits 123456789. The ISD code goes
                // separately in PhoneData.
                val number = if (mobileInput.text.toString().get(0) == '0') {
                    mobileInput.text.toString().substring(1)
                } else {
                    mobileInput.text.toString()
                }

                // The request body carries the country id, ISD code, number and type phone. The !!
                // throws if the current country or its ISD code is null.
                val customerData = CustomerData(
                        presenter.getCurrentCountry().value!!.countryId,
                        PhoneData(
                                presenter.getCurrentCountry().value?.isdCode!!,
                                number
                        ),
                        "phone"
                )
                // Made mutable so each missing-field widget can add its own key and value.
                var customer = DimenUtils.toMap(customerData).toMutableMap()

                // A RequiredWidgetMissingException from any widget ends the whole click here,
                // before the loader, the login call and LoginEvents.onProceed. Any other exception
                // leaves the pair as two empty strings, and that pair is still written into the
                // map.
                pages.forEach {
                    var pair: Pair<String?, Any?> = Pair("", "")
                    try {
                        pair = it.getValueObject()
                    } catch (e: Exception) {
                        if (e is RequiredWidgetMissingException) {
                            return@setOnClickListener
                        }
                    }
                    customer[pair.first] = pair.second
                }
                // The request is sent with the TEXT input source and login type phone, after the
                // base activity's loader is shown.
                showLoader()
                presenter.login(
                        LoginManager.LoginRequest(customer, null,
                                LoginManager.InputSource.TEXT),
                        "phone")
            }
            LoginEvents.onProceed()
        }
        mobileInput.apply {
            // Starts non-focusable so the first tap reaches the click listener instead of opening
            // the keyboard.
            isFocusable = false
            imeOptions = EditorInfo.IME_ACTION_DONE
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    trackEvent(
                            AnalyticsTriggers.LoginSelectedEnterMobileClicked,
                            AnalyticsProps.create()
                    )

                    if (!mobileFocusRequested) {
                        mobileFocusRequested = true
                        // The hint result comes back as request code 1. A picked number logs in
                        // directly, and a cancel makes the field focusable from onActivityResult.
                        presenter.requestHint("phone")
                    } else {
                        mobileInput.apply {
                            isFocusable = true
                            isFocusableInTouchMode = true
                            requestFocus()
                            DimenUtils.showKeyboard(this, this@UpfrontLoginActivity)
                        }
                    }
                }
            })

            setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
                    // The keyboard's done action runs the same validation and login as tapping
                    // proceed.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        proceedButton.performClick()
                        return true
                    }
                    return false
                }
            }
            )
        }
        // The referral link is shown only where config enables referrals for the current country.
        // bindInputs and the country observer repeat this check.
        updateReferralVisibility(ConfigUtil.getInstance().isReferralEnabled(presenter.getCurrentCountry().value?.countryId))

        findViewById<UCTextView>(R.id.have_referral_code).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Tapping the link hides it and animates in the referral input row.
                updateReferralVisibility(false)
                TransitionManager.beginDelayedTransition(findViewById<ConstraintLayout>(R.id.upfront_login_container))
                addReferralField("referral")
            }

        })

        findViewById<LinearLayout>(R.id.country_select).setOnClickListener({
            // Opens the picker without a list. The selection returns through onCountrySelected.
            showCountryPicker(null)
        })

        bindInputs()

        setupWhatsappOptIn()
    }

    override fun showMissingFields(missingFields: List<MissingFieldType>) {
        // Replaces rather than appends. Widgets from an earlier response are detached and pages is
        // cleared before the new fields are added in list order.
        if (DimenUtils.isNonEmpty(pages)) {
            pages.forEach {
                findViewById<LinearLayout>(R.id.fields_container).removeView(it as View)
            }
            pages = emptyList()
        }
        missingFields.forEach {
            addMissingField(it)
        }
    }

    private fun bindInputs() {
        // Syncs the country-dependent views once, keeps them in sync through a text watcher and
        // the current-country observer, and restores any stored referral code.
        updateCountriesViews()
        updateReferralVisibility(
                ConfigUtil.getInstance().isReferralEnabled(presenter.getCurrentCountry().value?.countryId)
        )

        findViewById<UCEditText>(R.id.mobile_number_text).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(chars: CharSequence?, start: Int, before: Int, count: Int) {
                mobileInput.error = null
                // The reveal happens only once. Shortening the number afterwards leaves the
                // proceed button visible.
                if ((chars?.length ?: 0) >= minNumberLength) {
                    if (!proceedVisible) {
                        proceedVisible = true

                        TransitionManager.beginDelayedTransition(findViewById<ConstraintLayout>(R.id.upfront_login_container))

                        proceedButton.visibility = View.VISIBLE
                        trackEvent(
                                AnalyticsTriggers.ProceedButtonLoadedLoginFlowLoaded,
                                AnalyticsProps.create().putSource(presenter.loginModel.source)
                        )
                    }
                }

            }

            override fun beforeTextChanged(chars: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })

        // On each country change the views and referral link are refreshed and the missing-field
        // widgets and referral row are detached. The pages list keeps its entries until
        // showMissingFields replaces them.
        presenter.getCurrentCountry().observe(this, Observer {
            updateCountriesViews()
            updateReferralVisibility(
                    ConfigUtil.getInstance().isReferralEnabled(presenter.getCurrentCountry().value?.countryId)
            )

            if (DimenUtils.isNonEmpty(pages)) {
                pages.forEach {
                    findViewById<LinearLayout>(R.id.fields_container).removeView(it as View)
                }
            }
            findViewById<LinearLayout>(R.id.fields_container).removeView(referralLayout)
            // Clearing this lets addReferralField attach the referral row again later.
            referralInput = null
        })

        val referral = PrefsUtil.getString("referral_code")
        // A stored referral code opens the row and prefills the input with that code.
        if (!referral.isNullOrEmpty()) {
            addReferralField("referral")
            referralInput?.setText(PrefsUtil.getString("referral_code"))
        }
    }

    /**
     * Adds a view for the given missing field on the screen.
     */
    private fun addMissingField(missingFieldType: MissingFieldType) {
        // Only the Name and GenericText types create widgets. Any other type adds nothing.
        when (missingFieldType.fieldType) {
            "Name" -> {
                val view = NameFieldView(this)
                view.setMissingField(missingFieldType, this)
                pages += view
                findViewById<LinearLayout>(R.id.fields_container).addView(view)
            }
            "GenericText" -> {
                val view = GenericTextFieldView(this)
                view.setMissingField(missingFieldType, this)
                pages += view
                findViewById<LinearLayout>(R.id.fields_container).addView(view)
            }
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context so resources resolve in the app's chosen locale.
        // getApplicationContext is wrapped the same way.
        super.attachBaseContext(
                LocaleManager.wrapBaseContext(newBase, LocaleImplementation.APP)
        )
    }

    override fun hideProgress() {
        progressDialog?.dismiss()
    }

    override fun onResolutionFailed(ex: IntentSender.SendIntentException) {
        // The failure is only logged, and the user can still type the number by hand.
        Logger.e(this, ex.message)
    }

    private fun addReferralField(type: String) {
        // Only type referral is handled. The first call sets up and attaches the row. Later calls
        // focus the existing input and show the keyboard.
        when (type) {
            "referral" -> {
                if (referralInput == null) {

                    var referral = referralLayout.findViewById<UCEditText>(R.id.input)
                    referral.setHint(getString(R.string.referral_code_hint))
                    referral.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS

                    findViewById<LinearLayout>(R.id.fields_container).addView(
                            referralLayout
                    )
                    referralInput = referral
                } else {
                    referralInput?.requestFocus()
                    toggleKeyboard(true, referralInput!!)
                }
            }
        }
    }

    override fun showProgress() {
        progressDialog.setMessage(resources.getString(R.string.progress_message))
        // Not cancelable, so the user can't dismiss it while a request runs. hideProgress closes
        // it.
        progressDialog.setCancelable(false)
        progressDialog.show()
    }

    override fun getLoginModel(): LoginSignUpActivityModel? {
        // Read from the launching intent under key data on every call. It is null if the caller
        // passed no model.
        return intent.getParcelableExtra<LoginSignUpActivityModel>("data")
    }

    override fun finishLogin() {
        // Marks the upfront screen as shown, then picks the result: 1 after an accepted locale
        // change, OK if a session exists, otherwise CANCELED.
        ConfigUtil.getInstance().markUpfrontLoginShown()
        when {
            referralApplied -> setResult(1)
            SessionUtils.isLoggedIn() -> setResult(Activity.RESULT_OK)
            else -> setResult(Activity.RESULT_CANCELED)
        }
        super.finish()
    }

    override fun showCountryPicker(list: ArrayList<CountriesData>?) {
        // Shows the picker under tag country_select and sends two analytics events, the second
        // with the current country id and source.
        CountriesSelectionDialogFragment.newInstance(
                list
        ).show(
                supportFragmentManager,
                "country_select"
        )

        trackEvent(
                AnalyticsTriggers.LoginSelectedCountryCodeClicked,
                AnalyticsProps()
        )
        trackEvent(
                AnalyticsTriggers.ChangeCountryLoginFlowClicked,
                AnalyticsProps.create().putCountryId(
                        presenter.getCurrentCountry().getValue()?.countryId
                ).putSource(presenter.loginModel.source)
        )
    }

    override fun getApplicationContext(): Context {
        return LocaleManager.wrapApplicationContext(
                super.getApplicationContext(),
                LocaleImplementation.APP
        )
    }

    private fun updateCountriesViews() {
        // Everything here comes from the current country, and it throws if the country, its flag
        // URL or its numberLengths are null or empty. For example, lengths 9 and 10 cap input at
        // 11 characters, which leaves room for the leading zero that proceed strips, and set
        // minNumberLength to 9.
        findViewById<CachedImageView>(R.id.country_flag).setUri(
                presenter.getCurrentCountry().value?.countryFlag?.lowResUrl!!
        )

        findViewById<UCEditText>(R.id.mobile_number_text).filters = DimenUtils.lengthFilters(
                Collections.max(
                        presenter.getCurrentCountry().value?.phoneNumberValidationData?.numberLengths
                ).toInt() + 1
        )

        findViewById<UCTextView>(R.id.tv_country_calling_code).text =
                presenter.getCurrentCountry().value?.isdCode

        minNumberLength = Collections.min(
                presenter.getCurrentCountry().value?.phoneNumberValidationData?.numberLengths
        ).toInt()

        // The language selector starts hidden. It is shown, with the current language's label,
        // only when the country has a language list and more than one supported language.
        findViewById<LinearLayout>(R.id.language_select).apply {
            visibility = View.GONE

            presenter.getCurrentCountry().value?.let { countriesData: CountriesData ->
                UcLoginUtils.getLanguagesFromCountry(countriesData.countryId)?.let {
                    countriesData.supportedLanguages?.let {
                        if (it.supportedLanguagesData.size > 1) {
                            visibility = View.VISIBLE
                            val languageData = UcLoginUtils.getCurrentLanguage(it.supportedLanguagesData)
                            DimenUtils.setTextIfPresent(languageData?.value,
                                    this@UpfrontLoginActivity.findViewById<UCTextView>(R.id.language_text)
                            )
                        }
                    }
                }
            }
        }
    }

    private fun showLanguageDialog() {
        // Does nothing when the current country has no language list. The choice comes back
        // through LanguageSelectListener.
        UcLoginUtils.getLanguagesFromCountry(presenter.getCurrentCountry().value?.countryId)?.let { supportedLanguages: SupportedLanguages ->
            val isLanguageList =
                    LanguageSelectDialogFragment.getInstance(supportedLanguages)
            isLanguageList.setLanguageChangeListener(this)
            isLanguageList.isCancelable = true
            isLanguageList.show(
                    supportFragmentManager, LanguageSelectDialogFragment.TAG
            )
        }
    }

    private fun toggleKeyboard(isOpen: Boolean, edittext: View) {
        // The hide branch uses the focused view's window token, so it needs a view to have focus.
        // Only the show branch is used here.
        val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (isOpen)
            imm.showSoftInput(edittext, InputMethodManager.SHOW_IMPLICIT)
        else
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)

    }

    private fun updateReferralVisibility(shouldShow: Boolean) {
        if (shouldShow)
            findViewById<LinearLayout>(R.id.referral_code_layout).visibility =
                    View.VISIBLE
        else
            findViewById<LinearLayout>(R.id.referral_code_layout).visibility =
                    View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Resets the analytics page, then dispatches on request code: 1 is the phone hint, 2 the
        // email and name hint, and 1000 the return from onboarding.
        PageEventTracker.setCurrentPage(EventPages.ONBOARDING)


        when (requestCode) {
            // phone number picked from the credentials hint
            1 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val credential = data?.getParcelableExtra<Credential>(Credential.EXTRA_KEY)
                    // A picked credential logs in directly, with its id as the number and the
                    // GOOGLE_CREDENTIAL_API source. An empty string is sent if the credential is
                    // missing.
                    presenter.login(
                            LoginManager.LoginRequest(
                                    null,
                                    credential?.id ?: "",
                                    LoginManager.InputSource.GOOGLE_CREDENTIAL_API),
                            "phone")
                } else {
                    // On cancel the field is made focusable and focused, and the keyboard opens
                    // after a 200 ms delay.
                    mobileInput.apply {
                        isFocusable = true
                        isFocusableInTouchMode = true
                        requestFocus()
                        postDelayed(
                                {
                                    DimenUtils.showKeyboard(this, this@UpfrontLoginActivity)
                                },
                                200
                        )
                    }
                }
            }
            // email and name picked from the credentials hint
            2 -> {

                // Both values stay null unless the result is OK with data. Every widget gets both
                // keys along with the result code.
                var email = if (resultCode == Activity.RESULT_OK && data != null) {
                    data.getParcelableExtra<Credential>(Credential.EXTRA_KEY)?.id
                } else {
                    null
                }
                var name = if (resultCode == Activity.RESULT_OK && data != null) {
                    data.getParcelableExtra<Credential>(Credential.EXTRA_KEY)?.name
                } else {
                    null
                }

                pages.forEach {
                    it.onFieldUpdated(resultCode, email, "user_email")
                    it.onFieldUpdated(resultCode, name, "user_name_obj")

                }

            }
            // returned from the onboarding screen
            1000 -> {
                // The onboarding result is passed on unchanged. The screen closes only on a
                // session, OK or code 1, so other results leave the user here.
                setResult(resultCode)
                if (SessionUtils.isLoggedIn() || resultCode == Activity.RESULT_OK || resultCode == 1) {
                    finish()
                }
            }
        }

    }

    override fun onBackPressed() {
        // Popping the OTP fragment returns to the number screen, so the referral link, background
        // and logo come back and otpShown is cleared to allow a new OTP screen.
        if (otpShown) {
            super.onBackPressed()
            val isOpen: Boolean = ConfigUtil.getInstance().isReferralEnabled(
                    presenter.getCurrentCountry().value?.countryId
            )
            updateReferralVisibility(isOpen)
            otpShown = false
            findViewById<AppBarLayout>(R.id.appbar).visibility = View.GONE
            findViewById<LinearLayout>(R.id.upfront_login_background).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.upfront_login_logo).visibility = View.VISIBLE
            trackEvent(
                    AnalyticsTriggers.LoginFlowClickBackClicked,
                    AnalyticsProps.create().putLabel("otp").putSource(presenter.loginModel.source)
            )
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        PageEventTracker.setCurrentPage(EventPages.ONBOARDING)
        super.onCreate(null)
        setContentView(R.layout.activity_upfront_login)
        // Skips the screen when upfront login is disabled or a session already exists, starting
        // onboarding first if the model asks for it. Otherwise the presenter is initialized before
        // the views are wired.
        if (ConfigUtil.getInstance().upfrontLoginType == ConfigUtil.UpfrontLoginType.DISABLED ||
                SessionUtils.isLoggedIn()) {
            if (getLoginModel()?.showOnboarding!!) {
                LoginNavigation.start(this, true)
            }
            finishLogin()
        } else {
            presenter.initialize()
            setupViews()
            trackEvent(AnalyticsTriggers.AuthPageLoadPageLoaded, AnalyticsProps
                    .create()
                    .putSource(presenter.loginModel.source)
                    .putLabel(ConfigUtil.getInstance().upfrontLoginType.toString()
                    )
            )
            trackEvent(AnalyticsTriggers.LoginViewedLoginViewed, AnalyticsProps
                    .create()

            )
        }
    }

    override fun onDestroy() {
        // Dismisses the dialog before the activity is destroyed so it does not outlive its window.
        hideProgress()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // setting page ID for analytics
        PageEventTracker.setCurrentPage(EventPages.ONBOARDING)
        // Closes the screen whenever it resumes with a session already in place.
        if (SessionUtils.isLoggedIn()) {
            finish()
        }

        CalldoneMonitor.setCurrentScreen("login")
    }

    override fun onStart() {
        super.onStart()
        // The presenter's start and stop follow the activity's lifecycle.
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    private fun setupWhatsappOptIn() {
        findViewById<ConstraintLayout>(R.id.whatsapp_optin_container).apply {
            // The opt-in row is shown only when config enables it. Each setup resets the stored
            // opt-in to false, and after that it follows the switch.
            if (ConfigUtil.getInstance().isWhatsappOptinEnabled()) {
                val icon = findViewById<CachedImageView>(R.id.civ_image)
                val title = findViewById<UCTextView>(R.id.tv_title)
                val switch = findViewById<SwitchCompat>(R.id.sc_toggle)

                ViewUtils.setVisible(this, true)

                icon.setImageDrawable(
                        icon.context?.let { context ->
                            ContextCompat.getDrawable(
                                    context, R.drawable.ic_whatsapp)
                        }
                )
                DimenUtils.applyTextModel(
                        title,
                        TextModel(
                                getString(R.string.whatsapp_optin_title,
                                ),
                                ServiceLocator.getInstance().getColorString(R.color.optin_title_color),
                                "regular",
                                12
                        )
                )

                ViewUtils.setVisible(
                        this.findViewById<UCTextView>(R.id.tv_sub_title),
                        false
                )

                PrefsUtil.putBoolean("whatsapp_optin", false)

                switch.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                    override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
                        PrefsUtil.putBoolean("whatsapp_optin", checked)
                        trackEvent(
                                AnalyticsTriggers.WhatsappOptInClicked,
                                AnalyticsProps.create()
                                        .putPage(PageEventTracker.getCurrentPage().value)
                                        .putLabel(ConfigUtil.getInstance().upfrontLoginType.toString())
                                        .putCategoryKey("")
                                        .putEventValue(checked)
                        )
                    }
                })

                trackEvent(
                        AnalyticsTriggers.WhatsappOptInLoaded,
                        AnalyticsProps.create()
                                .putPage(PageEventTracker.getCurrentPage().value)
                                .putLabel(ConfigUtil.getInstance().upfrontLoginType.toString())
                                .putCategoryKey("")
                )

            } else {
                ViewUtils.setVisible(this, false)
            }
        }
    }

    private fun setupSkipButton() {
        // SKIP_2 styling keeps the same text view but gives it the skip text, color and
        // background.
        findViewById<UCTextView>(R.id.upfront_login_skip_text_view).apply {
            text = getString(R.string.skip_text)
            setTextColor(ContextCompat.getColor(this@UpfrontLoginActivity, R.color.skip_text_color))
            background = ContextCompat.getDrawable(
                    this@UpfrontLoginActivity, R.drawable.skip_background)
        }

    }
}
