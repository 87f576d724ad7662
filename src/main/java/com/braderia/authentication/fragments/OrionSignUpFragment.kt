/*
 * Runs a sign-up form that collects a name, a title or gender, and an email once the phone number
 * is known, then asks the shared view model to request an OTP. onViewCreated finds every view,
 * fills texts from the signup config and string resources, and wires the listeners. Two text
 * watchers and the title observer keep three validity flags current, and onSignUpClicked reads
 * those flags to either submit or show inline errors. The activity-scoped view model is the shared
 * state, holding the phone number, country data, chosen title, and the entered name and email. The
 * sign-up button switches between a loader with no click listener and an active state with the
 * listener attached again.
 */
package com.braderia.authentication.fragments

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.type.AnalyticsPlugin
import com.welbevia.reactnative.core.UcReactApplication
import com.braderia.authentication.AuthenticationDrawables
import com.braderia.authentication.CodeUtil
import com.braderia.authentication.ColorRes
import com.braderia.authentication.LayoutRes
import com.braderia.authentication.Objects.AuthStore
import com.braderia.authentication.Objects.LoginFlowManager
import com.braderia.authentication.StringIds
import com.braderia.authentication.ViewIds
import com.welbevia.welbevia.ucshared.base.UcBaseBottomSheetFragment as BaseBottomSheetFragment
import com.braderia.authentication.dataModels.LoginHelperModel
import com.braderia.authentication.dataModels.SignupUIConfig
import com.braderia.authentication.enums.AuthState
import com.braderia.authentication.enums.PresentationStyle
import com.braderia.authentication.events.ElementAction
import com.braderia.authentication.events.SignupEvent
import com.braderia.authentication.viewModels.OrionLoginViewModel
import com.welbevia.welbevia.widgetstore.IconTextView
import com.welbevia.welbevia.widgetstore.uc_font.UCEditText
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import java.lang.ref.WeakReference
import org.json.JSONObject

/**
 * pageType is read once in init to choose between bottom-sheet and full-page mode, which sets text
 * alignment, header placement, back handling and whether the name field takes focus on start.
 */
class OrionSignUpFragment(pageType: PresentationStyle) : BaseBottomSheetFragment() {
    
    private var headerBackButton: IconTextView? = null
    private var editNumberLayout: ConstraintLayout? = null
    private var errorBannerStrip: ConstraintLayout? = null
    private var signUpButton: LinearLayout? = null
    private var mobileNumberEditText: UCEditText? = null
    private var nameEditText: UCEditText? = null
    private var genderLabel: UCTextView? = null
    private var emailEditText: UCEditText? = null
    private var errorText: UCTextView? = null
    private var errorStripText: UCTextView? = null
    private var scrollView: ScrollView? = null
    private var signUpTitle: UCTextView? = null
    private var signUpDescription: UCTextView? = null
    private var nameErrorField: LinearLayout? = null
    private var emailErrorField: LinearLayout? = null
    private var promotionText: UCTextView? = null
    private var buttonLoader: LottieAnimationView? = null
    /**
     * These flags start false and change only through the name and email watchers and the title
     * observer; onSignUpClicked submits only when all three are true.
     */
    private var isEmailValid = false
    private var isNameValid = false
    private var isGenderSelected = false
    /**
     * Set from the activity's ViewModelProvider in onViewCreated, so it is shared with other
     * fragments of the same activity and must not be read before that call.
     */
    private lateinit var orionLoginViewModel: OrionLoginViewModel
    private var nameText: String? = null
    private var emailText: String? = null


    /**
     * Resolved on first use, which is the PageLoaded event in onViewCreated.
     */
    private val analytics: AnalyticsPlugin by lazy { UcReactApplication.getInstance().analyticsPlugin }

