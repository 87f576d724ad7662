package com.braderia.authenticationv2.view.fragment

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.type.SmsPlugin
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.utils.CountDownTimer2
import com.braderia.authentication.enums.PresentationStyle
import com.braderia.authenticationv2.AuthStringResourceIds
import com.braderia.authenticationv2.databinding.OtpBinding
import com.braderia.authenticationv2.events.ErrorEventType
import com.braderia.authenticationv2.events.GenericAuthEvent
import com.braderia.authenticationv2.events.LogLevel2
import com.braderia.authenticationv2.events.OtpPageEvent
import com.braderia.authenticationv2.model.LoginResponseModel
import com.braderia.authenticationv2.view.activity.AuthActivityV2
import com.braderia.authenticationv2.viewmodel.AuthViewModel
import com.braderia.uicomponents.UCBaseFragment
import com.braderia.uicomponents.UCIconTextButton
import com.braderia.uicomponents.utility.NullableValues.intOrDefault
import com.braderia.uicomponents.utility.UiUtils
import java.lang.ref.WeakReference

/**
 * Fragment responsible for displaying the OTP verification screen.
 *
 * This fragment handles:
 * - OTP input and validation
 * - Resend functionality with countdown timer
 * - Auto-reading OTP from SMS
 * - Retry options for other OTP delivery channels
 */
class OTPFragment : UCBaseFragment() {

    /**
     * Companion object containing factory methods.
     */
    companion object {
        /**
         * Creates a new instance of OTPFragment with the provided login response model.
         * 
         * @param loginResponseModel The login response model containing OTP configuration and settings
         * @return A new OTPFragment instance with the model in its arguments
         */
        @JvmStatic
        fun newInstance(loginResponseModel: LoginResponseModel): OTPFragment {
            val fragment = OTPFragment()
            val bundle = Bundle()
            // This key must match the one read in onCreate.
            bundle.putParcelable("login_response_model", loginResponseModel)
            fragment.arguments = bundle
            return fragment
        }
    }

    // View binding and dependencies
    /** View binding for the OTP fragment layout */
    lateinit var binding: OtpBinding
    
    /** ViewModel for handling authentication logic */
    lateinit var authViewModel: AuthViewModel
    
    // Private state
    /** Length of the OTP code */
    private var otpLength = 6
    
    /** Model containing login response data */
    private var loginResponseModel: LoginResponseModel? = null
    
    /** Flag indicating whether SMS receiver is currently active */
    private var isSmsReceiverStarted = false

    /** Lazy-loaded SMS plugin for auto-reading OTP */
    private val smsPlugin: SmsPlugin by lazy {
        UcReactApplication.instance.smsPlugin
    }

    /**
     * Initializes the fragment by extracting data from arguments and setting up SMS receiver.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // From TIRAMISU the typed getParcelable is used. Older versions use the untyped call
            // with a safe cast, so a value of another type yields null.
            loginResponseModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("login_response_model", LoginResponseModel::class.java)
            } else {
                it.getParcelable<Parcelable>("login_response_model") as? LoginResponseModel
            }
        }

        // The SMS listener starts here once per instance. Receiving is registered in onResume and
        // stopped in onPause.
        smsPlugin.startListening()
        smsPlugin.getListener().onStart(requireContext())

        // The binding is inflated once per fragment instance, so onCreateView returns the same
        // root every time and onSaveInstanceState can read the OTP even when no view is showing.
        binding = OtpBinding.inflate(layoutInflater)
    }

    /**
     * Creates and returns the view hierarchy for this fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return binding.root
    }

    /**
     * Unregisters SMS receiver when fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        // onStop is only called when onReceive succeeded in onResume. If onStop throws, the flag
        // stays true.
        if (isSmsReceiverStarted) {
            try {
                smsPlugin.getListener().onStop(requireContext())
                isSmsReceiverStarted = false
            } catch (e: Exception) {
                authViewModel.logMessage("error in unregisterSmsReceiver in OTP Fragment, error = $e", LogLevel2.LOG_LEVEL_ERROR, ErrorEventType.ERROR_TYPE_PLUGIN)
            }
        }
    }

    /**
     * Registers SMS receiver when fragment resumes to auto-read OTP.
     */
    override fun onResume() {
        super.onResume()
        try {
            smsPlugin.getListener().onReceive(requireContext())
            isSmsReceiverStarted = true
        } catch (e: Exception) {
            isSmsReceiverStarted = false
        }
    }

    /**
     * Saves the current OTP input state to preserve it across configuration changes.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("otp", binding.otpContent.ucOtpInput.otpInputView.getOtp())
    }

    /**
     * Sets up OTP interface with configured length and data.
     */
    private fun setupOtpInterface() {
        binding.otpContent.ucOtpInput.otpInputView.setOtpLengthAndInit(otpLength, true)
        val initModel = authViewModel.getAuthInitModel()

        initModel?.otpConfig?.let { otpConfig ->
            binding.otpContent.title.text = otpConfig.title
            // subTitle is used as a format string with the OTP length, then the display phone is
            // appended; for example "Enter the %d digit code sent to " with a length of 6 gives
            // "Enter the 6 digit code sent to " plus the phone.
            binding.otpContent.subTitle.text = String.format(otpConfig.subTitle, otpLength) + authViewModel.getDisplayPhone()
        }
    }

