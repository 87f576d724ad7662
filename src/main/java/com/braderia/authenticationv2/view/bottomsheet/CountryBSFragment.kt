/*
 * Shows the login countries as a vertical list in a bottom sheet. newInstance stores the currently
 * selected country as a Parcelable argument. onCreate reads it back, inflates the binding and
 * fetches the activity-scoped AuthViewModel. onViewCreated then gives both the view model and that
 * country to a CountryAdapter and submits the view model's countries.
 */
package com.braderia.authenticationv2.view.bottomsheet

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.braderia.authenticationv2.adapter.CountryAdapter
import com.braderia.authenticationv2.databinding.CountryBsBinding
import com.braderia.authenticationv2.model.LoginCountryModel
import com.braderia.authenticationv2.view.activity.AuthActivityV2
import com.braderia.authenticationv2.viewmodel.AuthViewModel
import com.braderia.uicomponents.UCBottomSheetFragment

class CountryBSFragment : UCBottomSheetFragment(false) {
    /**
     * This stays null when no arguments were set or the stored value is not a LoginCountryModel,
     * and it is passed to the adapter as it is.
     */
    private var currentCountry: LoginCountryModel? = null
    private lateinit var binding: CountryBsBinding
    private lateinit var authViewModel: AuthViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            currentCountry = when {
                // From API 33 the typed getParcelable overload is used. Older releases use the
                // untyped call with a safe cast, so a value of another type gives null rather than
                // an exception.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> args.getParcelable(
                    CURRENT_COUNTRY,
                    LoginCountryModel::class.java
                )
                else -> @Suppress("DEPRECATION") args.getParcelable<Parcelable>(CURRENT_COUNTRY) as? LoginCountryModel
            }
        }
        binding = CountryBsBinding.inflate(layoutInflater)
        // The view model is fetched here rather than in onViewCreated, so it exists before the
        // adapter is built. The cast requires the host activity to be AuthActivityV2.
        authViewModel = ViewModelProvider(
            requireActivity(),
            (requireActivity() as AuthActivityV2).authViewModelFactory
        )[AuthViewModel::class.java]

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
        val adapter = CountryAdapter(authViewModel, currentCountry)
        val layoutManager = LinearLayoutManager(requireActivity())
        layoutManager.orientation = LinearLayoutManager.VERTICAL

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        // The list is submitted exactly as the view model holds it, and this fragment does no
        // sorting of its own.
        val sortedList = authViewModel.countries
        adapter.submitList(sortedList)
    }

    companion object {
        const val CURRENT_COUNTRY = "current_country"

        @JvmStatic
        fun newInstance(currentSelectedCountry: LoginCountryModel): CountryBSFragment {
            return CountryBSFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(CURRENT_COUNTRY, currentSelectedCountry)
                }
            }
        }
    }

}
