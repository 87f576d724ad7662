/*
 * Collects an email address in a bottom sheet and either sends it for validation or skips ahead. A
 * response string arrives as an argument and is kept for the skip path, which passes it to
 * processSuccessJson. Each text change goes to the shared AuthViewModel, and its isSequenceValid
 * LiveData switches the CTA between active and inactive. Pressing the CTA shows a loader and sends
 * the typed text for validation. Analytics events are recorded when the page loads, on skip and on
 * a CTA press.
 */
package com.braderia.authenticationv2.view.bottomsheet

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.braderia.authentication.enums.PresentationStyle
import com.braderia.authenticationv2.databinding.EmailBsBinding
import com.braderia.authenticationv2.events.EmailPageEvent
import com.braderia.authenticationv2.events.GenericAuthEvent
import com.braderia.authenticationv2.view.activity.AuthActivityV2
import com.braderia.authenticationv2.viewmodel.AuthViewModel
import com.braderia.uicomponents.UCBottomSheetFragment
import java.lang.ref.WeakReference
import org.json.JSONObject

class EmailBSFragment : UCBottomSheetFragment() {
    private lateinit var binding: EmailBsBinding
    private lateinit var authViewModel: AuthViewModel
    /**
     * Holds the serialized JSON given to newInstance. It is null only when the fragment was
     * created without arguments.
     */
    private var otpPageResponse: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            otpPageResponse = it.getString(OTP_PAGE_RESPONSE)
        }
        binding = EmailBsBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        authViewModel = ViewModelProvider(
            requireActivity(),
            (requireActivity() as AuthActivityV2).authViewModelFactory
        )[AuthViewModel::class.java]
        // When the init model or its emailConfig is null, the title, subtitle and CTA text already
        // in the layout stay in place.
        authViewModel.getAuthInitModel()?.emailConfig?.let {
            binding.emailContent.title.text = it.title
            binding.emailContent.subTitle.text = it.subTitle
            binding.cta.setText(it.ctaText)
        }
        binding.emailContent.inputEmail.requestFocus()
        // The CTA starts inactive and changes only after the observer below receives a result from
        // the view model.
        binding.cta.setInActiveState()
        binding.emailContent.inputEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // The view model decides validity; each keystroke passes it the full current text.
                authViewModel.updateSequenceValidity(p0)
            }
        })
        binding.skip.setOnClickListener {
            authViewModel.processSuccessJson(
                PresentationStyle.BottomSheet,
                WeakReference(requireActivity()),
                otpPageResponse
            )
            authViewModel.trackEvent(
                EmailPageEvent.EmailSkipped.value,
                GenericAuthEvent.Clicked.value
            )
        }
        binding.cta.setOnClickListener {
            // The loader state is set before tracking and the validation call. After that, this
            // fragment changes the CTA again only when isSequenceValid emits.
            binding.cta.setLoaderState()
            authViewModel.trackEvent(
                EmailPageEvent.EmailButtonClicked.value,
                GenericAuthEvent.Clicked.value
            )
            authViewModel.sendEmailValidation(
                binding.emailContent.inputEmail.text.toString(),
                PresentationStyle.BottomSheet,
                WeakReference(requireActivity())
            )
        }
        // Observing with viewLifecycleOwner removes the observer when the sheet's view is
        // destroyed, while the activity-scoped view model outlives the sheet.
        authViewModel.isSequenceValid.observe(viewLifecycleOwner) {
            if (it) {
                binding.cta.setActiveState()
            } else {
                binding.cta.setInActiveState()
            }
        }
        authViewModel.trackEvent(EmailPageEvent.PageLoaded.value, GenericAuthEvent.Viewed.value)
    }

    companion object {
        const val OTP_PAGE_RESPONSE = "otp_page_response"

        @JvmStatic
        fun newInstance(jsonObject: JSONObject?) = EmailBSFragment().apply {
            arguments = Bundle().apply {
                // Kotlin's toString on a null JSONObject gives the text "null", so this factory
                // always stores a non-null string.
                putString(OTP_PAGE_RESPONSE, jsonObject.toString())
            }
        }
    }
}
