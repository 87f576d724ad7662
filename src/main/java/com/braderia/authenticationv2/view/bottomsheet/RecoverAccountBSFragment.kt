/*
 * Shows a recovery message built from the user's phone number and a deadline, and lets the user
 * ask the shared AuthViewModel to start account recovery. newInstance puts a NextPageParams parcel
 * in the arguments, and onCreate reads it back and inflates the binding. onViewCreated then fills
 * the subtitle, wires the button and logs analytics events.
 */
package com.braderia.authenticationv2.view.bottomsheet

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.braderia.authentication.enums.PresentationStyle
import com.braderia.authenticationv2.AuthStringResourceIds
import com.braderia.authenticationv2.databinding.RecoverAccountBottomSheetBinding
import com.braderia.authenticationv2.events.GenericAuthEvent
import com.braderia.authenticationv2.events.RecoveryPageEvent
import com.braderia.authenticationv2.model.NextPageParams
import com.braderia.authenticationv2.view.activity.AuthActivityV2
import com.braderia.authenticationv2.viewmodel.AuthViewModel
import com.braderia.uicomponents.UCBottomSheetFragment
import com.braderia.uicomponents.utility.UiUtils
import java.lang.ref.WeakReference
import kotlin.jvm.JvmStatic

class RecoverAccountBSFragment :
    UCBottomSheetFragment(false) {

    private lateinit var binding: RecoverAccountBottomSheetBinding
    private lateinit var authViewModel: AuthViewModel
    /**
     * Set in onCreate; it stays null when there are no arguments or the stored parcel is not a
     * NextPageParams.
     */
    var nextPageParams: NextPageParams? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // From API 33 the typed getParcelable overload is used; on older releases the as? cast
            // turns a parcel of another type into null instead of throwing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                nextPageParams = it.getParcelable(ARG_NEXT_PAGE_PARAMS, NextPageParams::class.java)
            } else {
                nextPageParams = it.getParcelable<Parcelable>(ARG_NEXT_PAGE_PARAMS) as? NextPageParams
            }
        }

        // The binding is inflated here, so onCreateView only has to return its root.
        binding = RecoverAccountBottomSheetBinding.inflate(layoutInflater)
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
        // The cast throws if another activity hosts this sheet. Scoping the view model to the
        // activity gives every fragment of that activity the same AuthViewModel.
        val authActivity = requireActivity() as AuthActivityV2
        authViewModel = ViewModelProvider(
            requireActivity(),
            authActivity.authViewModelFactory
        )[AuthViewModel::class.java]

        fun hideKeyboard() {
            UiUtils.hideKeyboard(requireContext())
        }

        // Posting defers hiding the keyboard until the view's message queue runs it.
        view.post {
            hideKeyboard()
        }

        val userEnteredPhoneNumber: String = authViewModel.getDisplayPhone()
        // A missing deadline gives empty strings, so the placeholders below are removed rather
        // than left in the text.
        val merchantDuration: String = nextPageParams?.recoveryDeadline?.duration ?: ""
        val merchantDurationUnit: String = nextPageParams?.recoveryDeadline?.unit ?: ""
        // Placeholders are replaced literally. For example, "within {duration} {unit}" with
        // duration "7" and unit "days" becomes "within 7 days".
        val merchantExpirationText: String =
            getString(AuthStringResourceIds.recover_account_desc).replace(
                "{phone_number}",
                userEnteredPhoneNumber
            ).replace("{duration}", merchantDuration).replace("{unit}", merchantDurationUnit)


        binding.content.subTitle.text = merchantExpirationText

        fun onRecoverClicked(view: View) {
            // The weak reference alone does not keep the activity from being garbage collected.
            authViewModel.requestRecovery(
                pageType = PresentationStyle.FullPage,
                weakReference = WeakReference(requireActivity())
            )
            authViewModel.trackEvent(
                eventName = RecoveryPageEvent.RecoveryButtonClicked.value,
                action = GenericAuthEvent.Clicked.value
            )
        }

        binding.cta.setOnClickListener {
            onRecoverClicked(it)
        }


        // This is logged each time the view is created.
        authViewModel.trackEvent(
            eventName = RecoveryPageEvent.PageLoaded.value,
            action = GenericAuthEvent.Viewed.value
        )
    }

    companion object {
        private const val ARG_NEXT_PAGE_PARAMS = "next_page_params"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param nextPageParams parameters of the recovery page.
         * @return A new instance of fragment RecoverAccountBSFragment.
         */
        @JvmStatic
        fun newInstance(nextPageParams: NextPageParams?) =
            RecoverAccountBSFragment().apply {
                // A null nextPageParams is stored too, and onCreate reads it back as null.
                arguments = Bundle().apply {
                    putParcelable(ARG_NEXT_PAGE_PARAMS, nextPageParams)
                }
            }
    }
}
