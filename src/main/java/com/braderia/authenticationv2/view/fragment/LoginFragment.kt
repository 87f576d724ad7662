/*
 * Runs the phone-number login screen: it collects a number and an optional helper code, asks the
 * shared AuthViewModel to send an OTP, and mirrors the view model's state back into the layout.
 * The binding is inflated once in onCreate and handed back as the view root. onViewCreated gets
 * the activity-scoped view model from AuthActivityV2's factory and sets visibility flags. It also
 * wires listeners that pair each view-model call with a tracking event, and observes LiveData for
 * country, loading, error and policy state. Last, it requests auth init and restores a saved
 * number, which passes through the already-attached text watcher.
 */
package com.braderia.authenticationv2.view.fragment

import android.os.Bundle
import android.text.InputFilter
import android.text.TextWatcher
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.braderia.authentication.enums.PresentationStyle
import com.braderia.authenticationv2.AuthStringResourceIds
import com.braderia.authenticationv2.databinding.LoginBinding
import com.braderia.authenticationv2.events.GenericAuthEvent
import com.braderia.authenticationv2.events.LoginPageEvent
import com.braderia.authenticationv2.utils.Utility
import com.braderia.authenticationv2.view.activity.AuthActivityV2
import com.braderia.authenticationv2.viewmodel.AuthViewModel
import com.braderia.uicomponents.UCBaseFragment
import com.braderia.uicomponents.utility.UiUtils
import java.lang.ref.WeakReference

