/*
 * Lists LoginCountryModel rows, each with a radio button and a "name (isdCode)" label, and keeps
 * one selected country. Countries are identified only by isdCode, so two entries with the same
 * code are both checked. ListAdapter diffs submitted lists with CountryDiffCallback, and
 * onBindViewHolder hands the adapter's current selection to each holder. A click on a row or its
 * radio button first calls updateSelectedCountry, which rebinds only the previously and newly
 * selected rows. It then calls the view model's selectCountry and tracks a CountryChanged click
 * event.
 */
package com.braderia.authenticationv2.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.braderia.authenticationv2.events.GenericAuthEvent
import com.braderia.authenticationv2.events.LoginPageEvent
import com.braderia.authenticationv2.model.LoginCountryModel
import com.braderia.authenticationv2.viewmodel.AuthViewModel
import com.braderia.uicomponents.LayoutIds
import com.braderia.uicomponents.UCRadioButton
import com.braderia.uicomponents.UCTextView
import com.braderia.uicomponents.ViewIds

internal class CountryAdapter(
    private val authViewModel: AuthViewModel,
    private var currentSelectedCountry: LoginCountryModel?
) :
    ListAdapter<LoginCountryModel, CountryAdapter.CountryViewHolder>(CountryDiffCallback()) {

    class CountryDiffCallback : DiffUtil.ItemCallback<LoginCountryModel>() {
        override fun areItemsTheSame(
            oldItem: LoginCountryModel,
            newItem: LoginCountryModel
        ): Boolean {
            // A country that keeps its isdCode but changes other fields is treated as the same row
            // and updated in place, not removed and reinserted.
            return oldItem.isdCode == newItem.isdCode
        }

        override fun areContentsTheSame(
            oldItem: LoginCountryModel,
            newItem: LoginCountryModel
        ): Boolean {
            // Relies on LoginCountryModel's equals to decide whether a matched row needs
            // rebinding.
            return oldItem == newItem
        }
    }

    inner class CountryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val rootView: View = itemView
        private val radioButton: UCRadioButton = itemView.findViewById(ViewIds.radio_button)
        private val nameText: UCTextView = itemView.findViewById(ViewIds.item_name)

        fun bind(
            country: LoginCountryModel,
            authViewModel: AuthViewModel,
            selectedCountry: LoginCountryModel?
        ) {
            nameText.text = country.name + " (" + country.isdCode + ")"
            // Set radio button state
            radioButton.isChecked = country.isdCode == selectedCountry?.isdCode

            // Selecting a different country updates the adapter and the view model
            val onCountrySelected = {
                if (country.isdCode != selectedCountry?.isdCode) {
                    // selectedCountry is the value captured when this row was bound. The rebinds
                    // triggered here refresh it, so a second click on the same row is then
                    // ignored.
                    this@CountryAdapter.updateSelectedCountry(country)
                    authViewModel.selectCountry(country)

                    // Emit country changed event
                    authViewModel.trackEvent(
                        LoginPageEvent.CountryChanged.value,
                        GenericAuthEvent.Clicked.value
                    )
                }
            }

            // Apply to both views
            rootView.setOnClickListener {
                // The button is checked at once. The old row is unchecked only when
                // updateSelectedCountry notifies it and it is rebound.
                radioButton.isChecked = true
                onCountrySelected()
            }
            radioButton.setOnClickListener {
                radioButton.isChecked = true
                onCountrySelected()
            }
        }
    }

    /**
     * Updates the current selected country and refreshes the affected rows
     * */
    fun updateSelectedCountry(country: LoginCountryModel) {
        // Re-selecting the current country does nothing. Suppose the selection is at index 2 and
        // index 5 is clicked. Then only rows 2 and 5 are notified and rebound.
        if (currentSelectedCountry?.isdCode != country.isdCode) {
            currentSelectedCountry?.let {
                val oldIndex = getPositionForCountry(it)
                // A result of -1 means the country is no longer in currentList, so no row is
                // notified.
                if (oldIndex != -1) {
                    notifyItemChanged(oldIndex)
                }
            }
            currentSelectedCountry = country
            val newIndex = getPositionForCountry(country)
            if (newIndex != -1) {
                notifyItemChanged(newIndex)
            }
        }
    }

    /**
     * Method to return the position for a country model, or -1 if it is not in the list
     * */
    private fun getPositionForCountry(country: LoginCountryModel?): Int {
        // This is a linear scan, and the first row with a matching isdCode wins.
        currentList.forEachIndexed { index, model ->
            if (model.isdCode == country?.isdCode) {
                return index
            }
        }
        return -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.uc_item_radio, parent, false)
        return CountryViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        // Passing the adapter's selection on every bind keeps each row's checked state and click
        // check in step with updateSelectedCountry.
        holder.bind(getItem(position), authViewModel, currentSelectedCountry)
    }
}
