/*
 * Runs the phone-number login flow inside a bottom sheet whose one binding holds five sibling
 * sheets: login, OTP, email, blocked and recovery. User actions are forwarded to an
 * activity-scoped AuthViewModel, which answers through LiveData. The screenState observer takes
 * each (screen, data) pair, slides the matching sheet in from currentView and rebinds that sheet's
 * text and listeners. currentState and stateData keep the latest screen and its payload so that
 * back presses and dismissal can hand them back to the view model. The SMS plugin is started in
 * onCreate, its receiver is attached in onResume and detached in onPause, and its callback is set
 * on every OTP screen to fill in the code.
 */
package com.braderia.authenticationv2.view.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.type.SmsPlugin
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.utils.CountDownTimer2 as CountDownTimer
import com.braderia.authentication.enums.PresentationStyle
import com.braderia.authenticationv2.AuthStringResourceIds
import com.braderia.authenticationv2.ColorResources
import com.braderia.authenticationv2.databinding.FragmentAuthBottomsheetBinding
import com.braderia.authenticationv2.events.BlockedPageEvent
import com.braderia.authenticationv2.events.EmailPageEvent
import com.braderia.authenticationv2.events.ErrorEventType
import com.braderia.authenticationv2.events.GenericAuthEvent
import com.braderia.authenticationv2.events.LogLevel2
import com.braderia.authenticationv2.events.LoginPageEvent
import com.braderia.authenticationv2.events.OtpPageEvent
import com.braderia.authenticationv2.events.RecoveryPageEvent
import com.braderia.authenticationv2.model.AuthScreen
import com.braderia.authenticationv2.model.CloudFlareBlocked
import com.braderia.authenticationv2.model.LoginCountryModel
import com.braderia.authenticationv2.model.LoginResponseModel
import com.braderia.authenticationv2.model.NextPageParams
import com.braderia.authenticationv2.model.PolicyResponseModel
import com.braderia.authenticationv2.utils.Utility
import com.braderia.authenticationv2.view.activity.AuthActivityV2
import com.braderia.authenticationv2.viewmodel.AuthViewModel
import com.braderia.uicomponents.UCBottomSheetFragment
import com.braderia.uicomponents.UCIconTextButton
import com.braderia.uicomponents.utility.NullableValues
import com.braderia.uicomponents.utility.UiUtils
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * Initialisation order matters: binding is created in onCreate and authViewModel only in
 * onViewCreated. The dialog key listener, onDismiss and onPause all read authViewModel, so they
 * depend on the view having been created first.
 */
class AuthBottomSheet : UCBottomSheetFragment() {
    /**
     * Resolved lazily from the application instance on first access, which is onCreate; every
     * later lifecycle call uses that same plugin reference.
     */
    private val smsPlugin: SmsPlugin by lazy { UcReactApplication.getInstance().smsPlugin }

    /**
     * Inflated in onCreate rather than in onCreateView, so onCreateView only returns its root.
     * Reading it before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentAuthBottomsheetBinding
    /**
     * Obtained from the activity's ViewModelProvider with the activity's factory, so the same
     * instance is shared with the host activity and outlives this fragment's view.
     */
    lateinit var authViewModel: AuthViewModel

    /**
     * Tracks the current auth screen state so we can determine the
     * originating (from) view for animations.
     */
    private var currentState: AuthScreen = AuthScreen.LOGIN_SCREEN