class LoginFragment : UCBaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): LoginFragment = LoginFragment()
    }

    private lateinit var binding: LoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with the fragment's own layoutInflater rather than the one onCreateView
        // receives, so the same binding instance is returned again if the view is recreated.
        binding = LoginBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return binding.root
    }

    private lateinit var authViewModel: AuthViewModel



    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under "phoneNumber", the key onViewCreated reads back from savedInstanceState at
        // its end.
        outState.putString("phoneNumber",
            binding.loginContent.ucPhoneInputLayout.phoneNumber.text.toString())

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast requires the host to be AuthActivityV2; any other host throws
        // ClassCastException here.
        val activity = requireActivity() as AuthActivityV2
        // Scoped to requireActivity(), so this fragment shares the activity's AuthViewModel
        // instance rather than owning its own.
        authViewModel = ViewModelProvider(
            requireActivity(),
            activity.authViewModelFactory
        ).get(AuthViewModel::class.java)
        UiUtils.currentLanguage(activity)
        // Comparing with true means a null flag also hides the skip button.
        if(authViewModel.helperSkippable==true){
            binding.skip.visibility = View.VISIBLE
        }
        else{
            binding.skip.visibility = View.GONE
        }
        // The shimmer keeps running until policyResponse first emits and the observer below stops
        // it.
        binding.policyShimmer.visibility = View.VISIBLE
        binding.policyShimmer.setShimmerRunning(true)

        if(authViewModel.isProfileSource){
            binding.backButton.visibility = View.VISIBLE
        }
        else
            binding.backButton.visibility = View.GONE
        if(authViewModel.isHelperEnabled){
            binding.loginContent.masterLogin.visibility = View.VISIBLE
        }else binding.loginContent.masterLogin.visibility = View.GONE
        binding.loginContent.ucPhoneInputLayout.dropdown.setIcon(AuthStringResourceIds.uc_icon_greater)

        // If there is no init model or no loginConfig, the title and subtitle keep their layout
        // values.
        authViewModel.getAuthInitModel()?.loginConfig?.let {
            binding.loginContent.title.text = it.title
            binding.loginContent.subTitle.text = it.subTitle
        }
        binding.skip.setOnClickListener {
            authViewModel.skipLogin(WeakReference(requireActivity()))

        }
        binding.loginContent.ucPhoneInputLayout.phoneNumber.requestFocus()
        binding.loginContent.ucPhoneInputLayout.leftContainer.setOnClickListener {
             // Hiding the keyboard is posted, so it runs after the current click is handled.
             view.post {
                 UiUtils.hideKeyboard(requireContext())
             }
             authViewModel.emitCurrentCountry()
             authViewModel.trackEvent(LoginPageEvent.CountryChangeClicked.value,GenericAuthEvent.Clicked.value)
         }
        binding.loginContent.ucPhoneInputLayout.phoneNumber.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Every edit forwards the text and hides the error. The PhoneEntered event fires
            // whenever the length becomes 1, e.g. on typing the first digit, and again after
            // deleting back to one digit.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                authViewModel.onPhoneInputChanged(s)
                s?.let {
                    if(it.length ==1){
                        authViewModel.trackEvent(LoginPageEvent.PhoneEntered.value,GenericAuthEvent.Clicked.value)
                    }
                }

                binding.loginContent.errorMessage.visibility = View.GONE
            }
        })


        binding.loginButton.setOnClickListener {
            // The button shows its loader before sendOtp; the isLoading observer later moves it to
            // the active or inactive state.
            binding.loginButton.setLoaderState()
            // The helper field is read even when it is hidden, so an empty string is passed in
            // that case rather than null.
            val helperCode = binding.loginContent.masterLogin.text?.toString()
            authViewModel.sendOtp(PresentationStyle.FullPage,helperCode)
            authViewModel.trackEvent(LoginPageEvent.LoginButtonClicked.value,GenericAuthEvent.Clicked.value)

        }

        binding.backButton.setOnClickListener {
            authViewModel.closeScreen()
            authViewModel.trackEvent(LoginPageEvent.PhoneNavigateBack.value,GenericAuthEvent.Clicked.value)

        }

        binding.language.setOnClickListener {
            view.post {
                UiUtils.hideKeyboard(requireContext())
            }
            authViewModel.emitReset()
            authViewModel.trackEvent(LoginPageEvent.LanguageChange.value,GenericAuthEvent.Clicked.value)

        }

        // The ISD code is refreshed on every emission. The filter array is replaced wholesale, and
        // only for consumers whose country gives a digit count. If a country has no count, the
        // previous length limit stays in place.
        authViewModel.selectedCountry.observe(viewLifecycleOwner){
            it?.let {
                binding.loginContent.ucPhoneInputLayout.countryCode.setText(it.isdCode)
                if(authViewModel.isConsumer){
                    it.numberOfPhoneDigits?.let {
                        val limit = it.toInt()
                        binding.loginContent.ucPhoneInputLayout.phoneNumber.filters = arrayOf(
                            InputFilter.LengthFilter(limit)
                        )
                    }
                }
            }
        }


        authViewModel.resetInputEvent.observe(viewLifecycleOwner){
            it?.let {
                binding.loginContent.ucPhoneInputLayout.phoneNumber.text?.clear()
            }
        }


        authViewModel.isLoading.observe(viewLifecycleOwner) {
            // A true isLoading maps to the active button state and false to inactive.
            if (it) binding.loginButton.setActiveState()
            else binding.loginButton.setInActiveState()
        }
        authViewModel.countryFlagEnabled.observe(viewLifecycleOwner){
            it?.let {
                if(it) binding.language.visibility = View.VISIBLE
                else binding.language.visibility = View.GONE
            }

        }

        // Any non-empty message shows the error view with the alert icon, and an empty one hides
        // it; typing also hides it via the text watcher.
        authViewModel.generalErrorMessage.observe(viewLifecycleOwner){
            if(it.isNotEmpty()){
                binding.loginContent.errorMessage.apply {
                    visibility = View.VISIBLE
                    setData(AuthStringResourceIds.uc_icon_alert, it)
                }

            }else binding.loginContent.errorMessage.visibility = View.GONE
        }

        authViewModel.policyResponse.observe(viewLifecycleOwner){
            val utility  = Utility()
            // Utility fills the policy view from the response; the callback receives a link and
            // hands it to setPolicyLink.
            utility.getPolicyFromRegex(binding.policy,requireContext(),it){
                authViewModel.setPolicyLink(it)
            }
            binding.policyShimmer.setShimmerRunning(false)
            // The button label comes from the policy response, so it changes only once that
            // response arrives.
            binding.loginButton.setText(it.ctaButtonText)

        }
        
        // Runs on every view creation, rotation included, after all observers are attached.
        authViewModel.requestAuthInit()
        authViewModel.trackEvent(LoginPageEvent.PageLoaded.value,GenericAuthEvent.Viewed.value)
        // Restored last, so setText triggers the watcher and the view model receives the restored
        // number.
        savedInstanceState?.let {
            it.getString("phoneNumber")?.let {
                binding.loginContent.ucPhoneInputLayout.phoneNumber.setText(it)
            }
        }
        
    }

}
