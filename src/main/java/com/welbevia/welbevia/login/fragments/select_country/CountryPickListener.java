/*
 * Callback that receives the country the user picked; the argument is marked as never null.
 */
package com.welbevia.welbevia.login.fragments.select_country;

import com.welbevia.welbevia.ucshared.extras.CountriesData;

import org.jetbrains.annotations.NotNull;

public interface CountryPickListener {
  void onCountryPicked(@NotNull CountriesData pickedCountry);
}
