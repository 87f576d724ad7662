/*
 * Runs a four-digit OTP entry screen, shown either as a bottom sheet or as a full page, that
 * verifies the code through the activity-scoped OrionLoginViewModel. One hidden edit text takes
 * all typing, and onTextChanged mirrors each character into four display boxes. It submits by
 * itself once the fourth digit arrives, or when the button or IME Done is tapped while four digits
 * are present. A countdown timer hides the resend link until the validity period ends, and a
 * resend restarts that timer. Success hands a Loading state and the response to LoginFlowManager;
 * errors show the message in a banner and disable the button.
 */
package com.braderia.authentication.fragments

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.type.AnalyticsPlugin
import com.welbevia.plugins.type.LoggerPlugin
import com.welbevia.reactnative.core.UcReactApplication
import com.braderia.authentication.AuthenticationDrawables
import com.braderia.authentication.CodeUtil
import com.braderia.authentication.ColorRes
import com.braderia.authentication.LayoutRes2
import com.braderia.authentication.StringIds
import com.braderia.authentication.ThemeIds
import com.braderia.authentication.ViewIds
import com.braderia.authentication.Objects.AuthStore
import com.braderia.authentication.Objects.LoginFlowManager
import com.welbevia.welbevia.ucshared.base.UcBaseBottomSheetFragment as BaseBottomSheetFragment
import com.braderia.authentication.dataModels.OtpUIConfig
import com.braderia.authentication.enums.AuthState
import com.braderia.authentication.enums.PresentationStyle
import com.braderia.authentication.events.ElementAction
import com.braderia.authentication.events.OtpEvent
import com.braderia.authentication.viewModels.OrionLoginViewModel
import com.welbevia.welbevia.widgetstore.IconTextView
import com.welbevia.welbevia.widgetstore.uc_font.UCEditText
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import java.lang.ref.WeakReference
import org.json.JSONObject

/**
 * The constructor argument is used only in init to pick bottom-sheet or full-page layout
 * behaviour.
 */
class OtpFragment(pageType: PresentationStyle) : BaseBottomSheetFragment(), View.OnClickListener, TextWatcher {
    private var timerText: UCTextView? = null
    private var resendOtpView: UCTextView? = null
    private var otpEditText: UCEditText? = null
    private var editNumberLayout: ConstraintLayout? = null
    private var otpItem1: UCTextView? = null
    private var otpItem2: UCTextView? = null
    private var otpItem3: UCTextView? = null
    private var otpItem4: UCTextView? = null
    private var bottomOtpContainer: LinearLayout? = null
    private var verificationCodeView : UCTextView? = null
    private var verifyingView : UCTextView? = null
    private var timerView : UCTextView? = null
    private var buttonLayout : LinearLayout? = null
    /**
     * Holds the four display boxes in order, so each list index equals the character position in
     * the hidden edit text; onViewCreated fills it.
     */
    private val textViews = ArrayList<TextView>()
    private lateinit var orionLoginViewModel: OrionLoginViewModel
    private var buttonLoader: LottieAnimationView? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Index of the box that gets the next typed character. It stays between 0 and 3, and after the
     * fourth digit it stays at 3 instead of moving past the end.
     */
    private var currentIndex = 0
    private var errorBanner : ConstraintLayout? = null
    private var errorStripText: UCTextView? = null
    private var backButton: IconTextView? = null
    /**
     * Decides which views are shown, and whether back and the header button dismiss the sheet or
     * go back in the activity.
     */
    private var isBottomSheet:Boolean = false
    /**
     * Read once when the fragment is built. Title, labels, button text and timer length all come
     * from it, and the code falls back to defaults or blank text when it is null.
     */
    val otpModel: OtpUIConfig? = AuthStore.otpUIConfig

    /**
     * Looked up from the application only on first access, through analyticsPlugin below.
     */
    private val analyticsPluginLazy: Lazy<AnalyticsPlugin> = lazy {
        UcReactApplication.getInstance().analyticsPlugin
    }

    private val loggerPluginLazy: Lazy<LoggerPlugin> = lazy {
        UcReactApplication.getInstance().loggerPlugin
    }

