/*
 * Pairs the selectable login countries with the ISO code chosen as default.
 */
package com.braderia.authenticationv2.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CountriesConfig(
    val defaultCountryISOCode: String,
    val availableCountries: List<LoginCountryModel>
): Parcelable
