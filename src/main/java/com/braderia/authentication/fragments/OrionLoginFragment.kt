/*
 * Handles the phone-number step of the Orion login. On view creation it logs a page-load event,
 * gets OrionLoginViewModel from the host activity, keeps the country-code label in step with the
 * selected country, and applies any configured title and hint. A tap on the login button checks
 * the trimmed number against the selected country's phoneNumberLength. If the number passes, it is
 * stored in the view model, which is then asked for an OTP. A successful answer goes to
 * LoginFlowManager with AuthState.Initial, and an error shows the answer's message under the
 * field.
 */
package com.braderia.authentication.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.type.AnalyticsPlugin
import com.welbevia.reactnative.core.UcReactApplication
import com.braderia.authentication.CodeUtil
import com.braderia.authentication.LayoutRes2
import com.braderia.authentication.ViewIds
import com.braderia.authentication.Objects.AuthStore
import com.braderia.authentication.Objects.LoginFlowManager
import com.braderia.authentication.enums.AuthState
import com.braderia.authentication.enums.PresentationStyle
import com.braderia.authentication.events.ElementAction
import com.braderia.authentication.events.LoginEvent
import com.braderia.authentication.viewModels.OrionLoginViewModel
import com.welbevia.welbevia.ucshared.base.UcBaseBottomSheetFragment
import com.welbevia.welbevia.widgetstore.uc_font.UCEditText
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import java.lang.ref.WeakReference
import org.json.JSONObject

/**
 * The Orion login's first screen (full page in AuthActivity, or the first page of the login
 * sheet): the phone number, with the selected country's code, asks the OTP; the generate-OTP
 * answer goes to LoginFlowManager, which shows the OTP or the sign-up screen.
 */
class OrionLoginFragment(val presentationStyle: PresentationStyle) : UcBaseBottomSheetFragment() {

    /**
     * Set in onViewCreated, so anything that touches it earlier throws because it is still
     * uninitialized.
     */
    private lateinit var orionLoginViewModel: OrionLoginViewModel
    private var phoneEditText: UCEditText? = null
    private var errorText: UCTextView? = null
    /**
     * Resolved on first use, so the application instance is read only when the first event is
     * sent.
     */
    private val analytics: AnalyticsPlugin by lazy { UcReactApplication.getInstance().analyticsPlugin }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(LayoutRes2.fragment_orion_login, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CodeUtil.sendAnalyticsEvent(analytics, LoginEvent.PageLoaded.value, ElementAction.Viewed.value)
        // Scoped to the activity, so fragments of the same activity that ask for it the same way
        // share the selected country and phone number. requireActivity throws if the fragment is
        // detached.
        orionLoginViewModel = ViewModelProvider(requireActivity())[OrionLoginViewModel::class.java]
        phoneEditText = view.findViewById(ViewIds.mobile_number_input)
        errorText = view.findViewById(ViewIds.error_text)
        val countryCode = view.findViewById<UCTextView>(ViewIds.sl_country_code)
        // The observer is tied to the view's lifecycle and stops when the view is destroyed. A
        // null country sets the label's text to null.
        orionLoginViewModel.selectedCountryData.observe(viewLifecycleOwner) { countryCode?.text = it?.isdCode }
        countryCode?.setOnClickListener {
            CodeUtil.sendAnalyticsEvent(analytics, LoginEvent.CountryChangeClicked.value, ElementAction.Clicked.value)
            orionLoginViewModel.showCountrySelector(parentFragmentManager)
        }
        // Without a loginUIConfig, the layout's own title and hint stay.
        AuthStore.loginUIConfig?.let {
            view.findViewById<UCTextView>(ViewIds.login_info_text)?.text = it.titleLabel
            phoneEditText?.hint = it.textFieldPlaceholderText
        }
        view.findViewById<LinearLayout>(ViewIds.primary_login_button)?.setOnClickListener { onLoginClicked() }
    }

    /**
     * A number shorter than the country's phone length is refused here, without a request.
     */
    private fun onLoginClicked() {
        CodeUtil.sendAnalyticsEvent(analytics, LoginEvent.LoginButtonClicked.value, ElementAction.Clicked.value)
        // Trimmed, so surrounding spaces don't count toward the length check. A missing field or
        // text gives an empty string.
        val number = phoneEditText?.text?.toString().orEmpty().trim()
        val country = orionLoginViewModel.selectedCountryData.value
        // Only a minimum length is checked: with phoneNumberLength 10, "98765" is refused while an
        // 11-digit number passes. With no selected country, every number is refused.
        if (country == null || number.length < country.phoneNumberLength) {
            // Falls back to this fixed message when there is no config or the config has no
            // message.
            errorText?.text = AuthStore.loginUIConfig?.inValidNumberErrorMessage ?: "Please enter a valid phone number"
            errorText?.visibility = View.VISIBLE
            return
        }
        errorText?.visibility = View.GONE
        // Set before requestOtp, which takes no number as an argument.
        orionLoginViewModel.phoneNumber.value = number
        orionLoginViewModel.requestOtp(object : PluginCallback<JSONObject, JSONObject> {
            override fun success(s: JSONObject) {
                // If the fragment is detached by the time the answer arrives, the answer is
                // dropped and the flow does not advance.
                activity?.let { LoginFlowManager.onLoginStateChanged(WeakReference(it), AuthState.Initial, s) }
            }

            override fun error(e: JSONObject) {
                // optString gives an empty string when the error has no message, so the error line
                // then shows blank.
                errorText?.text = e.optString("message")
                errorText?.visibility = View.VISIBLE
            }
        })
    }
}