    private val analyticsPlugin get() = analyticsPluginLazy.value
    init {
        isBottomSheet = pageType == PresentationStyle.BottomSheet
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CodeUtil.logInfo( "<LoginV2>: onViewCreated called for OtpFragment " + hashCode())
        CodeUtil.sendAnalyticsEvent(analyticsPlugin, OtpEvent.PageLoaded.value, ElementAction.Viewed.value)
        // Scoped to the activity, so phone number, country and errors entered on earlier screens
        // of the same activity are visible here.
        orionLoginViewModel = ViewModelProvider(requireActivity())[OrionLoginViewModel::class.java]
        buttonLayout = view.findViewById<LinearLayout>(ViewIds.otp_button_layout)
        bottomOtpContainer = view.findViewById<LinearLayout>(ViewIds.bottom_otp_container)
        verificationCodeView = view.findViewById<UCTextView>(ViewIds.verification_code)
        verifyingView = view.findViewById<UCTextView>(ViewIds.verifing)
        timerView = view.findViewById<UCTextView>(ViewIds.text_view_timer)
        errorBanner = view.findViewById<ConstraintLayout>(ViewIds.error_banner_strip)
        val errorStripTextView = errorBanner?.findViewById<UCTextView>(ViewIds.error_strip_text)
        errorStripText = errorStripTextView
        buttonLoader = buttonLayout?.findViewById<LottieAnimationView>(ViewIds.button_loader_view)
        val headerNav = view.findViewById<ConstraintLayout>(ViewIds.otp_header_navigation)
        val authHeaderBack = headerNav.findViewById<IconTextView>(ViewIds.auth_header_navigation_back_button)
        backButton = authHeaderBack
        val authHeaderTitle = headerNav.findViewById<UCTextView>(ViewIds.auth_header_navigation_title)
        errorBanner?.visibility = View.GONE
        // The button starts out unclickable, since no digits exist yet.
        disableSubmitButton()
        // The bottom sheet shows the edit-number row and the inline title. The full page hides
        // that row and shows either the header bar or the inline title, depending on the helper
        // model.
        if(isBottomSheet) {
            view.findViewById<ConstraintLayout>(ViewIds.otp_edit_number_layout).visibility = View.VISIBLE
            view.findViewById<ConstraintLayout>(ViewIds.otp_header_navigation).visibility = View.GONE
            view.findViewById<LinearLayout>(ViewIds.login_otp_title).visibility = View.VISIBLE
        }
        else {
            view.findViewById<ConstraintLayout>(ViewIds.otp_edit_number_layout).visibility = View.GONE
            verificationCodeView?.text = otpModel?.title
            verifyingView?.text = otpModel?.subTitle
            verificationCodeView?.setTextAppearance(context, ThemeIds.uc_font_black_24sp)
            verificationCodeView?.gravity = Gravity.CENTER_HORIZONTAL
            bottomOtpContainer?.gravity = Gravity.CENTER_HORIZONTAL
            val helperModel = LoginFlowManager.loginHelperModel
            // With no helper model the header bar is shown, carrying the OTP title.
            if (helperModel != null && helperModel.hideNavBarVisibility) {
                view.findViewById<ConstraintLayout>(ViewIds.otp_header_navigation).visibility = View.GONE
                view.findViewById<LinearLayout>(ViewIds.login_otp_title).visibility = View.VISIBLE
            } else {
                view.findViewById<ConstraintLayout>(ViewIds.otp_header_navigation).visibility = View.VISIBLE
                view.findViewById<LinearLayout>(ViewIds.login_otp_title).visibility = View.GONE
                authHeaderTitle.text = otpModel?.title
            }
        }
        otpEditText = view.findViewById(ViewIds.otp_editText)
        val editNumberLayout = view.findViewById<ConstraintLayout>(ViewIds.otp_edit_number_layout)
        this.editNumberLayout = editNumberLayout
        // Tapping the edit-number row reports AuthState.Success with no payload to
        // LoginFlowManager.
        editNumberLayout?.setOnClickListener {
            LoginFlowManager.onLoginStateChanged(WeakReference(requireActivity()),  AuthState.Success,null)
        }
        timerText = timerView
        timerText?.visibility = View.VISIBLE
        resendOtpView = view.findViewById<UCTextView?>(ViewIds.resend_otp)
        resendOtpView?.text = otpModel?.resendButtonTitle
        resendOtpView?.visibility = View.GONE
        otpItem1 = view.findViewById<UCTextView>(ViewIds.otp_item_1);
        otpItem1?.setTag("login_otp_item_1");
        otpItem2 = view.findViewById<UCTextView>(ViewIds.otp_item_2);
        otpItem2?.setTag("login_otp_item_2");
        otpItem3 = view.findViewById<UCTextView>(ViewIds.otp_item_3);
        otpItem3?.setTag("login_otp_item_3");
        otpItem4 = view.findViewById<UCTextView>(ViewIds.otp_item_4);
        otpItem4?.setTag("login_otp_item_4");
        // The layout must contain all four boxes, because a missing one throws here.
        textViews.add(otpItem1!!)
        textViews.add(otpItem2!!)
        textViews.add(otpItem3!!)
        textViews.add(otpItem4!!)

        // In order to properly set the border of the first box
        // Remove this if you do not want any border colored by default
        if (currentIndex < textViews.size) highlightBox(textViews[currentIndex])
        val buttonText = buttonLayout?.findViewById<UCTextView>(ViewIds.primary_button_text)
        buttonText?.text = otpModel?.proceedButtonTitle
        // Called again after the title is set, so the button stays unclickable until four digits
        // are entered.
        disableSubmitButton()

        val otpPhoneNumber = view.findViewById<UCTextView>(ViewIds.login_otp_phone_number)

        // Every box update, the error-banner reset and auto-submit happen in onTextChanged through
        // this watcher.
        otpEditText?.addTextChangedListener(this)
        resendOtpView?.setOnClickListener(this)
        otpEditText?.imeOptions = EditorInfo.IME_ACTION_DONE
        // performClick only reaches onClick when enableSubmitButton has attached the listener. So
        // Done submits only when four digits are present, and does nothing while the loader runs.
        otpEditText?.setOnEditorActionListener(TextView.OnEditorActionListener { v: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                buttonLayout?.performClick()
                true
            } else {
                false
            }
        })

