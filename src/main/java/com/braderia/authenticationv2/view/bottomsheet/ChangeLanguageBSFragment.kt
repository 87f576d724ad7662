/*
 * Shows a bottom sheet whose single button asks the shared AuthViewModel to show recovery. The
 * binding is inflated once in onCreate and returned from onCreateView. The view model is looked up
 * only in onViewCreated, using a factory read from the host activity, so the host must be
 * AuthActivityV2.
 */
package com.braderia.authenticationv2.view.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.braderia.authenticationv2.databinding.ChangeLanguageBsBinding
import com.braderia.authenticationv2.view.activity.AuthActivityV2
import com.braderia.authenticationv2.viewmodel.AuthViewModel
import com.braderia.uicomponents.UCBottomSheetFragment

class ChangeLanguageBSFragment : UCBottomSheetFragment() {

    private lateinit var binding: ChangeLanguageBsBinding
    private lateinit var authViewModel: AuthViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChangeLanguageBsBinding.inflate(layoutInflater)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoping the provider to the activity returns the same AuthViewModel instance that the
        // host activity and the other sheets hold, so showRecovery acts on shared state.
        authViewModel =  ViewModelProvider(
            requireActivity(),
            (requireActivity() as AuthActivityV2).authViewModelFactory
        )[AuthViewModel::class.java]

        binding.cta.setOnClickListener {
            authViewModel.showRecovery()
        }

    }

    companion object {
        @JvmStatic
        fun newInstance(): ChangeLanguageBSFragment {
            return ChangeLanguageBSFragment()
        }
    }
}