    /**
     * Countdown for the retry time lapse given in the login response.
     * 
     * This countdown timer:
     * - Counts down from the configured retry time
     * - Shows resend options when the timer expires and retry modes exist
     * - Updates the UI on each tick with formatted time
     */
    class ResendCountdown(
        private val binding: OtpBinding,
        private val fragment: OTPFragment,
        private val model: LoginResponseModel,
        millisInFuture: Long,
        countDownInterval: Long
    ) : CountDownTimer2(millisInFuture, countDownInterval, true) {
        
        /**
         * Called when the countdown finishes. Hides timer and shows resend options.
         */
        override fun onFinish() {
            binding.otpContent.timerLayout.visibility = View.GONE

            fragment.authViewModel.trackEvent(OtpPageEvent.TimerExpired.value, GenericAuthEvent.Viewed.value)

            // A null retry list counts as zero, so the resend layout stays hidden unless at least
            // one retry mode exists.
            model.retryCommunicationModes?.size.intOrDefault(0).let {
                if (it > 0) {
                    binding.otpContent.resendOtpLayout.visibility = View.VISIBLE
                }
            }
        }

        /**
         * Called on each tick of the countdown timer.
         * Updates the UI with the remaining time.
         */
        override fun onTick(millisUntilFinished: Long) {
            binding.otpContent.timerText.text = UiUtils.formatMinutesSeconds(millisUntilFinished)
        }
    }

    /**
     * Countdown started when the view model publishes a new retry time lapse.
     * 
     * This countdown timer:
     * - Counts down from the published retry time
     * - Shows resend options when the timer expires
     * - Updates the UI on each tick with formatted time
     */
    class TimerCountdown(
        private val fragment: OTPFragment,
        private val authViewModel: AuthViewModel,
        millisInFuture: Long,
        countDownInterval: Long
    ) : CountDownTimer2(millisInFuture, countDownInterval, true) {

        /**
         * Called when the countdown finishes. Hides timer and shows resend options.
         */
        override fun onFinish() {
            fragment.binding.otpContent.timerLayout.visibility = View.GONE
            // Unlike ResendCountdown, this shows the resend layout whatever the retry modes are.
            fragment.binding.otpContent.resendOtpLayout.visibility = View.VISIBLE
            authViewModel.trackEvent(OtpPageEvent.TimerExpired.value, GenericAuthEvent.Viewed.value)
        }

        /**
         * Called on each tick of the countdown timer.
         * Updates the UI with the remaining time.
         */
        override fun onTick(millisUntilFinished: Long) {
            fragment.binding.otpContent.timerText.text = UiUtils.formatMinutesSeconds(millisUntilFinished)
        }
    }

