/*
 * Builds login country entries from country configuration records and guesses the device's country
 * code from SIM or network data, falling back to "AE". The two functions share no state and can be
 * called in any order.
 */
package com.welbevia.welbevia.core.auth

import android.content.Context
import android.telephony.TelephonyManager
import com.welbevia.plugins.data.impl.LoggerPluginData
import com.welbevia.welbevia.ucshared.extras.CountriesData
import com.braderia.authenticationv2.model.LoginCountryModel
import java.util.Locale
import plugin.UcLoggerPlugin

object CountryHelper {

    fun buildLoginCountries(countriesDataList: List<CountriesData>): ArrayList<LoginCountryModel> {
        val list = ArrayList<LoginCountryModel>()
        for (country in countriesDataList) {
            // True only when more than one supported language is listed, so 2 languages give true
            // and 1 gives false; a null anywhere in the chain also gives false.
            val isAdditionalLanguages =
                country.supportedLanguages?.supportedLanguagesData?.size?.let { it > 1 } ?: false

            list.add(
                LoginCountryModel(
                    country.countryName,
                    country.isdCode,
                    country.isoCode,
                    country.countryId,
                    country.phoneNumberValidationData.numberLengths[0],
                    isAdditionalLanguages
                )
            )
        }

        return list
    }

    fun detectCountryCode(context: Context): String {
        // Detected codes are lowercased, but this fallback stays uppercase, so callers can receive
        // either case.
        var countryCode = "AE" //Fallback Will be UAE

        try {
            val telephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            if (telephonyManager != null) {
                val simCountry = telephonyManager.simCountryIso

                // SIM country wins when it is exactly two letters; otherwise CDMA phones return
                // "AE" without consulting the network, and other phones try the network country.
                if (simCountry != null && simCountry.length == 2) {
                    countryCode = simCountry.lowercase(Locale.US)
                } else if (telephonyManager.phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
                    countryCode = "AE"
                } else {
                    val networkCountry = telephonyManager.networkCountryIso

                    if (networkCountry != null && networkCountry.length == 2) {
                        countryCode = networkCountry.lowercase(Locale.US)
                    }
                }
            }

        } catch (e: Exception) {
            // A telephony failure is logged through the logger plugin, and the function still
            // returns whatever code was set before the exception.
            val eventData = LoggerPluginData()
            eventData.logLevel = "error"
            eventData.errorMessage = e.message
            eventData.errorType = "telephony_error"
            UcLoggerPlugin.logEvent(this, eventData)
            e.printStackTrace()
        }

        return countryCode
    }
}
