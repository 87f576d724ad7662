/*
 * Bottom sheet that lists countries from the activity-scoped OrionLoginViewModel and records the
 * one the user taps. onCreateView inflates the layout, onViewCreated then sets up the
 * RecyclerView, and each row tap comes back through onCountryItemClicked, which stores the choice
 * in the view model and closes the sheet. Because the view model is taken from requireActivity,
 * the selection is shared with other screens of the same activity.
 */
package com.braderia.authentication.bottomsheet.geographySelect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braderia.authentication.LayoutRes2
import com.braderia.authentication.ViewIds
import com.welbevia.welbevia.ucshared.base.UcBaseBottomSheetFragment as BaseBottomSheetFragment
import com.braderia.authentication.dataModels.CountryData
import com.braderia.authentication.viewModels.OrionLoginViewModel
import kotlin.jvm.JvmStatic

class CountrySelectFragment : BaseBottomSheetFragment(), CountryAdapter2.CountryItemListener {
    private lateinit var orionLoginViewModel: OrionLoginViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initComponent(view)
    }

    private fun initComponent(view: View) {
        val rv = view.findViewById<RecyclerView>(ViewIds.country_select_recycler_view)
        rv.layoutManager = LinearLayoutManager(context)

        // Set before the adapter is created, so the lateinit field is ready by the time
        // onCountryItemClicked can be called.
        orionLoginViewModel = ViewModelProvider(requireActivity()).get(OrionLoginViewModel::class.java)
        val countryList = orionLoginViewModel.countries
        // When countries is null the adapter stays null and the list shows no rows.
        rv.adapter = countryList?.let { countries ->
            CountryAdapter2(this, countries, requireContext())
        }
    }

    /**
     * A null country is not stored, but the sheet still closes.
     */
    override fun onCountryItemClicked(country: CountryData?) {
        country?.let {
            orionLoginViewModel.selectCountry(it)
        }
        closeBottomSheet()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutRes2.fragment_country_select, container, false)
    }

    companion object {
        const val TAG = "country_select_bottom_sheet"

        @JvmStatic
        fun getInstance(): CountrySelectFragment {
            return CountrySelectFragment()
        }
    }
}
