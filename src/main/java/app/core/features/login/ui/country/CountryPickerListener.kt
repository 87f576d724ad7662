/*
 * Bridges the login country sheet to this package: onCountryPicked passes the picked country
 * straight to onCountrySelected, the one method a host has to write.
 */
package app.core.features.login.ui.country

import com.welbevia.welbevia.login.fragments.select_country.CountryPickListener
import com.welbevia.welbevia.ucshared.extras.CountriesData

/** The host of the login's country sheet. */
interface CountryPickerListener : CountryPickListener {
    fun onCountrySelected(countriesData: CountriesData)

    override fun onCountryPicked(pickedCountry: CountriesData) = onCountrySelected(pickedCountry)
}