        val phoneNumber = orionLoginViewModel.phoneNumber.value
        val countryData = orionLoginViewModel.selectedCountryData.value
        // Shown as the ISD code, a space, then the number, for example "+91 9876543210".
        otpPhoneNumber.text = countryData?.isdCode + " " + phoneNumber

        setBoxClickListeners()
        view.setOnKeyListener(View.OnKeyListener { _: View?, keyCode: Int, _: KeyEvent? ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                onBackPressed()
                true
            } else {
                false
            }
        })

        // Starts the countdown anew each time the view is created.
        startResendTimer()

        backButton?.setOnClickListener{
            if(isBottomSheet) LoginFlowManager.dismissBottomSheet()
            else{
                onBackPressed()
            }
        }
        // Observed with the view lifecycle, so updates stop once the view is destroyed.
        orionLoginViewModel.errorMessage.observe(viewLifecycleOwner) { err ->
            if (err.isNotEmpty()) {
                otpEditText?.setText(err)
            }
        }
    }

    /**
     * Replaces the countDownTimer reference without cancelling the old timer. Callers that restart
     * the timer must cancel the previous one first, as onClick does.
     */
    private fun startResendTimer() {
        timerText?.visibility = View.VISIBLE
        resendOtpView?.visibility = View.GONE
        // The default is 120,000 ms (two minutes). When the config exists, otpValidityDuration
        // counts as seconds, so 30 becomes 30,000 ms.
        var otpValidityInMillis = 2 * 60 * 1000L
        if(otpModel !=null) otpValidityInMillis = otpModel.otpValidityDuration * 1000L
        countDownTimer = object : CountDownTimer(otpValidityInMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val minutes = (millisUntilFinished / 1000) / 60
                val seconds = (millisUntilFinished / 1000) % 60
                // Whole seconds are split into minutes and seconds. With 75,000 ms left, 75 s
                // gives 1 minute and 15 seconds, shown as "01:15".
                timerText?.text = String.format("%02d:%02d", minutes, seconds)
            }

            // When time runs out the countdown text is swapped for the resend link, which is the
            // only way to reach the resend branch of onClick.
            override fun onFinish() {
                timerText?.visibility = View.GONE
                resendOtpView?.visibility = View.VISIBLE
            }
        }.start()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        CodeUtil.logInfo("<LoginV2>: onCreateView called for OtpFragment " + hashCode())
        val view = inflater.inflate(LayoutRes2.fragment_orion_otp, container, false)
        return view
    }

    override fun onStart() {
        super.onStart()
        CodeUtil.logInfo( "<LoginV2>: onStart called for OtpFragment " + hashCode())
        // Focuses the hidden edit text each time the fragment starts, so typing goes straight into
        // the watcher.
        showKeyboard()
    }

    override fun onDetach() {
        super.onDetach()
        CodeUtil.logInfo("<LoginV2>: onDetach called for OtpFragment " + hashCode())
        // Handle cleanup related to resources and memory
        // Timer
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun highlightBox(box: TextView) {
        // Moves currentIndex to the highlighted box. Only this box's border changes, so callers
        // follow with resetBoxBorders to grey the rest.
        currentIndex = textViews.indexOf(box)
        box.setBackgroundResource(AuthenticationDrawables.border_primary);
    }

    private fun resetBoxBorders(box: TextView) {
        // Greys every box except the one passed in, compared by identity.
        if (textViews.size > 0) {
            for (editText in textViews) {
                if (editText !== box) {
                    editText.setBackgroundResource(AuthenticationDrawables.border_grey_light);
                }
            }
        }
    }

    private fun showKeyboard() {
        // The edit text is made focusable before requestFocus, because focus requests fail on
        // views that can't take focus.
        otpEditText?.isFocusable = true
        otpEditText?.isFocusableInTouchMode = true
        otpEditText?.requestFocus()
        CodeUtil.showKeyboard(otpEditText, context)
    }

    override fun onClick(v: View) {
        val clickedId = v.id
        // Resend needs a connection. Otherwise a toast appears and the timer keeps running.
        if (clickedId == ViewIds.resend_otp) {
            if (CodeUtil.isNetworkConnected(activity)) {
                orionLoginViewModel.resendOtp(object : PluginCallback<JSONObject, JSONObject> {
                    // Nothing happens on resend success. The timer is already restarted below,
                    // without waiting for the result.
                    override fun success(s: JSONObject) {
                    }

                    override fun error(e: JSONObject) {
                        val msg = e["message"]
                        errorStripText?.text = msg.toString()
                        errorBanner?.visibility = View.VISIBLE
                    }
                })
                CodeUtil.sendAnalyticsEvent(
                    analyticsPlugin,
                    OtpEvent.ResendOtpClicked.value,
                    ElementAction.Clicked.value
                )

                // Timer
                if (countDownTimer != null) countDownTimer!!.cancel()
                startResendTimer()
            } else Toast.makeText(
                activity,
                StringIds.no_internet_connection,
                Toast.LENGTH_LONG
            )
                .show()
        } else if (clickedId == ViewIds.otp_button_layout) {
            // The button path submits whatever the edit text holds. The listener is attached only
            // when its length is four.
            val otp = otpEditText?.text
            CodeUtil.sendAnalyticsEvent(
                analyticsPlugin,
                OtpEvent.ButtonClicked.value,
                ElementAction.Clicked.value
            )
            // Showing the loader also detaches the click listener, so repeat taps do nothing until
            // a callback restores the button.
            showButtonLoader()
            orionLoginViewModel.verifyOtp(object : PluginCallback<JSONObject, JSONObject> {
                override fun success(s: JSONObject) {
                    enableSubmitButton();
                    // Success restores the button and hands a Loading state, with the server
                    // response, to LoginFlowManager.
                    LoginFlowManager.onLoginStateChanged(WeakReference(requireActivity()),  AuthState.Loading, s)
                    CodeUtil.sendAnalyticsEvent(
                        analyticsPlugin,
                        OtpEvent.OTPSuccess.value,
                        ElementAction.Viewed.value
                    )
                }

                override fun error(e: JSONObject) {
                    val msg = e["message"]
                    errorStripText?.text = msg.toString()
                    errorBanner?.visibility = View.VISIBLE
                    // After a failure the button stays disabled until the next text change has
                    // four characters again.
                    disableSubmitButton()
                }
            }, otp.toString())
        }
    }

    /**
     * The branches follow how the edit text changed. One more character fills the current box, a
     * whole-code insert fills all boxes, and deletions clear boxes going backwards.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        errorBanner?.visibility = View.GONE
        // The button is enabled only at exactly four characters, for example at "1234" but not at
        // "123".
        if (s.length == textViews.size) enableSubmitButton() else disableSubmitButton()
        if (count >= before) {
            val differenceInCount = count - before
            // One character typed, for example "12" to "123" with currentIndex 2: box 2 gets "3"
            // and focus moves to box 3.
            if (differenceInCount == 1 && currentIndex < textViews.size && currentIndex < s.length) {
                val box = textViews[currentIndex]
                box.text = s.subSequence(currentIndex, currentIndex + 1)
                // Before the last box the highlight moves forward. At the last box currentIndex
                // stays at 3 and the code is checked instead.
                if (currentIndex < textViews.size - 1) {
                    currentIndex++
                    val currentBox = textViews[currentIndex]
                    highlightBox(currentBox)
                    val lastIndex = currentIndex
                    resetBoxBorders(textViews[lastIndex])
                } else if (s.length == textViews.size) {
                    CodeUtil.sendAnalyticsEvent(
                        analyticsPlugin,
                        OtpEvent.ButtonClicked.value,
                        ElementAction.Clicked.value
                    )
                    showButtonLoader()
                    orionLoginViewModel.verifyOtp(object :
                        PluginCallback<JSONObject, JSONObject> {
                        override fun success(s: JSONObject) {
                            enableSubmitButton();
                            LoginFlowManager.onLoginStateChanged(
                                WeakReference(
                                    requireActivity()
                                ), AuthState.Loading, s
                            )
                            CodeUtil.sendAnalyticsEvent(
                                analyticsPlugin,
                                OtpEvent.OTPSuccess.value,
                                ElementAction.Viewed.value
                            )
                        }

                        override fun error(e: JSONObject) {
                            val msg = e["message"];
                            errorStripText?.text = msg.toString()
                            errorBanner?.visibility = View.VISIBLE
                            disableSubmitButton()
                        }
                    }, s.toString())
                }
            } else if (count == textViews.size && currentIndex < textViews.size && currentIndex < s.length) {
                currentIndex = 0
                for (editText in textViews) {
                    editText.text = s.subSequence(currentIndex, currentIndex + 1)
                    currentIndex++
                }
                // The loop leaves currentIndex at 4, one past the last box, so it is set back to 3
                // before highlighting.
                if (currentIndex > 0) {
                    currentIndex -= 1
                    val currentBox = textViews[currentIndex]
                    highlightBox(currentBox)
                    val lastIndex = currentIndex
                    resetBoxBorders(textViews[lastIndex])
                }
                CodeUtil.sendAnalyticsEvent(
                    analyticsPlugin,
                    OtpEvent.ButtonClicked.value,
                    ElementAction.Clicked.value
                )
                showButtonLoader()
                orionLoginViewModel.verifyOtp(object : PluginCallback<JSONObject, JSONObject> {
                    override fun success(s: JSONObject) {
                        enableSubmitButton()
                        LoginFlowManager.onLoginStateChanged(
                            WeakReference(
                                requireActivity()
                            ), AuthState.Loading, s
                        )
                        CodeUtil.sendAnalyticsEvent(
                            analyticsPlugin,
                            OtpEvent.OTPSuccess.value,
                            ElementAction.Viewed.value
                        )
                    }

                    override fun error(e: JSONObject) {
                        val msg = e["message"]
                        errorStripText?.text = msg.toString()
                        errorBanner?.visibility = View.VISIBLE
                        disableSubmitButton()
                    }
                }, s.toString())
            }
        } else if (TextUtils.isEmpty(textViews[currentIndex].text)) {
            // At box 0 nothing more can be cleared, so the index stays at 0.
            if (currentIndex > 0) {
                --currentIndex
                textViews[currentIndex].text = ""
                highlightBox(textViews[currentIndex])
                resetBoxBorders(textViews[currentIndex])
            }
        } else {
            // A deletion when the current box holds text, as after all four digits: only that box
            // is cleared and currentIndex stays.
            textViews[currentIndex].text = ""
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable) {}
    companion object{
    }

    private fun setBoxClickListeners() {
        // Tapping any box only reopens the keyboard on the hidden edit text. Digits never go into
        // the boxes directly.
        val boxClickListener = View.OnClickListener { showKeyboard() }
        for (textView in textViews) {
            textView.setOnClickListener(boxClickListener)
        }
    }

    private fun enableSubmitButton() {
        val activity = activity
        // Logged when the activity, the button layout or its text view is missing
        val buttonStyled = if (activity != null) {
            // The value of this if is the result of the setTextColor chain, which is null when no
            // activity exists.
            buttonLayout?.setBackground(
                ContextCompat.getDrawable(
                    activity,
                    AuthenticationDrawables.active_button_with_border
                )
            )
            buttonLayout?.findViewById<UCTextView>(ViewIds.primary_button_text)?.setTextColor(
                ContextCompat.getColor(
                    activity,
                    ColorRes.white
                )
            )
        } else {
            null
        }
        if (buttonStyled == null) {
            CodeUtil.logInfo("<LoginV2>: trying to set login button active in OTP Fragment but activity is null")
        }
        // Hides the loader too, so success callbacks that call this return the button to its text
        // state.
        buttonLoader?.visibility=View.GONE
        buttonLayout?.findViewById<UCTextView>(ViewIds.primary_button_text)?.visibility=View.VISIBLE
        // Attaching this fragment lets button taps and IME Done reach onClick, where the button
        // layout's id selects the verify branch.
        buttonLayout?.setOnClickListener(this)
    }

    private fun disableSubmitButton() {
        val activity = activity
        // Logged when the activity, the button layout or its text view is missing
        val buttonStyled = if (activity != null) {
            buttonLayout?.setBackground(
                ContextCompat.getDrawable(
                    activity,
                    AuthenticationDrawables.disabled_button_with_border
                )
            )
            buttonLayout?.findViewById<UCTextView>(ViewIds.primary_button_text)?.setTextColor(
                ContextCompat.getColor(
                    activity,
                    ColorRes.ads_grey_50
                )
            )
        } else {
            null
        }
        if (buttonStyled == null) {
            CodeUtil.logInfo(
                "<LoginV2>: trying to set login button disabled in OTP Fragment but activity is null"
            )
        }
        // Both enable and disable hide the loader, so the error callbacks here also end the
        // loading state.
        buttonLoader?.visibility=View.GONE
        buttonLayout?.findViewById<UCTextView>(ViewIds.primary_button_text)?.visibility=View.VISIBLE
        // A null listener makes taps and IME Done do nothing while fewer than four digits are
        // present or after a failure.
        buttonLayout?.setOnClickListener(null)
    }

    private fun showButtonLoader() {
        // Nothing changes when the layout has no loader view, and in that case the click listener
        // stays attached.
        buttonLoader?.let {
            buttonLayout?.findViewById<UCTextView>(ViewIds.primary_button_text)?.visibility=View.GONE
            it.visibility=View.VISIBLE
            buttonLayout?.setOnClickListener(null)
            CodeUtil.showLoader(it)
        }
    }

    /**
     * The keyboard is hidden first. Then a bottom sheet is dismissed through LoginFlowManager, and
     * a full page passes back to the activity.
     */
    override fun onBackPressed() {
        CodeUtil.logInfo( "<LoginV2>: onBackPressed called for OtpFragment " + hashCode())
        CodeUtil.hideKeyboard(requireActivity());
        if(isBottomSheet)
            LoginFlowManager.dismissBottomSheet()
        else
            requireActivity().onBackPressed()
    }
}
