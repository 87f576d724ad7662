/*
 * Describes one login country as a parcelable value; every property is nullable, so callers must
 * handle any missing one.
 */
package com.braderia.authenticationv2.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginCountryModel(
    val name: String?,
    val isdCode: String?,
    val isoCode: String?,
    val countryId: String?,
    val numberOfPhoneDigits: Int?,
    val shouldShowLanguageChange: Boolean?,
) : Parcelable