    /**
     * Sets up retry buttons for the different OTP delivery methods
     * and starts the retry countdown if a time lapse is configured.
     */
    private fun setupRetryMethods() {
        loginResponseModel?.let {
            it.retryCommunicationModes?.forEach { config ->
                val button = UCIconTextButton(requireContext()).apply {
                    text = config.displayName ?: ""
                    layoutParams = (LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )).apply {
                        // LayoutParams margins are in pixels, so this is 16 px.
                        marginEnd = 16
                    }
                    setOnClickListener {
                        // A null config id is sent as an empty string.
                        authViewModel.retryLogin(
                            config.id ?: "",
                            PresentationStyle.FullPage,
                            config.displayName
                        )
                        // The analytics event is picked by a case-insensitive substring of the
                        // display name. "sms" is checked first, and names matching neither send no
                        // event.
                        if (config.displayName?.lowercase()?.contains("sms") == true) {
                            authViewModel.trackEvent(OtpPageEvent.ResendSMS.value, GenericAuthEvent.Clicked.value)
                        } else if (config.displayName?.lowercase()?.contains("whatsapp") == true) {
                            authViewModel.trackEvent(OtpPageEvent.ResendWhatsApp.value, GenericAuthEvent.Clicked.value)
                        }
                    }
                }
                binding.otpContent.buttonContainer.addView(button)
            }

            it.retryTimeLapse?.let { model ->
                val duration = model.toInt()
                binding.otpContent.timerLayout.visibility = View.VISIBLE

                ResendCountdown(
                    binding,
                    this@OTPFragment,
                    it,
                    UiUtils.timerToMillis(it.retryTimeLapseUnit, duration),
                    UiUtils.unitMultiplier(it.retryTimeLapseUnit)
                ).start()
            }
        }
    }

    /**
     * Configures the back button to handle navigation.
     */
    private fun setupBackButton() {
        binding.backButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
            // authViewModel is activity-scoped, so the event is still sent after the back press is
            // dispatched.
            authViewModel.trackEvent(OtpPageEvent.OTPNavigateBack.value, GenericAuthEvent.Clicked.value)
        }
    }

    /**
     * Sets up OTP view callbacks and error handling.
     */
    private fun setupCallbacks() {
        class OtpCompleteHandler : Function1<Boolean, Unit> {
            override fun invoke(isComplete: Boolean) {
                // A full OTP triggers validation at once and shows the submit button. A partial
                // OTP hides the submit button and any error. The inline error is cleared in both
                // cases.
                if (isComplete) {
                    binding.otpContent.circularProgressIndicator.visibility = View.VISIBLE
                    authViewModel.validateOtp(
                        binding.otpContent.ucOtpInput.otpInputView.getOtp(),
                        WeakReference(requireActivity()),
                        PresentationStyle.FullPage
                    )
                    authViewModel.trackEvent(OtpPageEvent.OTPEntered.value, GenericAuthEvent.Clicked.value)
                } else {
                    binding.otpContent.circularProgressIndicator.visibility = View.INVISIBLE
                    binding.otpContent.errorMessage.visibility = View.GONE
                }
                authViewModel.clearInlineError()
            }
        }

        binding.otpContent.ucOtpInput.otpInputView.setOnOtpCompleteListener(OtpCompleteHandler())

        // A null error is ignored and an empty one hides the error view.
        authViewModel.inlineError.observe(viewLifecycleOwner) { error ->
            error?.let {
                if (it.isNotEmpty()) {
                    binding.otpContent.errorMessage.visibility = View.VISIBLE
                    binding.otpContent.errorMessage.setData(AuthStringResourceIds.uc_icon_alert, it)
                } else {
                    binding.otpContent.errorMessage.visibility = View.GONE
                }
            }
        }

        // Observed with viewLifecycleOwner, so these observers stop with the view rather than the
        // fragment.
        authViewModel.openLoginError.observe(viewLifecycleOwner) { error ->
            Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show()
        }

        authViewModel.retryTimeLapse.observe(viewLifecycleOwner) {
            binding.otpContent.resendOtpLayout.visibility = View.GONE
            binding.otpContent.timerLayout.visibility = View.VISIBLE
            // A new time lapse hides resend and restarts the timer; a null amount falls back to 30
            // of the published unit. The tick interval comes from the same unit.
            TimerCountdown(this@OTPFragment, authViewModel, UiUtils.timerToMillis(it.first, it.second.intOrDefault(30)), UiUtils.unitMultiplier(it.first)).start()
        }

        authViewModel.isBusy.observe(viewLifecycleOwner) {
            if (it) {
                // The submit button is hidden while a request is in progress.
                binding.otpContent.circularProgressIndicator.visibility = View.INVISIBLE
            } else {
                binding.otpContent.circularProgressIndicator.visibility = View.VISIBLE
            }
        }

        // Sent each time the view is created.
        authViewModel.trackEvent(OtpPageEvent.PageLoaded.value, GenericAuthEvent.Viewed.value)
    }

    /**
     * Called immediately after onCreateView has returned, but before any saved state has been restored 
     * into the view. This is where the main initialization of the fragment occurs.
     * 
     * @param view The root view returned by onCreateView
     * @param savedInstanceState Saved state from the fragment's previous instance
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initialize the authentication view model
        val authActivity = requireActivity() as AuthActivityV2
        // The ViewModel is scoped to the activity, so its state is shared with other fragments in
        // the same activity. The cast throws if this fragment is hosted by any other activity.
        authViewModel = ViewModelProvider(requireActivity(), authActivity.authViewModelFactory)[AuthViewModel::class.java]
        
        // Initialize UI components visibility and setup
        binding.otpContent.errorMessage.visibility = View.GONE
        binding.otpContent.resendOtpLayout.visibility = View.GONE
        binding.otpContent.timerIcon.setIcon(AuthStringResourceIds.uc_icon_timer)
        
        // Setup various fragment components and callbacks
        setupBackButton()
        
        // Apply OTP length and retry options from the login response
        loginResponseModel?.let {
            // A null secretLength falls back to 6 digits; this must run before setupOtpInterface,
            // which reads otpLength.
            otpLength = it.secretLength.intOrDefault(6)
            smsPlugin.setTimeout(otpLength)
            setupRetryMethods()
        }

        // Runs after otpLength is set from the login response and before the saved OTP is
        // restored, because setOtpLengthAndInit re-initialises the input and would wipe a value
        // set earlier.
        setupOtpInterface()
        
        // Restore saved OTP state if available
        savedInstanceState?.let {
            // Restored only after the OTP view has been initialised with its length.
            it.getString("otp")?.let { otp ->
                binding.otpContent.ucOtpInput.otpInputView.setOtp(otp)
            }
        }
        
        setupCallbacks()
        
        // Start auto-reading OTP from SMS
        smsPlugin.setCallback(object : PluginCallback<String, String> {
            override fun error(error: String) {
                authViewModel.logMessage("error in getting otp from sms plugin, auto read in OTP Fragment, error = $error", LogLevel2.LOG_LEVEL_ERROR, ErrorEventType.ERROR_TYPE_PLUGIN)
            }

            override fun success(data: String) {
                // The auto-read OTP is written straight into the OTP view.
                binding.otpContent.ucOtpInput.otpInputView.setOtp(data)
            }
        })
    }
}
