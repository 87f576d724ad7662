/*
 * Collects an email address after OTP login, or lets the user skip that step. newInstance stores
 * the OTP page response as a JSON string. Back and skip both hand that response, unchanged, to
 * AuthViewModel.processSuccessJson, while the CTA sends the typed email to sendEmailValidation.
 * The CTA's active state follows the view model's isSequenceValid LiveData, which is fed by every
 * text change.
 */
package com.braderia.authenticationv2.view.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.braderia.authentication.enums.PresentationStyle
import com.braderia.authenticationv2.databinding.EmailBinding
import com.braderia.authenticationv2.events.EmailPageEvent
import com.braderia.authenticationv2.events.GenericAuthEvent
import com.braderia.authenticationv2.view.activity.AuthActivityV2
import com.braderia.authenticationv2.viewmodel.AuthViewModel
import com.braderia.uicomponents.UCBaseFragment
import java.lang.ref.WeakReference
import kotlin.jvm.JvmStatic
import org.json.JSONObject

/**
 * A simple [Fragment] subclass.
 * Use the [EmailFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class EmailFragment : UCBaseFragment() {

    private lateinit var authViewModel: AuthViewModel
    private lateinit var binding: EmailBinding
    /**
     * Holds the JSONObject text from newInstance; it is null only if the arguments lack that key.
     */
    private var otpPageResponse: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            otpPageResponse = it.getString(ARG_OTP_PAGE_RESPONSE)
        }

        // Inflated here, so onCreateView only returns this root.
        binding = EmailBinding.inflate(layoutInflater)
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

        val authActivity = requireActivity() as AuthActivityV2
        authViewModel = ViewModelProvider(
            requireActivity(),
            authActivity.authViewModelFactory
        )[AuthViewModel::class.java]

        // The callback is tied to viewLifecycleOwner, so it is removed when this view is
        // destroyed. Because it is created enabled, it takes over back presses from callbacks
        // added before it.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object: OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back does the same as skip, finishing the flow with the stored OTP response,
                    // but it logs no analytics event.
                    authViewModel.processSuccessJson(PresentationStyle.FullPage,
                        WeakReference(requireActivity()),
                        otpPageResponse
                    )
                }
            }
        )

        // If the init model or its emailConfig is null, the layout's own texts stay in place.
        val pageContent = authViewModel.getAuthInitModel()?.emailConfig

        pageContent?.let {
            binding.emailContent.title.text = it.title
            binding.emailContent.subTitle.text = it.subTitle
            binding.cta.setText(it.ctaText)
        }

        binding.emailContent.inputEmail.requestFocus()

        // The CTA starts inactive, so an empty field cannot be submitted before validity is known.
        binding.cta.setInActiveState()

        binding.emailContent.inputEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every edit sends the whole current text to the view model, whose validity result
                // reaches the CTA through isSequenceValid.
                authViewModel.updateSequenceValidity(s)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.skip.setOnClickListener {
            // Skipping passes the stored response through unchanged, so the user goes on without
            // giving an email.
            authViewModel.processSuccessJson(
                pageType = PresentationStyle.FullPage,
                weakReference = WeakReference(requireActivity()),
                jsonString = otpPageResponse
            )

            authViewModel.trackEvent(
                eventName = EmailPageEvent.EmailSkipped.value,
                action = GenericAuthEvent.Clicked.value
            )
        }

        fun onCTAClick() {
            // The loader shows while the email request runs; this method does not reset it.
            binding.cta.setLoaderState()
            authViewModel.trackEvent(
                eventName = EmailPageEvent.EmailButtonClicked.value,
                action = GenericAuthEvent.Clicked.value
            )
            // The raw field text is sent as it stands, without trimming.
            authViewModel.sendEmailValidation(
                binding.emailContent.inputEmail.text.toString(),
                pageType = PresentationStyle.FullPage,
                weakReference = WeakReference(requireActivity())
            )
        }

        binding.cta.setOnClickListener {
            onCTAClick()
        }


        // A LiveData that already holds a value delivers it once the view starts, so that value
        // can replace the inactive state set above.
        authViewModel.isSequenceValid.observe(viewLifecycleOwner) { isRequestValid ->
            if (isRequestValid) {
                binding.cta.setActiveState()
            } else {
                binding.cta.setInActiveState()
            }
        }

        // This is logged once per view creation, after all the listeners are in place.
        authViewModel.trackEvent(
            eventName = EmailPageEvent.PageLoaded.value,
            action = GenericAuthEvent.Viewed.value
        )

    }

    companion object {
        private const val ARG_OTP_PAGE_RESPONSE = "otp_page_response"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param jsonObject   the OTP page response
         *
         * @return A new instance of fragment EmailFragment.
         */
        @JvmStatic
        fun newInstance(jsonObject: JSONObject): EmailFragment {
            val fragment = EmailFragment()

            val args = Bundle()
            // The JSON is stored as a string, and processSuccessJson receives it as that string.
            args.putString(ARG_OTP_PAGE_RESPONSE, jsonObject.toString())

            fragment.arguments = args
            return fragment
        }
    }
}