    /**
     * Resolves the root view for the auth screen that is currently visible.
     *
     * Used as the `from` argument in [UiUtils] animations so that
     * outgoing content has a valid reference point.
     */
    private val currentView: View
        get() = when (currentState) {
            // The when covers every AuthScreen value without an else branch. Adding a screen will
            // therefore not compile until a sheet is mapped here.
            AuthScreen.LOGIN_SCREEN -> binding.loginSheet
            AuthScreen.OTP_SCREEN -> binding.otpSheet
            AuthScreen.EMAIL_SCREEN -> binding.emailSheet
            AuthScreen.BLOCKED_SCREEN -> binding.blockedSheet
            AuthScreen.RECOVERY_SCREEN -> binding.recoverySheet
        }
    /**
     * Set to true only when onResume's onReceive call returns without throwing. onPause calls
     * onStop only while the flag is true.
     */
    private var isSmsReceiverStarted: Boolean = false
    /**
     * Defaults to 6 and is replaced by the OTP response's secretLength. The value sizes the OTP
     * input, is passed to smsPlugin.setTimeout and fills the subtitle's format placeholder.
     */
    private var otpLength: Int = 6
    /**
     * Payload of the latest screenState emission, for example a LoginResponseModel on the OTP
     * screen or a NextPageParams on recovery. It is passed to onBackPressed, and as a string to
     * processSuccessJson when the sheet is dismissed on the email screen.
     */
    private var stateData: Any? = null
    /**
     * Holds only the timer started by the OTP screen branch, so that re-entering that screen can
     * cancel the running countdown before creating a new one.
     */
    private var countDownTimer: CountDownTimer? = null

