/*
 * Shows a full-page blocked screen with a title, a support message, and the ray id and client IP
 * taken from a CloudFlareBlocked parcel. newInstance puts the model in the arguments, and onCreate
 * restores it and inflates the binding. onViewCreated fills the texts, hands the support view to
 * Utility, and wires the back button. The AuthViewModel comes from the host activity's scope and
 * is used here only to track events.
 */
package com.braderia.authenticationv2.view.fragment

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.braderia.authenticationv2.AuthStringResourceIds
import com.braderia.authenticationv2.databinding.CloudflareBlockedBinding
import com.braderia.authenticationv2.events.BlockedPageEvent
import com.braderia.authenticationv2.events.GenericAuthEvent
import com.braderia.authenticationv2.model.CloudFlareBlocked
import com.braderia.authenticationv2.utils.Utility
import com.braderia.authenticationv2.view.activity.AuthActivityV2
import com.braderia.authenticationv2.viewmodel.AuthViewModel
import com.braderia.uicomponents.UCBaseFragment
import com.braderia.uicomponents.utility.UiUtils
import kotlin.jvm.JvmStatic

class CFBlockedFragment : UCBaseFragment() {

    private lateinit var binding: CloudflareBlockedBinding
    /**
     * This is null when there are no arguments or the stored parcel has another type, even though
     * newInstance requires a non-null model.
     */
    private var cloudFlareBlocked: CloudFlareBlocked? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // From API 33 the typed overload is used; on older releases the as? cast yields null
            // for a parcel of the wrong type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                cloudFlareBlocked =
                    it.getParcelable(ARG_CLOUDFLARE_ERROR_MODEL, CloudFlareBlocked::class.java)
            } else {
                cloudFlareBlocked =
                    it.getParcelable<Parcelable>(ARG_CLOUDFLARE_ERROR_MODEL) as? CloudFlareBlocked
            }
        }

        // Inflated in onCreate, so onCreateView just returns this root.
        binding = CloudflareBlockedBinding.inflate(layoutInflater)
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

        fun hideKeyboard() {
            UiUtils.hideKeyboard(requireContext())
        }

        // Posting runs the keyboard hiding after the current pass over the view's message queue.
        view.post {
            hideKeyboard()
        }
        // The cast throws unless AuthActivityV2 hosts this fragment, because the view model
        // factory comes from that activity.
        val authActivity = requireActivity() as AuthActivityV2
        val authViewModel = ViewModelProvider(
            requireActivity(),
            authActivity.authViewModelFactory
        )[AuthViewModel::class.java]
        binding.cloudflareBlocked.title.text = getString(AuthStringResourceIds.blocked_title)

        binding.cloudflareBlocked.subtitle.text = getString(AuthStringResourceIds.blocked_subtitle)

        val utility = Utility()
        // The activity, the possibly null model and the support TextView are passed together, so
        // the support text is set by Utility rather than here.
        utility.createDynamicEmailSupportText(
            authActivity,
            cloudFlareBlocked,
            binding.cloudflareBlocked.subtitleSupport
        )

        binding.cloudflareBlocked.rayIdLabel.text = getString(AuthStringResourceIds.blocked_ray_id)

        // A null model or a null rayId passes null, which a TextView shows as empty text.
        binding.cloudflareBlocked.rayIdValue.text = cloudFlareBlocked?.rayId

        binding.cloudflareBlocked.ipAddrLabel.text =
            getString(AuthStringResourceIds.blocked_ip_addr)

        binding.cloudflareBlocked.ipAddrValue.text = cloudFlareBlocked?.clientIp

        fun onBackClicked(view: View) {
            // The event is logged before navigating, so it is still sent when the back press
            // closes the activity.
            authViewModel.trackEvent(
                eventName = BlockedPageEvent.CloudFlareNavigateBack.value,
                action = GenericAuthEvent.Clicked.value
            )
            // If this fragment's transaction is on the back stack, popping it returns to the
            // previous screen.
            if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                requireActivity().supportFragmentManager.popBackStack()
            } else {
                // With an empty back stack, the press goes to the activity's dispatcher, which
                // runs any enabled callback or else the activity's default back behaviour.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

        binding.backButton.setOnClickListener {
            onBackClicked(it)
        }


        // This is logged once per view creation, after all the texts are filled.
        authViewModel.trackEvent(
            eventName = BlockedPageEvent.PageLoaded.value,
            action = GenericAuthEvent.Viewed.value
        )

    }

    companion object {
        private const val ARG_CLOUDFLARE_ERROR_MODEL = "cloudflare_error_model"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param cloudFlareBlockedModel details of the Cloudflare block to show.
         * @return A new instance of fragment CFBlockedFragment.
         */
        @JvmStatic
        fun newInstance(cloudFlareBlockedModel: CloudFlareBlocked) =
            CFBlockedFragment().apply {
                arguments = Bundle().apply {
                    // The model is sent as a Parcelable, so CloudFlareBlocked must implement
                    // Parcelable for the read in onCreate to work.
                    putParcelable(ARG_CLOUDFLARE_ERROR_MODEL, cloudFlareBlockedModel)
                }
            }
    }
}
