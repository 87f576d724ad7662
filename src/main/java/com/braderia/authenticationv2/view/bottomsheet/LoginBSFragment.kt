/*
 * A login bottom sheet that collects a phone number and passes it to an AuthViewModel shared with
 * the host activity. The binding is inflated in onCreate and returned by onCreateView.
 * onViewCreated then fetches the view model, adds the text and click listeners, and registers the
 * LiveData observers that drive the country code, input length, button state, errors and policy
 * text. It calls requestAuthInit last. Dismissing the sheet always cancels the login.
 */
package com.braderia.authenticationv2.view.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.braderia.authentication.enums.PresentationStyle
import com.braderia.authenticationv2.AuthStringResourceIds
import com.braderia.authenticationv2.ColorResources
import com.braderia.authenticationv2.databinding.LoginBsBinding
import com.braderia.authenticationv2.events.GenericAuthEvent
import com.braderia.authenticationv2.events.LoginPageEvent
import com.braderia.authenticationv2.utils.Utility
import com.braderia.authenticationv2.view.activity.AuthActivityV2
import com.braderia.authenticationv2.viewmodel.AuthViewModel
import com.braderia.uicomponents.UCBottomSheetFragment
import java.lang.ref.WeakReference

class LoginBSFragment : UCBottomSheetFragment() {


    /**
     * Assigned in onViewCreated; onDismiss reads it, so it relies on the view having been created
     * first.
     */
    lateinit var authViewModel: AuthViewModel

    private lateinit var binding: LoginBsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once per fragment instance; onCreateView returns this same root every time it is
        // called.
        binding = LoginBsBinding.inflate(layoutInflater)


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal, whether or not it was user-initiated; the activity is
        // handed over inside a WeakReference.
        authViewModel.cancelLogin(WeakReference(requireActivity()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to the activity through AuthActivityV2's factory, so the sheet
        // and its host share one AuthViewModel; the cast requires that host.
        authViewModel =
            ViewModelProvider(
                requireActivity(), (requireActivity() as AuthActivityV2).authViewModelFactory
            )[AuthViewModel::class.java]


        // The shimmer keeps running until policyResponse arrives and its observer stops it.
        binding.policyShimmer.visibility = View.VISIBLE
        binding.policyShimmer.setShimmerRunning(true)
        binding.loginContent.ucPhoneInputLayout.dropdown.setIcon(AuthStringResourceIds.uc_icon_greater)

        // Without an init model or loginConfig, the layout's default texts stay; policyResponse
        // may later overwrite the button text anyway.
        authViewModel.getAuthInitModel()?.loginConfig?.let { ctaConfig ->
            binding.loginContent.apply {
                title.text = ctaConfig.title
                subTitle.text = ctaConfig.subTitle
            }
            binding.loginButton.setText(ctaConfig.ctaText)
        }

        binding.loginContent.ucPhoneInputLayout.phoneNumber.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                authViewModel.onPhoneInputChanged(p0)
                // A length of 1 marks the first typed character, e.g. typing "9" into an empty
                // field; it also fires when deleting back down to one character.
                if (p0?.length == 1) {
                    authViewModel.trackEvent(
                        LoginPageEvent.PhoneEntered.value,
                        GenericAuthEvent.Clicked.value
                    )
                }
                // Any edit hides an error previously shown by generalErrorMessage.
                binding.loginContent.errorMessage.visibility = View.GONE
            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })

        binding.loginButton.setOnClickListener {
            // The loader shows at once, and the isLoading observer later swaps it for the active
            // or inactive state.
            binding.loginButton.setLoaderState()
            authViewModel.sendOtp(PresentationStyle.BottomSheet)
            authViewModel.trackEvent(
                LoginPageEvent.LoginButtonClicked.value,
                GenericAuthEvent.Clicked.value
            )
        }

        binding.loginContent.ucPhoneInputLayout.phoneNumber.requestFocus()

        authViewModel.selectedCountry.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.loginContent.ucPhoneInputLayout.countryCode.text = it.isdCode
                // For example, "10" limits input to 10 characters; a null digit count leaves the
                // previous filters untouched, while a value replaces the whole filter array.
                it.numberOfPhoneDigits?.toInt()?.let { it1 ->
                    binding.loginContent.ucPhoneInputLayout.phoneNumber.filters = arrayOf<InputFilter>(
                        InputFilter.LengthFilter(it1)
                    )
                }
            }
        }

        authViewModel.isLoading.observe(viewLifecycleOwner) {
            if (it) {
                binding.loginButton.setActiveState()
            } else {
                binding.loginButton.setInActiveState()
            }
        }
        authViewModel.isLoginFlowEnabled.observe(viewLifecycleOwner) {
            it?.let {
                val rootItem =
                binding.loginContent.ucPhoneInputLayout

                // Country selection is greyed out and disabled while the login flow is enabled
                if (it) {
                    rootItem.countryCode.setTextColor(resources.getColor(
                        ColorResources.uc_default_deselected_color
                    ))
                    rootItem.dropdown.setTextColor(resources.getColor(
                        ColorResources.uc_default_deselected_color
                    ))
                    // An empty listener replaces any earlier one, so taps on the country area do
                    // nothing.
                    rootItem.leftContainer.setOnClickListener {

                    }

                } else {
                    rootItem.leftContainer.setOnClickListener {
                        // Tapping lets the view model emit the current country, and the
                        // selectedCountry observer above then refreshes the code and length limit.
                        authViewModel.emitCurrentCountry()
                        authViewModel.trackEvent(
                            LoginPageEvent.CountryChangeClicked.value,
                            GenericAuthEvent.Clicked.value
                        )
                    }
                }
            }
        }
        authViewModel.generalErrorMessage.observe(viewLifecycleOwner) {
            with(binding.loginContent.errorMessage) {
                visibility = View.VISIBLE
                setData(AuthStringResourceIds.uc_icon_alert, it)
            }
        }

        authViewModel.policyResponse.observe(viewLifecycleOwner) {
            // The policy text is rendered into binding.policy, and tapped links are forwarded to
            // setPolicyLink.
            Utility().getPolicyFromRegex(binding.policy,
                requireContext(),
                it,
                { link -> authViewModel.setPolicyLink(link) })
            binding.policyShimmer.setShimmerRunning(false)
            binding.loginButton.setText(it.ctaButtonText)

        }
        // This is called after every observer is registered, so the init and policy results reach
        // the UI.
        authViewModel.requestAuthInit()
        authViewModel.trackEvent(
            LoginPageEvent.PageLoaded.value,
            GenericAuthEvent.Viewed.value
        )

    }

    /**
     * Both factories return a fresh instance with no arguments bundle.
     */
    companion object {

        @JvmStatic
        fun newInstance(): LoginBSFragment {
            return create()
        }

        @JvmStatic
        fun create(): LoginBSFragment {
            return LoginBSFragment()
        }
    }

}