    companion object {
        @JvmStatic
        fun newInstance(): AuthBottomSheet {
            // Takes no arguments; all content is supplied later by the shared view model.
            return AuthBottomSheet()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with the fragment's own layoutInflater and without a parent, so the root is not
        // attached to any container.
        binding = FragmentAuthBottomsheetBinding.inflate(layoutInflater)
        // startListening runs before the listener's onStart, and both run once per fragment
        // creation, while the receiver itself is attached in onResume.
        smsPlugin.startListening()
        smsPlugin.getListener().onStart(requireContext())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.setOnKeyListener { dialog, keyCode, keyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP) {
                authViewModel.onBackPressed(
                    currentState,
                    PresentationStyle.BottomSheet,
                    stateData,
                    WeakReference(requireActivity())
                )
                return@setOnKeyListener true
            }
            // Any other key or action is left to the dialog's default handling.
            return@setOnKeyListener false
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns the root inflated in onCreate. The inflater and container arguments go unused.
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // If the sheet is dismissed while the email screen is showing, login is finished with the
        // stored payload's string form. Dismissing from any other screen cancels login; for
        // example, swiping the sheet away on the OTP screen calls cancelLogin.
        when (currentState) {
            AuthScreen.EMAIL_SCREEN -> authViewModel.processSuccessJson(
                PresentationStyle.BottomSheet,
                WeakReference(requireActivity()),
                stateData?.toString()
            )
            else -> authViewModel.cancelLogin(WeakReference(requireActivity()))
        }
    }

    override fun onPause() {
        super.onPause()
        // onStop is attempted only if onResume managed to attach the receiver.
        if (isSmsReceiverStarted) {
            try {
                smsPlugin.getListener().onStop(requireContext())
                // The flag is cleared only after onStop succeeds. If onStop throws, the flag stays
                // true and the next onPause tries again.
                isSmsReceiverStarted = false
            } catch (e: Exception) {
                authViewModel.logMessage(
                    "error in unregisterSmsReceiver in OTP Fragment, error = $e",
                    LogLevel2.LOG_LEVEL_ERROR,
                    ErrorEventType.ERROR_TYPE_PLUGIN
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // The receiver is attached again on every resume, matching the detach done in each
            // onPause.
            smsPlugin.getListener().onReceive(requireContext())
            isSmsReceiverStarted = true
        } catch (e: Exception) {
            // A failed attach leaves the flag false, so the next onPause skips onStop.
            isSmsReceiverStarted = false
        }
    }

    /**
     * Entry point for the bottom-sheet UI: configures view models, input listeners,
     * country state, and screen navigation observers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws ClassCastException if the host activity is not an AuthActivityV2; the
        // cast is needed to reach its authViewModelFactory.
        val parentActivity = requireActivity() as AuthActivityV2
        authViewModel = ViewModelProvider(
            requireActivity(),
            parentActivity.authViewModelFactory
        )[AuthViewModel::class.java]

        binding.loginContent.ucPhoneInputLayout.dropdown.setIcon(
            AuthStringResourceIds.uc_icon_greater
        )

        // If either the init model or its loginConfig is null, the texts from the layout are kept.
        authViewModel.getAuthInitModel()?.loginConfig?.let {
            binding.loginContent.title.text = it.title
            binding.loginContent.subTitle.text = it.subTitle
            binding.loginButton.setText(it.ctaText)
        }

        binding.loginContent.ucPhoneInputLayout.phoneNumber.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Every edit is forwarded. The tracking event fires each time the text length
                // becomes exactly 1: typing the first digit, or deleting back down to a single
                // digit, both fire it again.
                authViewModel.onPhoneInputChanged(p0)
                if (p0?.length == 1) {
                    authViewModel.trackEvent(
                        LoginPageEvent.PhoneEntered.value,
                        GenericAuthEvent.Clicked.value
                    )
                }
                // Any edit hides the general error shown by the generalErrorMessage observer.
                binding.loginContent.errorMessage.visibility = View.GONE
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })

        /*
         * Login Button click listener
         */
        binding.loginButton.setOnClickListener {
            // The button shows its loader before sendOtp runs. The loader is replaced when the
            // isLoading observer next sets the button active or inactive.
            binding.loginButton.setLoaderState()
            authViewModel.sendOtp(PresentationStyle.BottomSheet)
            authViewModel.trackEvent(
                LoginPageEvent.LoginButtonClicked.value,
                GenericAuthEvent.Clicked.value
            )
        }

        /*
         * Applies the selected country's code and phone length, then clears the input.
         */
        authViewModel.selectedCountry.observe(viewLifecycleOwner) { selectedCountry ->
            selectedCountry?.let {
                // Observed once the view exists and on every later country selection.
                binding.loginContent.ucPhoneInputLayout.countryCode.text = it.isdCode
                // The input's filters are replaced by a single length limit; for example, a digit
                // count of 10 caps the field at 10 characters. A null digit count leaves the
                // previous filters in place.
                it.numberOfPhoneDigits?.let { digits ->
                    binding.loginContent.ucPhoneInputLayout.phoneNumber.filters =
                        arrayOf(InputFilter.LengthFilter(digits.toInt()))
                }
            }
            // Runs even when the emitted country is null, so any typed number is cleared on every
            // emission, including the first.
            binding.loginContent.ucPhoneInputLayout.phoneNumber.text?.clear()
            authViewModel.resetInput()
        }

        /*
         * Loading listeners
         */
        authViewModel.isLoading.observe(viewLifecycleOwner) { show ->
            if (show) binding.loginButton.setActiveState() else binding.loginButton.setInActiveState()
        }

        /*
         * Locks the country picker while the login flow flag is set.
         */
        authViewModel.isLoginFlowEnabled.observe(viewLifecycleOwner) { isEnabled ->
            isEnabled?.let {
                // When the flag is true, the country code and dropdown are greyed and the
                // container's click listener is replaced by an empty one, so the picker cannot be
                // opened. When it is false, tapping the container asks the view model to emit the
                // current country.
                if (it) {

                    binding.loginContent.ucPhoneInputLayout.countryCode.setTextColor(
                        resources.getColor(
                            ColorResources.uc_default_deselected_color
                        )
                    )
                    binding.loginContent.ucPhoneInputLayout.dropdown.setTextColor(
                        resources.getColor(
                            ColorResources.uc_default_deselected_color
                        )
                    )
                    // Assigning an empty listener replaces the earlier listener instead of
                    // removing click handling.
                    binding.loginContent.ucPhoneInputLayout.leftContainer.setOnClickListener { }
                } else {
                    binding.loginContent.ucPhoneInputLayout.leftContainer.setOnClickListener {
                        authViewModel.emitCurrentCountry()
                        authViewModel.trackEvent(
                            LoginPageEvent.CountryChangeClicked.value,
                            GenericAuthEvent.Clicked.value
                        )
                    }
                }
            }
        }

        /*
         * General error message on the login screen.
         */
        authViewModel.generalErrorMessage.observe(viewLifecycleOwner) {
            // Stays visible until the phone input changes, which hides it again.
            binding.loginContent.errorMessage.visibility = View.VISIBLE
            binding.loginContent.errorMessage.setData(AuthStringResourceIds.uc_icon_alert, it)
        }

        /*
         * Policy response regex
         */
        authViewModel.policyResponse.observe(viewLifecycleOwner) { it ->

            Utility().getPolicyFromRegex(
                binding.policy,
                requireContext(),
                it
            ) { policyUrl ->
                authViewModel.setPolicyLink(policyUrl)
            }
            // Ends the shimmer that openLoginScreen starts, once the policy text has been applied.
            binding.policyShimmer.setShimmerRunning(false)
            // The login button's text set from loginConfig is overwritten by the policy's CTA
            // text.
            binding.loginButton.setText(it?.ctaButtonText)
        }

        /*
         * Initializes OTP bottom-sheet controls: back navigation,
         * input listeners, and error handling.
         */
        binding.otpContent.timerIcon.setIcon(
            AuthStringResourceIds.uc_icon_timer
        )

        // Only asks the view model to show the login screen. The sheet actually switches when
        // screenState emits.
        binding.backButton.setOnClickListener {
            authViewModel.showLoginScreen()
            authViewModel.trackEvent(
                OtpPageEvent.OTPNavigateBack.value,
                GenericAuthEvent.Clicked.value
            )
        }

        // The listener receives true when the input is full and false otherwise.
        binding.otpContent.ucOtpInput.otpInputView.setOnOtpCompleteListener {
            if (it) {
                binding.otpContent.circularProgressIndicator.visibility = View.VISIBLE
                // The entered code is validated at once, with no separate submit button.
                authViewModel.validateOtp(
                    binding.otpContent.ucOtpInput.otpInputView.getOtp(),
                    WeakReference(requireActivity()),
                    PresentationStyle.BottomSheet
                )
                authViewModel.trackEvent(
                    OtpPageEvent.OTPEntered.value,
                    GenericAuthEvent.Clicked.value
                )
            } else {
                // When the code becomes incomplete, for example after a deletion, the spinner and
                // any inline error are hidden.
                binding.otpContent.circularProgressIndicator.visibility = View.INVISIBLE
                binding.otpContent.errorMessage.visibility = View.GONE
            }
        }

        authViewModel.inlineError.observe(viewLifecycleOwner) {
            // Null values are ignored, so a previously shown inline error stays visible.
            it?.let {
                binding.otpContent.errorMessage.visibility = View.VISIBLE
                binding.otpContent.errorMessage.setData(AuthStringResourceIds.uc_icon_alert, it)
            }
        }

        authViewModel.openLoginError.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }

        /**
         * Restarts the resend countdown from the retry time lapse (unit, value) pair.
         */
        authViewModel.retryTimeLapse.observe(viewLifecycleOwner) {
            // The pair holds the unit first and the value second; a null value falls back to 30 of
            // that unit. The unit also chooses the tick interval through unitMultiplier. When this
            // timer finishes, the resend layout is shown whether or not any retry modes exist.
            binding.otpContent.resendOtpLayout.visibility = View.GONE
            binding.otpContent.timerLayout.visibility = View.VISIBLE
            val value = UiUtils.timerToMillis(it.first, (it.second ?: 30))
            val multiplier = UiUtils.unitMultiplier(it.first)

            object : CountDownTimer(value, multiplier, true) {
                override fun onTick(millis: Long) {
                    binding.otpContent.timerText.text = UiUtils.formatMinutesSeconds(millis)
                }

                override fun onFinish() {
                    binding.otpContent.timerLayout.visibility = View.GONE
                    binding.otpContent.resendOtpLayout.visibility = View.VISIBLE
                    authViewModel.trackEvent(
                        OtpPageEvent.TimerExpired.value,
                        GenericAuthEvent.Viewed.value
                    )
                }
            }.start()
        }

        /*
         * Hides the OTP loader while busy.
         */
        authViewModel.isBusy.observe(viewLifecycleOwner) { show ->
            if (show) binding.otpContent.circularProgressIndicator.visibility = View.INVISIBLE else binding.otpContent.circularProgressIndicator.visibility = View.VISIBLE
        }

        // The email button is enabled only while the view model reports the typed text as a valid
        // sequence.
        authViewModel.isSequenceValid.observe(viewLifecycleOwner) { show ->
            if (show) binding.emailCta.setActiveState() else binding.emailCta.setInActiveState()
        }

        /**
         * Handles every screen transition triggered by the view model.
         *
         * Each navigation emits an ([AuthScreen], data) pair that this observer
         * unpacks and maps onto the relevant layout, binding views, updating copy,
         * and wiring listeners for that branch of the flow.
         */
        authViewModel.screenState.observe(viewLifecycleOwner) {
            // The payload is stored before branching, so back presses and dismissal always see the
            // newest screen's data.
            stateData = it.second
            when (it.first) {
                AuthScreen.LOGIN_SCREEN -> {
                    openLoginScreen()
                }
                AuthScreen.OTP_SCREEN -> {
                    // The slide starts from currentView before currentState changes, so
                    // currentView still resolves to the outgoing sheet. Swapping the two lines
                    // would animate the OTP sheet against itself.
                    UiUtils.animateSlideLeft(currentView, binding.otpSheet)
                    currentState = AuthScreen.OTP_SCREEN
                    authViewModel.trackEvent(
                        OtpPageEvent.PageLoaded.value,
                        GenericAuthEvent.Viewed.value
                    )
                    // The old timer, its text and the previous retry buttons are cleared, so
                    // re-entering the OTP screen neither stacks buttons nor runs two countdowns.
                    countDownTimer?.cancel()
                    binding.otpContent.timerText.text = null
                    binding.otpContent.buttonContainer.removeAllViews()
                    binding.otpContent.circularProgressIndicator.visibility = View.INVISIBLE
                    binding.otpContent.errorMessage.visibility = View.GONE
                    binding.otpContent.resendOtpLayout.visibility = View.GONE

                    // A null payload skips the whole block, keeping the previous otpLength and
                    // leaving the timer hidden. A non-null payload of another type throws
                    // ClassCastException.
                    val model = stateData as LoginResponseModel?

                    model?.let { response ->
                        otpLength = (response.secretLength ?: 6)
                        // Receives the OTP length as its argument, as written.
                        smsPlugin.setTimeout(otpLength)

                        response.retryCommunicationModes?.forEach { retryMode ->
                            val button = UCIconTextButton(requireContext()).apply {
                                // One button is created per retry mode; a missing display name
                                // becomes empty text.
                                text = retryMode.displayName.orEmpty()

                                layoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    // The margin is in pixels, since LayoutParams takes raw pixel
                                    // values.
                                    marginEnd = 16
                                }

                                setOnClickListener {
                                    // A missing mode id is sent as an empty string.
                                    authViewModel.retryLogin(
                                        retryMode.id ?: "",
                                        PresentationStyle.BottomSheet,
                                        retryMode.displayName
                                    )
                                    // The name is lower-cased with Locale.ROOT and checked for
                                    // substrings in order. A name containing "sms" always logs the
                                    // SMS event, even if it also matches the second check. A name
                                    // matching neither check logs nothing.
                                    when {
                                        retryMode.displayName?.lowercase(Locale.ROOT)
                                            ?.contains("sms") == true -> {
                                            authViewModel.trackEvent(
                                                eventName = OtpPageEvent.ResendSMS.value,
                                                action = GenericAuthEvent.Clicked.value
                                            )
                                        }
                                        retryMode.displayName?.lowercase(Locale.ROOT)
                                            ?.contains("whatsapp") == true -> {
                                            authViewModel.trackEvent(
                                                eventName = OtpPageEvent.ResendWhatsApp.value,
                                                action = GenericAuthEvent.Clicked.value
                                            )
                                        }
                                    }
                                }
                            }

                            // Buttons are appended in the order of retryCommunicationModes.
                            binding.otpContent.buttonContainer.addView(button)
                        }

                        response.retryTimeLapse?.let { retryTimeLapse ->
                            val timerLength = retryTimeLapse.toInt()
                            // The timer row is shown only when the response carries a retry time
                            // lapse.
                            binding.otpContent.timerLayout.visibility = View.VISIBLE
                            // The value is converted to milliseconds using the response's unit,
                            // and the tick interval comes from the same unit.
                            val value = UiUtils.timerToMillis(response.retryTimeLapseUnit, timerLength)
                            val multiplier = UiUtils.unitMultiplier(response.retryTimeLapseUnit)
                            // Stored in countDownTimer so that the next OTP screen emission can
                            // cancel it.
                            countDownTimer = object : CountDownTimer(value, multiplier, true) {
                                override fun onTick(millis: Long) {
                                    binding.otpContent.timerText.text =
                                        UiUtils.formatMinutesSeconds(millis)
                                }

                                // The resend row appears only when there is at least one retry
                                // mode; with an empty or null list, only the timer row is hidden.
                                override fun onFinish() {
                                    binding.otpContent.timerLayout.visibility = View.GONE
                                    authViewModel.trackEvent(
                                        OtpPageEvent.TimerExpired.value,
                                        GenericAuthEvent.Viewed.value
                                    )
                                    if ((response.retryCommunicationModes?.size ?: 0) > 0) {
                                        binding.otpContent.resendOtpLayout.visibility = View.VISIBLE
                                    }
                                }
                            }
                            // Started only after the field is assigned, so a later cancel always
                            // reaches this instance.
                            countDownTimer?.start()
                        }
                    }

                    // Runs after the model block, so the input uses the new secretLength. If the
                    // payload was null, it uses the previous or default length.
                    binding.otpContent.ucOtpInput.otpInputView.setOtpLengthAndInit(otpLength, true)
                    authViewModel.getAuthInitModel()?.otpConfig?.let {
                        binding.otpContent.title.text = it.title
                        // The subtitle's format specifiers receive otpLength, and the display
                        // phone is appended afterwards. For example, "Enter the %d-digit code sent
                        // to " with length 4 becomes "Enter the 4-digit code sent to " followed by
                        // the phone. A specifier that cannot take an Int throws.
                        binding.otpContent.subTitle.text =
                            String.format(it.subTitle, otpLength) + authViewModel.getDisplayPhone()
                    }

                    // The callback is replaced on each OTP screen emission. A read code is written
                    // straight into the OTP input; plugin errors are only logged.
                    smsPlugin.setCallback(object : PluginCallback<String, String> {
                        override fun success(p0: String) {
                            binding.otpContent.ucOtpInput.otpInputView.setOtp(p0)
                        }

                        override fun error(p0: String) {
                            authViewModel.logMessage(
                                "error in getting otp from sms plugin, auto read in OTP Fragment, error = $p0",
                                LogLevel2.LOG_LEVEL_ERROR,
                                ErrorEventType.ERROR_TYPE_PLUGIN
                            )
                        }
                    })
                }
                AuthScreen.EMAIL_SCREEN -> {
                    // Same ordering as the OTP branch: the animation reads currentView before
                    // currentState is updated.
                    UiUtils.animateSlideLeft(currentView, binding.emailSheet)
                    authViewModel.trackEvent(
                        EmailPageEvent.PageLoaded.value,
                        GenericAuthEvent.Viewed.value
                    )
                    currentState = AuthScreen.EMAIL_SCREEN
                    authViewModel.getAuthInitModel()?.emailConfig?.let {
                        binding.emailContent.title.text = it.title
                        binding.emailContent.subTitle.text = it.subTitle
                        binding.emailCta.setText(it.ctaText)
                    }
                    binding.emailContent.inputEmail.requestFocus()
                    // The button starts inactive and becomes active only when isSequenceValid
                    // emits true.
                    binding.emailCta.setInActiveState()
                    binding.emailContent.inputEmail.addTextChangedListener(object :
                        TextWatcher {
                        override fun beforeTextChanged(
                            p0: CharSequence?,
                            p1: Int,
                            p2: Int,
                            p3: Int
                        ) {
                        }

                        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                            // Each edit is sent to updateSequenceValidity, whose result reaches
                            // emailCta through the isSequenceValid observer.
                            authViewModel.updateSequenceValidity(p0)
                        }

                        override fun afterTextChanged(p0: Editable?) {
                        }
                    })

                    // The click parameter is named _, so it still refers to this screenState
                    // emission and its payload finishes the login.
                    binding.emailSkip.setOnClickListener { _ ->
                        authViewModel.trackEvent(
                            EmailPageEvent.EmailSkipped.value,
                            GenericAuthEvent.Clicked.value
                        )
                        authViewModel.processSuccessJson(
                            PresentationStyle.BottomSheet,
                            WeakReference(requireActivity()),
                            it.second?.toString()
                        )
                    }

                    binding.emailCta.setOnClickListener {
                        // The loader is shown before the validation request starts.
                        binding.emailCta.setLoaderState()
                        authViewModel.trackEvent(
                            EmailPageEvent.EmailButtonClicked.value,
                            GenericAuthEvent.Clicked.value
                        )
                        // The raw input text is sent as typed, with no trimming.
                        authViewModel.sendEmailValidation(
                            binding.emailContent.inputEmail.text
                                .toString(),
                            PresentationStyle.BottomSheet,
                            WeakReference(requireActivity())
                        )
                    }
                }
                AuthScreen.BLOCKED_SCREEN -> {
                    UiUtils.animateSlideLeft(currentView, binding.blockedSheet)
                    // Hides the keyboard left open by the phone or email input before showing the
                    // blocked details.
                    UiUtils.hideKeyboard(activity as AuthActivityV2)
                    authViewModel.trackEvent(
                        BlockedPageEvent.PageLoaded.value,
                        GenericAuthEvent.Viewed.value
                    )
                    currentState = AuthScreen.BLOCKED_SCREEN
                    // With a null payload the labels are still set, and the value fields receive
                    // null.
                    val model = it.second as CloudFlareBlocked?

                    binding.blockedContent.title.text = getString(AuthStringResourceIds.blocked_title)
                    binding.blockedContent.subtitle.text = getString(AuthStringResourceIds.blocked_subtitle)
                    // Builds the support line from the activity and the same payload, which may be
                    // null.
                    Utility().createDynamicEmailSupportText(
                        parentActivity,
                        model,
                        binding.blockedContent.subtitleSupport
                    )
                    binding.blockedContent.rayIdLabel.text = getString(AuthStringResourceIds.blocked_ray_id)
                    binding.blockedContent.rayIdValue.text = model?.rayId
                    binding.blockedContent.ipAddrLabel.text = getString(AuthStringResourceIds.blocked_ip_addr)
                    binding.blockedContent.ipAddrValue.text = model?.clientIp

                    binding.cfBackButton.setOnClickListener {
                        authViewModel.trackEvent(
                            BlockedPageEvent.CloudFlareNavigateBack.value,
                            GenericAuthEvent.Clicked.value
                        )
                        // The tracking event is sent before navigation, the reverse of the other
                        // back buttons.
                        authViewModel.showLoginScreen()
                    }
                }
                AuthScreen.RECOVERY_SCREEN -> {
                    UiUtils.animateSlideLeft(currentView, binding.recoverySheet)
                    UiUtils.hideKeyboard(activity as AuthActivityV2)
                    // As in the other branches, currentView is read for the animation before
                    // currentState is changed.
                    currentState = AuthScreen.RECOVERY_SCREEN
                    authViewModel.trackEvent(
                        RecoveryPageEvent.PageLoaded.value,
                        GenericAuthEvent.Viewed.value
                    )
                    // The payload is cast to a nullable NextPageParams; a null payload yields
                    // empty duration and unit.
                    val model = it.second as NextPageParams?

                    val phone = authViewModel.getDisplayPhone()
                    val duration = model?.recoveryDeadline?.duration ?: ""
                    val unit = model?.recoveryDeadline?.unit ?: ""

                    // The placeholders are replaced as literal text. For example, a duration of
                    // "7" and a unit of "days" turn "{duration} {unit}" into "7 days". A
                    // placeholder that is missing from the resource leaves the string unchanged.
                    val description =
                        getString(AuthStringResourceIds.recover_account_desc)
                            .replace("{phone_number}", phone)
                            .replace("{duration}", duration)
                            .replace("{unit}", unit)

                    binding.recoveryContent.subTitle.text = description
                    binding.recoveryCta.setOnClickListener {
                        // The request is sent before the click is tracked.
                        authViewModel.requestRecovery(
                            PresentationStyle.BottomSheet,
                            WeakReference(requireActivity())
                        )
                        authViewModel.trackEvent(
                            RecoveryPageEvent.RecoveryButtonClicked.value,
                            GenericAuthEvent.Clicked.value
                        )
                    }

                    binding.recoveryBackButton.setOnClickListener {
                        // Only asks for the login screen; the actual switch happens in the
                        // screenState observer.
                        authViewModel.showLoginScreen()
                        authViewModel.trackEvent(
                            RecoveryPageEvent.RecoveryNavigateBack.value,
                            GenericAuthEvent.Clicked.value
                        )
                    }
                }
            }
        }

