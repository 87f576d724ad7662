/*
 * Shows the account recovery page, where the user can ask to recover the account for the phone
 * number on file. onCreate reads the optional NextPageParams from the arguments and inflates the
 * binding early, and onCreateView only returns that root. onViewCreated then gets the
 * AuthViewModel shared with the host activity, fills the subtitle, wires both buttons and logs the
 * page view. The click handlers use authViewModel, so they only work after onViewCreated has
 * assigned it.
 */
package com.braderia.authenticationv2.view.fragment

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.braderia.authentication.enums.PresentationStyle
import com.braderia.authenticationv2.AuthStringResourceIds
import com.braderia.authenticationv2.databinding.RecoverAccountBinding
import com.braderia.authenticationv2.events.GenericAuthEvent
import com.braderia.authenticationv2.events.RecoveryPageEvent
import com.braderia.authenticationv2.model.NextPageParams
import com.braderia.authenticationv2.view.activity.AuthActivityV2
import com.braderia.authenticationv2.viewmodel.AuthViewModel
import com.braderia.uicomponents.UCBaseFragment
import com.braderia.uicomponents.utility.UiUtils

import java.lang.ref.WeakReference

class RecoverAccountFragment : UCBaseFragment() {
    /**
     * Inflated in onCreate, not in onCreateView, so the root already exists when onCreateView
     * hands it back.
     */
    private lateinit var binding: RecoverAccountBinding
    private lateinit var authViewModel: AuthViewModel
    /**
     * Stays null when there are no arguments or the stored value is not a NextPageParams; the
     * duration and unit placeholders then become empty.
     */
    private var nextPageParams: NextPageParams? = null


    companion object {
        /**
         * Stores the params under the same "next_page_params" key that onCreate reads; a null
         * value is allowed and reads back as null.
         */
        fun newInstance(nextPageParams: NextPageParams?): RecoverAccountFragment {
            val args = Bundle().apply {
                putParcelable("next_page_params", nextPageParams)
            }
            return RecoverAccountFragment().apply {
                arguments = args
            }
        }
    }

    private fun hideKeyboard() {
        UiUtils.hideKeyboard(requireContext())
    }

    private fun onRecoverButtonClick(view: View) {
        authViewModel.requestRecovery(
            PresentationStyle.FullPage, WeakReference(requireActivity())
        )
        authViewModel.trackEvent(
            RecoveryPageEvent.RecoveryButtonClicked.value,
            GenericAuthEvent.Clicked.value
        )
    }

    /**
     * Pops this fragment if the activity back stack has entries, otherwise sends a back press
     * through the dispatcher so the activity's own back handling runs.
     */
    private fun onNavigateBackClick(view: View) {
        authViewModel.trackEvent(
            RecoveryPageEvent.RecoveryNavigateBack.value,
            GenericAuthEvent.Clicked.value
        )
        // pop the back stack
        if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
            requireActivity().supportFragmentManager.popBackStack()
        } else {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // From API 33 the typed getParcelable is used; older releases use the untyped call
            // with a safe cast, so a value of another type gives null instead of throwing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                nextPageParams = it.getParcelable(
                    "next_page_params", NextPageParams::class.java
                )
            } else {
                @Suppress("DEPRECATION") nextPageParams =
                    it.getParcelable<Parcelable>("next_page_params") as? NextPageParams
            }
        }
        binding = RecoverAccountBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so this fragment shares the ViewModel instance with the activity
        // and its other fragments; the cast throws if the host is not AuthActivityV2.
        authViewModel = ViewModelProvider(
            requireActivity(),
            (requireActivity() as AuthActivityV2).authViewModelFactory
        )[AuthViewModel::class.java]

        // Posting defers hiding the keyboard until the view has been attached and laid out.
        view.post {
            hideKeyboard()
        }

        val phone = authViewModel.getDisplayPhone()
        val duration = nextPageParams?.recoveryDeadline?.duration ?: ""
        val unit = nextPageParams?.recoveryDeadline?.unit ?: ""
        // Each token is replaced wherever it appears; with duration "24" and unit "hours",
        // "{duration} {unit}" becomes "24 hours", and with no deadline both tokens become empty
        // strings.
        val formattedDesc = getString(AuthStringResourceIds.recover_account_desc)
            .replace("{phone_number}", phone)
            .replace("{duration}", duration)
            .replace("{unit}", unit)
        binding.content.subTitle.text = formattedDesc
        binding.cta.setOnClickListener {
            onRecoverButtonClick(it)
        }
        binding.backButton.setOnClickListener {
            onNavigateBackClick(it)
        }

        // Logged every time onViewCreated runs, so a view rebuilt after returning from the back
        // stack logs it again.
        authViewModel.trackEvent(
            RecoveryPageEvent.PageLoaded.value,
            GenericAuthEvent.Viewed.value
        )
    }
}
