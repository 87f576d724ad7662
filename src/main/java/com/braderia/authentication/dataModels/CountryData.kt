/*
 * Holds one country's flag, names, dialing and currency codes, locale, and a phone-number regex
 * with its expected length.
 */
package com.braderia.authentication.dataModels

data class CountryData(
    val flag: PictureUrl,
    val name: String?,
    val isdCode: String?,
    val regex: Regex,
    val currencyCode: String?,
    val locale: String?,
    val countryID: String,
    val isoCode: String?,
    val displayName: String?,
    val phoneNumberLength: Int,
    val languageDataV2: LanguageDataV2
)
