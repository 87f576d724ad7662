/*
 * Shows the bottom sheet where the user enters a one-time code after login. It reads a
 * LoginResponseModel from the arguments, builds one resend button per retry mode, runs countdown
 * timers, and sends the finished code to the activity-scoped AuthViewModel for validation. The SMS
 * plugin is started in onCreate. Its listener is attached in onResume and detached in onPause, and
 * its callback types an auto-read code into the input. The binding is inflated in onCreate, before
 * any view exists, so onCreateView only returns it. The two timer classes write into that same
 * binding.
 */
package com.braderia.authenticationv2.view.bottomsheet

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.type.SmsPlugin
import com.braderia.authentication.enums.PresentationStyle
import com.braderia.authenticationv2.AuthStringResourceIds
import com.braderia.authenticationv2.databinding.OtpBsBinding
import com.braderia.authenticationv2.events.ErrorEventType
import com.braderia.authenticationv2.events.GenericAuthEvent
import com.braderia.authenticationv2.events.LogLevel2
import com.braderia.authenticationv2.events.OtpPageEvent
import com.braderia.authenticationv2.model.LoginResponseModel
import com.braderia.authenticationv2.view.activity.AuthActivityV2
import com.braderia.authenticationv2.viewmodel.AuthViewModel
import com.braderia.uicomponents.UCBottomSheetFragment
import com.braderia.uicomponents.UCIconTextButton
import com.braderia.uicomponents.utility.NullableValues
import com.braderia.uicomponents.utility.UiUtils
import java.lang.ref.WeakReference

class OtpBSFragment : UCBottomSheetFragment() {

    /**
     * Inflated once in onCreate and returned unchanged by onCreateView. The timers reach the views
     * through this public property.
     */
    lateinit var binding: OtpBsBinding
    private var loginResponseModel: LoginResponseModel? = null

    /**
     * Obtained from the activity's ViewModelStore, so it is the same instance the other pages of
     * AuthActivityV2 use. It is only assigned in onViewCreated, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var authViewModel: AuthViewModel

    /**
     * True only after onResume's onReceive call returned without throwing, so onPause calls onStop
     * only for a listener that actually started.
     */
    private var isSmsReceiverStarted = false

    /**
     * Defaults to 6 and is replaced by secretLength when the model has one. It sets the number of
     * input boxes and fills the subtitle's format argument.
     */
    private var otpLength = 6
    /**
     * Resolved on first access through SmsPluginProvider, which first happens in onCreate.
     */
    private val smsPlugin: SmsPlugin by lazy(SmsPluginProvider)