        // Called after all observers are registered and without animation, because no sheet has
        // been shown yet and currentView would resolve to the login sheet itself.
        openLoginScreen(false)
    }

    /**
     * Configures the login bottom-sheet UI whenever the user returns or initializes
     * the screen.
     *
     * @param animate When `true`, applies the slide-right transition before toggling views.
     */
    private fun openLoginScreen(animate: Boolean = true) {
        // The animation runs before currentState is reset, so it slides from the sheet that is
        // actually leaving.
        if (animate) UiUtils.animateSlideRight(currentView, binding.loginSheet)
        currentState = AuthScreen.LOGIN_SCREEN
        // Visibility is forced here whether or not the sheet animated, so the first call, which
        // skips animation, still leaves only the login sheet visible.
        binding.otpSheet.visibility = View.GONE
        binding.emailSheet.visibility = View.GONE
        binding.blockedSheet.visibility = View.GONE
        binding.recoverySheet.visibility = View.GONE
        binding.loginSheet.visibility = View.VISIBLE
        // Auth init is requested every time the login screen opens, including when returning from
        // the OTP, blocked or recovery screens.
        authViewModel.requestAuthInit()
        authViewModel.trackEvent(LoginPageEvent.PageLoaded.value, GenericAuthEvent.Viewed.value)
        binding.loginContent.ucPhoneInputLayout.phoneNumber.requestFocus()
        // The shimmer runs until the policyResponse observer stops it after the policy text
        // arrives.
        binding.policyShimmer.apply {
            visibility = View.VISIBLE
            setShimmerRunning(true)
        }
    }
}
