/*
 * Picks a country for the device from a supplied list and formats currency amounts and phone
 * prefixes for a Country. getCountryBySimCard looks for a two-letter ISO code from the SIM, and
 * from the network when the phone is not CDMA. It matches that code against the list and falls
 * back to the first entry. The currency helpers build a fresh NumberFormat on each call, using
 * either the default locale or an English locale whose country part is the country's isdCode. They
 * then prepend the given symbol and a space. Phone validation applies a fixed rule for the ISO
 * code "in" and otherwise accepts only the lengths the country lists.
 */
package com.welbevia.utilities.internationalization

import android.content.Context
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.welbevia.utilities.PhotoUtils
import com.welbevia.utilities.internationalization.model.Country
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlin.jvm.JvmStatic

object InternationUtil {
    @JvmStatic
    @Throws(Exception::class)
    fun getCountryBySimCard(context: Context, countries: ArrayList<Country>): Country? {
        // The default is the first listed country, or null for an empty list. It remains the
        // result when no ISO code is found or none matches.
        var country = countries.getOrNull(0)
        var countryIso: String? = null
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?

        if (manager != null) {
            val simCountryIso = manager.simCountryIso
            // Only codes of exactly two characters count. Lowercasing with Locale.US keeps the
            // result independent of the device language.
            if (simCountryIso != null && simCountryIso.length == 2) { // SIM country code is available
                countryIso = simCountryIso.lowercase(Locale.US)
            } else if (manager.phoneType != TelephonyManager.PHONE_TYPE_CDMA) { // device is not in CDMA mode
                val networkCountryIso = manager.networkCountryIso
                if (networkCountryIso != null && networkCountryIso.length == 2) { // network country code is available
                    countryIso = networkCountryIso.lowercase(Locale.US)
                }
            }
        }

        if (!countryIso.isNullOrBlank()) {
            val countryFilter = countries.filter { isoCode ->
                countryIso.equals(isoCode.isoCode, ignoreCase = true)
            }
            // The comparison ignores case, so the SIM code "IN", lowercased to "in", matches an
            // isoCode of "IN". If several entries share a code, the first one wins.
            country = countryFilter.firstOrNull() ?: country
        }
        return country
    }

    @JvmStatic
    fun getCountryFlag(context: Context, country: Country?): String {
        return country?.countryFlag?.let {
            // A null country or a null flag gives the empty string.
            PhotoUtils.getPhotoUrl(context, it, PhotoUtils.PictureSize.THUMBNAIL)
        } ?: ""
    }

    @JvmStatic
    fun getCurrencySymbol(country: Country?): String {
        // Returns the symbol followed by one space, ready to go before an amount. No country gives
        // the empty string.
        return country?.let { it.currencySymbol + " " } ?: ""
    }

    @JvmStatic
    fun getDefaultLocaleCurrencyFormattedString(number: Int): String {
        val numberFormat = NumberFormat.getCurrencyInstance()
        // The currency comes from the default locale's country. Currency.getInstance throws
        // IllegalArgumentException when that country is not a supported ISO code.
        numberFormat.currency = Currency.getInstance(Locale.getDefault())
        return numberFormat.format(number)
    }

    /**
     * Same as above, but without currency symbol
     */
    @JvmStatic
    fun getDefaultLocaleCurrencyFormattedStringWithoutSymbol(number: Number): String {
        // Grouping and decimal marks follow the default locale. For example, 1234.5 formats as
        // 1,234.5 under an en-US default.
        val numberFormat = NumberFormat.getInstance(Locale.getDefault())
        return numberFormat.format(number)
    }

    @JvmStatic
    fun getFormattedCurrency(value: Number, currencySymbol: String, country: Country?): String {
        // The isdCode is used as the country part of the formatting locale. A null or empty code
        // falls back to the default locale.
        val isdCode = country?.isdCode
        return if (isdCode == null) {
            currencySymbol + " " + getDefaultLocaleCurrencyFormattedStringWithoutSymbol(value)
        } else {
            when {
                isdCode.isEmpty() -> {
                    currencySymbol + " " + getDefaultLocaleCurrencyFormattedStringWithoutSymbol(value)
                }
                else -> {
                    // The language is fixed to English, so only the country part of the locale
                    // changes the grouping and decimal marks.
                    currencySymbol + " " + getLocaleSpecificCurrencyFormattedStringWithoutSymbol(value, "en", isdCode)
                }
            }
        }
    }

    @JvmStatic
    fun getFormattedCurrency(value: Int, country: Country?): String {
        val code = country?.currencySymbol ?: ""
        // A missing country or symbol gives an empty symbol, so the result then starts with a
        // space.
        return getFormattedCurrency(value, code, country)
    }

    @JvmStatic
    fun getFormattedCurrency(value: Double, country: Country?): String {
        val code = country?.currencySymbol ?: ""
        // Rounded to two decimal places
        return getFormattedCurrency(Math.round(value * 100.0) / 100.0, code, country)
    }

    @JvmStatic
    fun getLocaleSpecificCurrencyFormattedString(number: Number, language: String, country: String): String {
        val numberFormat = NumberFormat.getCurrencyInstance()
        // The Locale is built from the given language and country, so the country must be a
        // supported ISO code or getInstance throws.
        numberFormat.currency = Currency.getInstance(Locale(language, country))
        return numberFormat.format(number)
    }

    /**
     * Same as above, but without currency symbol
     */
    @JvmStatic
    fun getLocaleSpecificCurrencyFormattedStringWithoutSymbol(number: Number, language: String, country: String): String {
        val numberFormat = NumberFormat.getInstance(Locale(language, country))
        return numberFormat.format(number)
    }

    @JvmStatic
    fun getPhoneNumberPrefix(country: Country?): String {
        // Puts the isdCode before a single space. No country gives the empty string.
        return country?.let { it.isdCode + " " } ?: ""
    }

    @JvmStatic
    fun isPhoneNumberValid(number: String, selectedCountry: Country?): Boolean {
        var valid = false
        var value = number
        // Empty input is invalid. Input made only of spaces gets past this check but trims to
        // empty below.
        if (TextUtils.isEmpty(value)) return valid

        // Trims every leading and trailing character at or below the space character, which
        // includes control characters.
        value = value.trim { it <= ' ' }
        // The "in" rule overrides any validation data the country carries. For example,
        // "9876543210" passes, "5876543210" fails on its first digit, and "+919876543210" fails on
        // length.
        if ("in".equals(selectedCountry?.isoCode, ignoreCase = true)) {
            // Indian numbers have 10 digits and start with 6, 7, 8 or 9
            if (value.length == 10) {
                if (value.matches("[0-9]+".toRegex()) && (value.startsWith("6") || value.startsWith("7") || value.startsWith("8") || value.startsWith("9"))) {
                    valid = true
                }
            }
        } else if (selectedCountry?.phoneNumberValidation != null) {
            // For other countries only the length is checked, not the characters. With lengths [9,
            // 10], any 10-character string passes, letters included. Null length entries are
            // skipped.
            selectedCountry.phoneNumberValidation?.lengths?.let {
                it.forEach { length ->
                    if (length != null && value.length == length) {
                        return true
                    }
                }
            }
        }

        // Other countries return true early from inside the loop, so at this point only the "in"
        // rule can have set valid to true. A null country ends here as false.
        return valid
    }
}