    companion object {

        // Stores the model under "login_response_model", the same key onCreate reads back.
        // Arguments are kept when the fragment is recreated.
        @JvmStatic
        fun newInstance(loginResponseModel: LoginResponseModel): OtpBSFragment {
            val fragment = OtpBSFragment()
            val args = Bundle().apply {
                putParcelable("login_response_model", loginResponseModel)
            }
            fragment.arguments = args
            return fragment
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On API 33+ the typed getParcelable is used. Older versions use the untyped call with a
        // safe cast, so a value of the wrong type becomes null. Missing arguments leave the model
        // null, and onViewCreated then skips the resend buttons and the first timer.
        arguments?.let { args ->
            loginResponseModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(
                    "login_response_model",
                    LoginResponseModel::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable("login_response_model") as? LoginResponseModel
            }
        }

        smsPlugin.startListening()
        smsPlugin.getListener().onStart(requireContext())

        binding = OtpBsBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        if (isSmsReceiverStarted) {
            try {
                smsPlugin.getListener().onStop(requireContext())
                isSmsReceiverStarted = false
            } catch (e: Exception) {
                authViewModel.logMessage(
                    "error in unregisterSmsReceiver in OTP Fragment, error = $e",
                    logLevel = LogLevel2.LOG_LEVEL_ERROR,
                    errorType = ErrorEventType.ERROR_TYPE_PLUGIN
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            smsPlugin.getListener().onReceive(requireContext())
            isSmsReceiverStarted = true
        } catch (e: Exception) {
            isSmsReceiverStarted = false
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val authActivity = requireActivity() as AuthActivityV2
        authViewModel = ViewModelProvider(
            requireActivity(),
            authActivity.authViewModelFactory
        )[AuthViewModel::class.java]


        binding.run {
            otpContent.run {
                // Both start hidden. The resend layout is revealed later by whichever timer
                // finishes.
                errorMessage.visibility = View.GONE
                resendOtpLayout.visibility = View.GONE
                timerIcon.setIcon(AuthStringResourceIds.uc_icon_timer)
            }

            backButton.setOnClickListener {
                authViewModel.publishBottomSheetPageType()
                authViewModel.trackEvent(
                    OtpPageEvent.OTPNavigateBack.value,
                    GenericAuthEvent.Clicked.value
                )
            }

            loginResponseModel?.let { model ->

                //fill the otp length
                otpLength = (model.secretLength ?: 6)
                smsPlugin.setTimeout(otpLength)


                //create the buttons
                model.retryCommunicationModes?.let { retryConfigs ->

                    retryConfigs.forEach { retryConfig ->

                        val button = UCIconTextButton(requireContext())
                        button.text = retryConfig.displayName ?: ""

                        val layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )

                        // LayoutParams margins are in raw pixels, not dp.
                        layoutParams.marginEnd = 16
                        button.layoutParams = layoutParams

                        // A null id is sent as an empty string. The display name is passed as
                        // retryCallbackMethodCall.
                        button.setOnClickListener {
                            //resend otp
                            authViewModel.retryLogin(
                                communicationMode = retryConfig.id ?: "",
                                pageType = PresentationStyle.BottomSheet,
                                retryCallbackMethodCall = retryConfig.displayName
                            )

                            // The analytics event is picked by a case-insensitive substring of the
                            // display name. "Resend via SMS" tracks ResendSMS, and a name holding
                            // neither word tracks nothing. The SMS check runs first, so a name
                            // containing both words counts as SMS.
                            if (retryConfig.displayName?.lowercase()
                                    ?.contains("sms") == true
                            ) {
                                authViewModel.trackEvent(
                                    OtpPageEvent.ResendSMS.value,
                                    GenericAuthEvent.Clicked.value
                                )
                            } else if (retryConfig.displayName?.lowercase()
                                    ?.contains("whatsapp") == true
                            ) {
                                authViewModel.trackEvent(
                                    OtpPageEvent.ResendWhatsApp.value,
                                    GenericAuthEvent.Clicked.value
                                )
                            }
                        }

                        otpContent.buttonContainer.addView(button)

                    }

                }

                //start the timer
                model.retryTimeLapse?.toInt()?.let { retryTimeLapse ->
                    otpContent.timerLayout.visibility = View.VISIBLE

                    OtpRetryCountdownTimer(
                        binding = this,
                        fragment = this@OtpBSFragment,
                        model = model,
                        millisInFuture = UiUtils.timerToMillis(
                            model.retryTimeLapseUnit,
                            retryTimeLapse
                        ),
                        countDownIntervalInMillis = UiUtils.unitMultiplier(model.retryTimeLapseUnit)
                    ).start()
                }

            }

            // Runs after the model block so that otpLength already reflects secretLength.
            otpContent.ucOtpInput.otpInputView.setOtpLengthAndInit(otpLength,true)
            // The subtitle template is formatted with otpLength, then the display phone is
            // appended. A template "Enter the %d-digit code sent to " with 6 becomes "Enter the
            // 6-digit code sent to " plus the phone. Without otpConfig, title and subtitle keep
            // their layout text.
            authViewModel.getAuthInitModel()?.otpConfig?.let {
                otpContent.title.text  = it.title
                otpContent.subTitle.text =  String.format(it.subTitle,otpLength)+authViewModel.getDisplayPhone()
            }

            // The flag is true once every box is filled. The activity is wrapped in a
            // WeakReference so the view model does not keep it alive. Clearing any digit hides the
            // progress indicator and any earlier error.
            otpContent.ucOtpInput.otpInputView.setOnOtpCompleteListener {
                if (it) {

                    otpContent.circularProgressIndicator.visibility = View.VISIBLE

                    authViewModel.validateOtp(
                        otpContent.ucOtpInput.otpInputView.getOtp(),
                        WeakReference(requireActivity()),
                        PresentationStyle.FullPage
                    )

                    authViewModel.trackEvent(
                        OtpPageEvent.OTPEntered.value,
                        GenericAuthEvent.Clicked.value
                    )
                } else {
                    otpContent.circularProgressIndicator.visibility = View.INVISIBLE
                    otpContent.errorMessage.visibility = View.GONE
                }
            }

            // Null values are ignored, so an error stays on screen until the code becomes
            // incomplete again.
            authViewModel.inlineError.observe(viewLifecycleOwner) {
                if (it != null) otpContent.errorMessage.run {
                    visibility = View.VISIBLE
                    setData(AuthStringResourceIds.uc_icon_alert, it)
                }
            }

            authViewModel.openLoginError.observe(viewLifecycleOwner) {
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            }

            // Each emission after a resend hides the resend layout and starts a new
            // OtpCountdownTimer. The pair holds the unit first and the count second, and a null
            // count falls back to 30.
            authViewModel.retryTimeLapse.observe(viewLifecycleOwner) {

                otpContent.resendOtpLayout.visibility = View.GONE
                otpContent.timerLayout.visibility = View.VISIBLE

                OtpCountdownTimer(
                    this@OtpBSFragment,
                    authViewModel,
                    millisInFuture = UiUtils.timerToMillis(
                        it.first,
                        (it.second ?: 30)),
                    countDownIntervalInMillis = UiUtils.unitMultiplier(it.first)
                ).start()
            }

            authViewModel.isBusy.observe(viewLifecycleOwner) {
                if (it) {
                    otpContent.circularProgressIndicator.visibility = View.INVISIBLE
                } else {
                    otpContent.circularProgressIndicator.visibility = View.VISIBLE
                }
            }
            //observe the event changes
            authViewModel.isTermsAccepted.observe(viewLifecycleOwner) { enabled ->
                view.post {
                    if (enabled) UiUtils.showKeyboard(requireContext(), view)
                    else UiUtils.hideKeyboard(requireContext())
                }
            }
        }


        authViewModel.trackEvent(
            OtpPageEvent.PageLoaded.value,
            GenericAuthEvent.Viewed.value
        )

        // On success the auto-read code is written into the input. On error the failure is only
        // logged, and the user can still type the code by hand.
        smsPlugin.setCallback(object : PluginCallback<String, String> {
            override fun success(result: String) {
                binding.otpContent.ucOtpInput.otpInputView.setOtp(result)
            }

            override fun error(data: String) {

                authViewModel.logMessage(
                    "error in getting otp from sms plugin, auto read in OTP Fragment, error = $data",
                    logLevel = LogLevel2.LOG_LEVEL_ERROR,
                    errorType = ErrorEventType.ERROR_TYPE_PLUGIN
                )

            }
        })



    }
}
