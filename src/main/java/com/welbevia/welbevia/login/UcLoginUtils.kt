/*
 * Looks up country and language data for the login flow, with country records drawn from
 * LocationCodeUtilImpl.countriesDataList. A country can be picked from the SIM or network ISO code
 * with an India fallback, or narrowed from a phone number by ISD prefix and allowed length. A
 * helper builds a length filter for EditText input.
 */
package com.welbevia.welbevia.login

import android.content.Context
import android.telephony.TelephonyManager
import android.text.InputFilter
import android.text.TextUtils
import com.welbevia.welbevia.compass.LocationCodeUtilImpl
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.extras.CountriesData
import com.welbevia.utilities.internationalization.model.LanguageData
import com.welbevia.utilities.internationalization.model.SupportedLanguages
import java.util.Locale

object UcLoginUtils {
    /**
     * Matches on countryId, not isoCode; returns null for a null or empty id or when no country
     * matches.
     */
    fun getLanguagesFromCountry(country: String?): SupportedLanguages? {
        if (TextUtils.isEmpty(country)) return null
        val countriesList = LocationCodeUtilImpl.countriesDataList
        countriesList.firstOrNull { it.countryId == country }?.let {
            return it.supportedLanguages
        }
        return null
    }

    /**
     * Returns the first entry whose code equals UcSharedApplication.language, or null for a null
     * list or no match.
     */
    fun getCurrentLanguage(languages: ArrayList<LanguageData>?): LanguageData? {
        languages ?: return null
        languages.forEach {
            if (UcSharedApplication.language == it.code) return it
        }
        return null
    }

    /**
     * Starts from "IN"; if the telephony lookup throws, whatever ISO value was set so far is kept.
     * Example: no usable SIM ISO on a GSM phone with network ISO "fr" gives "fr", while a network
     * ISO that is not two letters long matches no branch and leaves "IN".
     */
    fun getCountryBySIMCard(context: Context): CountriesData? {
        var iso = "IN"
        try {
            val telManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            if (telManager != null) {
                // SIM country first, then the network country on non-CDMA phones; otherwise India
                when {
                    telManager.simCountryIso != null && telManager.simCountryIso.length == 2 -> iso =
                        telManager.simCountryIso.lowercase(Locale.US)
                    telManager.phoneType == TelephonyManager.PHONE_TYPE_CDMA || telManager.networkCountryIso == null -> iso = "IN"
                    telManager.networkCountryIso != null && telManager.networkCountryIso.length == 2 -> iso =
                        telManager.networkCountryIso.lowercase(Locale.US)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        var countryBySIMCard: CountriesData? = null
        var countryByDefault: CountriesData? = null
        // Remembers the "in" entry as the fallback and stops at the first ISO match, compared
        // case-insensitively because the telephony value was lowercased; without a match it
        // returns the fallback, or null if the list has no "in" entry.
        for (countriesData in LocationCodeUtilImpl.countriesDataList) {
            if (countriesData.isoCode.equals("in", ignoreCase = true)) {
                countryByDefault = countriesData
            }
            if (iso.equals(countriesData.isoCode, ignoreCase = true)) {
                countryBySIMCard = countriesData
                break
            }
        }
        return countryBySIMCard ?: countryByDefault
    }

    /**
     * Returns null for an empty string; otherwise a list, possibly empty, of every country whose
     * ISD code prefixes the trimmed number and whose remaining digit count is one of its allowed
     * lengths.
     */
    fun getCountriesFromPhoneNumberWithIsd(number: String): ArrayList<CountriesData>? {
        if (TextUtils.isEmpty(number)) return null
        // Drops leading and trailing spaces and control characters before prefix matching.
        val phone = number.trim { it <= ' ' }
        val countries: List<CountriesData> = LocationCodeUtilImpl.countriesDataList
        val validCountries: ArrayList<CountriesData> = ArrayList()
        for (data in countries) {
            val isdCode = data.isdCode
            val phoneNumberWithIsd = phone.substring(0, isdCode.length)
            val phoneNumberWithoutIsd = phone.substring(isdCode.length)
            // Example: isdCode "44" with lengths [10] and input "441234567890" gives prefix "44"
            // and ten remaining characters, so the country is added.
            if (isdCode != phoneNumberWithIsd) continue
            val possibleLengths = data.phoneNumberValidationData.numberLengths
            for (phoneLength in possibleLengths) {
                if (phoneNumberWithoutIsd.length == phoneLength) {
                    validCountries.add(data)
                    break
                }
            }
        }
        return validCountries
    }

    /**
     * Wraps a single LengthFilter so callers can assign the result directly to an EditText's
     * filters.
     */
    fun getMaxCharFilterForEditText(limit: Int): Array<InputFilter> {
        return arrayOf<InputFilter>(InputFilter.LengthFilter(limit))
    }
}