    /**
     * Read once when the fragment is constructed; a null config leaves the button label, name hint
     * and screen title unset.
     */
    private val signUpTexts: SignupUIConfig? = AuthStore.signupUIConfig
    private var isBottomSheet: Boolean = false
    init {
        this.isBottomSheet = pageType == PresentationStyle.BottomSheet
    }
    /**
     * Each keystroke in the name field hides the name error row and derives isNameValid again, so
     * an earlier error does not stay on screen while the user types.
     */
    private val nameWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, start : Int , count : Int , i : Int) {}
        override fun onTextChanged(charSequence: CharSequence? , start : Int , before : Int , count : Int) {
            nameText = charSequence.toString()
            nameErrorField?.visibility = View.GONE
            // A field cleared back to nothing makes CodeUtil report it as empty, and the flag
            // turns false again.
            isNameValid = CodeUtil.isNonEmpty(charSequence?.toString())
        }
        override fun afterTextChanged(editable: Editable?) {

        }
    }

    /**
     * Works like the name watcher for the email field: it stores the raw text and rechecks
     * validity on every change.
     */
    private val emailWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence? , start : Int , count : Int , i : Int) {}
        override fun onTextChanged(charSequence: CharSequence? , start : Int , before : Int , count : Int) {
            emailText = charSequence.toString()
            isEmailValid = CodeUtil.isValidEmail(emailText)
            // INVISIBLE rather than GONE keeps the row's space reserved, so the layout does not
            // shift when the email error toggles.
            emailErrorField?.visibility = View.INVISIBLE
        }
        override fun afterTextChanged(editable: Editable?) {
        }
    }

    /**
     * Handles a tap on the edit-number row, which is visible only in bottom-sheet mode. It logs
     * the click, registers an SMS plugin callback that shows a toast and writes a successful
     * result into the view model's errorMessage, then reports AuthState.Success to
     * LoginFlowManager with no payload.
     */
    private fun onEditNumberClicked(view: View) {
        val eventName = SignupEvent.EditNumberClicked.value
        val action = ElementAction.Clicked.value
        CodeUtil.sendAnalyticsEvent(analytics, eventName, action)
        // The SMS plugin is reached through the application instance, so this callback replaces
        // whatever was set earlier; the same callback shape is set again after a successful OTP
        // request.
        UcReactApplication.getInstance().smsPlugin.setCallback(object : PluginCallback<String, String> {
            override fun error(e: String) {
                CodeUtil.showToast(context, "Error Fetching Otp $e")
            }

            override fun success(s: String) {
                CodeUtil.showToast(context, "Success Fetching Otp $s")
                orionLoginViewModel.errorMessage.value = s
            }
        })
        // Wrapping the activity in a WeakReference means the flow manager's reference does not by
        // itself keep the activity alive.
        LoginFlowManager
            .onLoginStateChanged(WeakReference(requireActivity()), AuthState.Success, null)
    }

    /**
     * The name and email fields send taps through focusField, which makes the field focusable,
     * scrolls to the bottom and opens the keyboard.
     */
    private fun onNameFieldClicked(view: View){
        focusField(nameEditText)
    }

    /**
     * Closes the keyboard before the view model shows the gender picker on the parent fragment
     * manager; the choice comes back through the title observer set up in onViewCreated.
     */
    private fun onGenderFieldClicked(view: View){
        val eventName = SignupEvent.GenderSelectionButtonClicked.value
        val action = ElementAction.Clicked.value
        CodeUtil.sendAnalyticsEvent(analytics, eventName, action)
        CodeUtil.hideKeyboard(requireActivity())
        orionLoginViewModel.showGenderSelector(parentFragmentManager)
    }

    private fun onEmailFieldClicked(view: View){
        focusField(emailEditText)
    }

    /**
     * Pressing Done on the email keyboard acts like tapping the sign-up button, so the input goes
     * through the same validation. Any other action id returns false and leaves the default
     * handling in place.
     */
    private fun onEmailEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean{
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            signUpButton?.performClick()
            return true
        }
        return false
    }

    private fun onHeaderBackClicked(view: View){
        onBackPressed()
    }

    /**
     * Logs the click, then either submits or shows errors. Example: name "Sam", a title picked,
     * and an email "sam@x" that CodeUtil rejects leave isEmailValid false, so only the email error
     * row appears and no request is made.
     */
    private fun onSignUpClicked(view: View){
        val eventName = SignupEvent.ButtonClicked.value
        val action = ElementAction.Clicked.value
        CodeUtil.sendAnalyticsEvent(analytics, eventName, action)
        if (isEmailValid && isGenderSelected && isNameValid) {
            // Replaces the button label with the loader and removes the click listener before the
            // request starts; enableSignUpButton in either callback restores both.
            showLoader()
            // Takes the text straight from the edit fields rather than from the nameText and
            // emailText copies kept by the watchers.
            orionLoginViewModel.userName = nameEditText?.text.toString()
            orionLoginViewModel.userEmail = emailEditText?.text.toString()
            if (CodeUtil.isNetworkConnected(activity)) {
                orionLoginViewModel.requestOtp(object : PluginCallback<JSONObject, JSONObject> {
                    // The error payload is expected to carry a message key. Its value is shown in
                    // the banner that onViewCreated hides at first, and the button is enabled
                    // again for another try.
                    override fun error(jsonObject: JSONObject) {
                        errorStripText?.text = jsonObject["message"].toString()
                        errorBannerStrip?.visibility = View.VISIBLE
                        enableSignUpButton()
                    }

                    // On success it logs SignupSuccess, registers the SMS callback again, passes
                    // the response to LoginFlowManager together with AuthState.Failure, and
                    // enables the button again.
                    override fun success(jsonObject: JSONObject) {
                        val eventName = SignupEvent.SignupSuccess.value
                        val action = ElementAction.Viewed.value
                        CodeUtil.sendAnalyticsEvent(analytics, eventName, action)
                        UcReactApplication.getInstance().smsPlugin
                            .setCallback(object : PluginCallback<String, String> {
                                override fun error(e: String) {
                                    CodeUtil.showToast(context, "Error Fetching Otp $e")
                                }

                                override fun success(s: String) {
                                    CodeUtil.showToast(context, "Success Fetching Otp $s")
                                    orionLoginViewModel.errorMessage.value = s
                                }
                            })
                        LoginFlowManager
                            .onLoginStateChanged(WeakReference(requireActivity()), AuthState.Failure, jsonObject)
                        enableSignUpButton()
                    }
                })
            }
        } else {
            // The email check runs on its own, so the email error can appear together with the
            // name row error.
            if (!isEmailValid) {
                emailErrorField?.visibility = View.VISIBLE
            }
            // If both the name and the title are missing, one combined message is shown. Otherwise
            // at most one of the two flags is false here, so the branch below writes a single
            // specific message into the shared errorText. Example: name "Sam" with no title picked
            // shows TitleErrorText.
            if (!isGenderSelected && !isNameValid ) {
                errorText?.text = resources.getString(StringIds.NameAndTitleErrorText)
                nameErrorField?.visibility = View.VISIBLE
            }
            else {
                if (!isNameValid) {
                    errorText?.text = resources.getString(StringIds.NameErrorText)
                    nameErrorField?.visibility = View.VISIBLE
                }
                if (!isGenderSelected) {
                    errorText?.text = resources.getString(StringIds.TitleErrorText)
                    nameErrorField?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Only inflates the layout; all view lookup and wiring happen in onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        CodeUtil.logInfo("<LoginV2>: onCreateView called for OrionSignUpFragment " + hashCode())
        return inflater.inflate(LayoutRes.fragment_orion_sign_up, container, false)
    }

    /**
     * Does the same as focusField without the scroll; onStart uses it so the bottom sheet opens
     * with the keyboard on the name field.
     */
    private fun focusNameField() {
        nameEditText?.isFocusable = true
        nameEditText?.isFocusableInTouchMode = true
        nameEditText?.requestFocus()
        CodeUtil.showKeyboard(nameEditText, context)
    }

    /**
     * Runs after onViewCreated, so nameEditText is already bound when the bottom sheet focuses it.
     */
    override fun onStart() {
        super.onStart()
        CodeUtil.logInfo ("<LoginV2>: onStart called for OrionSignUpFragment "  + hashCode())
        if (isBottomSheet) {
            focusNameField()
        }
    }


    /**
     * Order matters here. The view model must be fetched before any field reads the phone number,
     * country or title from it, and enableSignUpButton at the end is what first attaches the
     * sign-up click listener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CodeUtil.logInfo("<LoginV2>: onViewCreated called for OrionSignUpFragment "  + hashCode())
        val eventName = SignupEvent.PageLoaded.value
        val action = ElementAction.Viewed.value
        CodeUtil.sendAnalyticsEvent(analytics, eventName, action)
        val viewModelStore = requireActivity()
        orionLoginViewModel = ViewModelProvider(viewModelStore).get(OrionLoginViewModel::class.java)
        orionLoginViewModel.editable = true
        promotionText = view.findViewById(ViewIds.promotionText)
        promotionText?.text = resources.getString(StringIds.promotionText)
        signUpButton = view.findViewById(ViewIds.sign_up_button)
        signUpButton?.findViewById<UCTextView>(ViewIds.primary_button_text)?.text =
            signUpTexts?.buttonTitle
        signUpTitle = view.findViewById(ViewIds.sign_up_title)
        signUpDescription = view.findViewById(ViewIds.sign_up_importance)
        signUpDescription?.text = resources.getString(StringIds.SignupDescription)
        nameErrorField = view.findViewById(ViewIds.name_error_field)
        scrollView = view.findViewById(ViewIds.signup_scroll_view)
        buttonLoader = signUpButton?.findViewById(ViewIds.button_loader_view)
        headerBackButton = view.findViewById<ConstraintLayout>(ViewIds.signup_header_navigation)
                                .findViewById(ViewIds.auth_header_navigation_back_button)
        // The mobile, name and email inputs share one row layout, so each child is found under its
        // own container id with the same inner ids.
        mobileNumberEditText = view.findViewById<LinearLayout>(ViewIds.mobile_number_input)?.findViewById(ViewIds.input_field_edit_text)
        val isdTag = view.findViewById<LinearLayout>(ViewIds.mobile_number_input)
            .findViewById<UCTextView>(ViewIds.input_field_tag)
        // Shows the ISD code of the country chosen earlier in the flow; when the country data is
        // null, the tag shows no text.
        isdTag.text = orionLoginViewModel.selectedCountryData.value?.isdCode
        activity?.also {
            val isdTagColor = ContextCompat.getColor(it, ColorRes.ads_grey_30)
            isdTag.setTextColor(isdTagColor)
        }
        errorBannerStrip = view.findViewById(ViewIds.error_banner_strip)
        errorStripText = errorBannerStrip?.findViewById(ViewIds.error_strip_text)
        errorBannerStrip?.visibility = View.GONE
        editNumberLayout = view.findViewById(ViewIds.signup_edit_number_layout)
        editNumberLayout?.setOnClickListener { onEditNumberClicked(it) }
        // The mobile row is prefilled from the view model and drawn with the disabled bordered
        // background, a grey tag and a grey dropdown, and its start image is hidden.
        mobileNumberEditText?.setText(orionLoginViewModel.phoneNumber.value)
        val mobileNumberInputStartImage = view.findViewById<LinearLayout>(ViewIds.mobile_number_input)?.findViewById<ImageView>(ViewIds.input_field_start_image)
        mobileNumberInputStartImage?.visibility = View.GONE
        activity?.also {
            val mobileDrawable = ContextCompat.getDrawable(it, AuthenticationDrawables.disabled_button_with_border)
            view.findViewById<LinearLayout>(ViewIds.mobile_number_input).findViewById<UCEditText>(ViewIds.input_field_edit_text).background = mobileDrawable
            val tagColor = ContextCompat.getColor(it, ColorRes.ads_grey_30)
            view.findViewById<LinearLayout>(ViewIds.mobile_number_input)?.findViewById<UCTextView>(ViewIds.input_field_tag)?.setTextColor(tagColor)
            view.findViewById<LinearLayout>(ViewIds.mobile_number_input)?.findViewById<IconTextView>(ViewIds.input_field_dropdown)?.setTextColor(tagColor)
        }
        // The tag beside the name field shows either the Gender or the Title string, depending on
        // hideMixAndAnonymousGender. The title observer compares against this same string to tell
        // whether a choice was made.
        val namePlaceholder = if (orionLoginViewModel.hideMixAndAnonymousGender) {
            resources.getString(StringIds.Gender)
        } else {
            resources.getString(StringIds.Title)
        }
        view.findViewById<LinearLayout>(ViewIds.name_input)
            ?.findViewById<ImageView>(ViewIds.input_field_start_image)?.visibility = View.GONE
        nameEditText = view.findViewById<LinearLayout>(ViewIds.name_input)
            ?.findViewById<UCEditText>(ViewIds.input_field_edit_text)
        nameEditText?.addTextChangedListener(nameWatcher)
        nameEditText?.inputType = InputType.TYPE_CLASS_TEXT
        nameEditText?.hint = signUpTexts?.namePlaceholderText
        genderLabel = view.findViewById<LinearLayout>(ViewIds.name_input)
            ?.findViewById<UCTextView>(ViewIds.input_field_tag)
        genderLabel?.text = namePlaceholder
        val nameLeftContainerView = view.findViewById<LinearLayout>(ViewIds.name_input)
            ?.findViewById<LinearLayout>(ViewIds.input_field_left_container)
        // The row container itself is not focusable; the edit text focuses the name field, while
        // the left container opens the gender picker instead of the keyboard.
        view.findViewById<LinearLayout>(ViewIds.name_input)?.isFocusable = false
        nameEditText?.setOnClickListener { onNameFieldClicked(it) }
        nameLeftContainerView?.setOnClickListener { onGenderFieldClicked(it) }
        // Every title update logs GenderSelected, recomputes isGenderSelected, hides the name
        // error row and shows the new title in the tag.
        orionLoginViewModel.title.observe(viewLifecycleOwner) {
            val eventName = SignupEvent.GenderSelected.value
            val action = ElementAction.Viewed.value
            CodeUtil.sendAnalyticsEvent(analytics, eventName, action)
            // The placeholder or an empty title means nothing has been picked yet
            isGenderSelected = orionLoginViewModel.title.value != namePlaceholder && orionLoginViewModel.title.value != ""
            nameErrorField?.visibility = View.GONE
                genderLabel?.text = orionLoginViewModel.title.value
        }
        // errorText sits inside name_error_field and is shared by the name, title and combined
        // messages. It starts with the name message and is hidden.
        errorText = view.findViewById<LinearLayout>(ViewIds.name_error_field)
            ?.findViewById(ViewIds.error_text)
        errorText?.text = resources.getString(StringIds.NameErrorText)
        nameErrorField?.visibility = View.GONE
        activity?.also {
            genderLabel?.setTextColor(ContextCompat.getColor(it, ColorRes.ads_grey_60))
        }
        // The email row hides its separator and its whole left container, so it has no tag and no
        // picker.
        emailEditText = view.findViewById<LinearLayout>(ViewIds.email_input)
            ?.findViewById<UCEditText>(ViewIds.input_field_edit_text)
        view.findViewById<LinearLayout>(ViewIds.email_input)?.findViewById<View>(ViewIds.input_field_separator)?.visibility = View.GONE
        emailEditText?.addTextChangedListener(emailWatcher)
        emailEditText?.setHint(resources.getString(StringIds.nameHint))
        view.findViewById<LinearLayout>(ViewIds.email_input)?.findViewById<LinearLayout>(ViewIds.input_field_left_container)?.visibility = View.GONE
        emailEditText?.inputType = InputType.TYPE_CLASS_TEXT
        emailEditText?.hint = resources.getString(StringIds.emailHint)
        // The email field starts out unable to take focus; its click listener below makes it
        // focusable through focusField.
        emailEditText?.isFocusable = false
        emailEditText?.setOnClickListener { onEmailFieldClicked(it) }
        emailEditText?.imeOptions = EditorInfo.IME_ACTION_DONE
        emailEditText?.setOnEditorActionListener{ textView, actionId, event -> onEmailEditorAction(textView, actionId, event) }
        emailErrorField = view.findViewById(ViewIds.email_error_field)
        emailErrorField?.findViewById<UCTextView>(ViewIds.error_text)?.text =
            resources.getString(StringIds.emailErrorText)
        emailErrorField?.visibility = View.INVISIBLE
        headerBackButton?.setOnClickListener { onHeaderBackClicked(it) }
        // In bottom-sheet mode the edit-number row is shown and the title and description are
        // aligned to the start; in full-page mode the row is hidden and the texts are centred.
        if (isBottomSheet) {
            view.findViewById<ConstraintLayout>(ViewIds.signup_edit_number_layout).visibility =
                View.VISIBLE
            signUpTitle?.gravity = Gravity.START
            signUpDescription?.gravity = Gravity.START
        } else {
            view.findViewById<ConstraintLayout>(ViewIds.signup_edit_number_layout).visibility = View.GONE
            signUpTitle?.gravity = Gravity.CENTER_HORIZONTAL
            signUpDescription?.gravity = Gravity.CENTER_HORIZONTAL
        }
        val loginHelperModel: LoginHelperModel? = LoginFlowManager.loginHelperModel
        // The title goes into the body instead of the navigation header
        if (loginHelperModel?.hideNavBarVisibility == true || isBottomSheet) {
            val headerConstraintLayout : ConstraintLayout? = view.findViewById(ViewIds.signup_header_navigation)
            headerConstraintLayout?.visibility = View.GONE
            val bodyTitleLinearLayout : LinearLayout? = view.findViewById(ViewIds.sign_up_body_title)
            bodyTitleLinearLayout?.visibility = View.VISIBLE
            bodyTitleLinearLayout?.findViewById<UCTextView>(ViewIds.sign_up_title)?.text = signUpTexts?.title
        } else {
            val headerTitleUCTextView: UCTextView? =
                view.findViewById<ConstraintLayout>(ViewIds.signup_header_navigation)?.findViewById(ViewIds.auth_header_navigation_title)
            val headerConstraintLayout : ConstraintLayout? = view.findViewById(ViewIds.signup_header_navigation)
            headerConstraintLayout?.visibility = View.VISIBLE
            val bodyTitleLinearLayout : LinearLayout? = view.findViewById(ViewIds.sign_up_body_title)
            headerTitleUCTextView?.text = signUpTexts?.title
            bodyTitleLinearLayout?.visibility = View.GONE
        }
        // This first call attaches the sign-up click listener and puts the button in its active
        // style.
        enableSignUpButton()
    }
    /**
     * Hides the keyboard, then lets LoginFlowManager dismiss the sheet in bottom-sheet mode, or
     * passes the event to the activity's back handling on a full page. The header back button also
     * routes here.
     */
    override fun onBackPressed() {
        CodeUtil.logInfo("<LoginV2>: onBackPressed called for OrionSignUpFragment "  + hashCode())
        CodeUtil.hideKeyboard(requireActivity())
        if (isBottomSheet) {
            LoginFlowManager.dismissBottomSheet()
        } else {
            requireActivity().onBackPressed()
        }
    }
    /**
     * Restores the idle state after load or after a request finishes: active background, white
     * label, loader hidden and listener attached again. Calling it again only sets the same state
     * once more.
     */
    private fun enableSignUpButton() {
        activity?.also {
            signUpButton?.background = ContextCompat.getDrawable(it, AuthenticationDrawables.active_button_with_border)
            signUpButton?.findViewById<UCTextView>(ViewIds.primary_button_text)?.setTextColor(ContextCompat.getColor(it, ColorRes.white))
        }
        buttonLoader?.visibility = View.GONE
        signUpButton?.findViewById<UCTextView>(ViewIds.primary_button_text)?.visibility = View.VISIBLE
        signUpButton?.setOnClickListener{ onSignUpClicked(it) }
    }

    /**
     * Does nothing when the loader view is missing; in that case the label and click listener are
     * left as they were.
     */
    private fun showLoader() {
        val loader = buttonLoader
        if (loader != null) {
            signUpButton?.findViewById<UCTextView>(ViewIds.primary_button_text)?.visibility = View.GONE
            loader.visibility = View.VISIBLE
            // With the listener removed, taps and the Done key's performClick do nothing until
            // enableSignUpButton runs.
            signUpButton?.setOnClickListener(null)
            CodeUtil.showLoader(loader)
        }
    }

    /**
     * Makes the field focusable first, because the email field starts out unfocusable, then
     * requests focus, scrolls and opens the keyboard.
     */
    fun focusField(textField: UCEditText?) {
        textField?.isFocusable = true
        textField?.isFocusableInTouchMode = true
        textField?.requestFocus()
        // FOCUS_DOWN scrolls to the end of the form, whichever field was tapped.
        scrollView?.fullScroll(ScrollView.FOCUS_DOWN)
        CodeUtil.showKeyboard(textField, context)
    }
}
