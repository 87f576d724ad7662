/*
 * Shared settings and session data for the authentication flow, kept in one process-wide object.
 * The token and country id are read from and written to the app's preference plugin on every
 * access, so they persist. The URL, UI and country settings live only in memory and are assigned
 * from outside. Country lookups search the in-memory list, by id or by an ISO code taken from the
 * SIM or network.
 */
package com.braderia.authentication.Objects

import android.content.Context
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.welbevia.plugins.type.PreferencePlugin
import com.welbevia.reactnative.CountryConfig
import com.welbevia.reactnative.core.UcReactApplication
import com.braderia.authentication.dataModels.CountryData
import com.braderia.authentication.dataModels.LoginFlowURLConfig
import com.braderia.authentication.dataModels.LoginUIConfig
import com.braderia.authentication.dataModels.OrionAPIModel
import com.welbevia.welbevia.ucshared.EnvConstants
import com.braderia.authentication.dataModels.OtpUIConfig
import com.braderia.authentication.dataModels.SignupUIConfig
import java.util.Locale

object AuthStore {

    private const val TOKEN_KEY = "token"
    private const val COUNTRY_ID_KEY = "country_id"
    private const val EMPTY_VALUE = ""

    /**
     * Resolved on first use, so the application instance must exist before the token or country id
     * is accessed.
     */
    private val preferencePlugin: PreferencePlugin by lazy { UcReactApplication.getInstance().preferencePlugin }

    /** The Orion login's endpoints on the app's backend: OTP generation, OTP verification, logout. */
    var loginFlowUrlConfig: LoginFlowURLConfig? = LoginFlowURLConfig(
        OrionAPIModel("/v2/growth/profile/generateOTP", EnvConstants.apiBaseUrlSecondary),
        OrionAPIModel("/v2/growth/profile/loginOrSignup", EnvConstants.apiBaseUrl),
        OrionAPIModel("/v2/growth/profile/logout", EnvConstants.apiBaseUrlSecondary)
    )
    var loginUIConfig: LoginUIConfig? = null
    var signupUIConfig: SignupUIConfig? = null
    var otpUIConfig: OtpUIConfig? = null
    var countries: List<CountryData>? = null


    /**
     * Not cached: each read and write goes straight to preferences under the "token" key, and a
     * read returns "" when nothing is stored.
     */
    var token: String
        get() = preferencePlugin.getString(TOKEN_KEY, EMPTY_VALUE)
        set(value) {
            preferencePlugin.putString(TOKEN_KEY,value)
        }

    val countryId: String
        get() = preferencePlugin.getString(COUNTRY_ID_KEY, EMPTY_VALUE)

    /**
     * Logged in only when the stored token is neither empty nor the literal string "token"; each
     * check reads preferences twice.
     */
    val isLoggedIn: Boolean
        get() = token != EMPTY_VALUE && token != TOKEN_KEY

    /**
     * Returns null for a null or empty id, when no country list is set, or when no entry's
     * countryID equals the id exactly (case-sensitive).
     */
    fun findCountryById(countryId: String?): CountryData? {
        if(TextUtils.isEmpty(countryId)) return null
        countries?.forEach {

            if (countryId.equals(it.countryID)) {
                return it
            }
        }
        return null
    }

    /**
     * Starts from "IN" and replaces it with device data when available; for example, a SIM
     * reporting "AE" becomes "ae", which still matches an entry whose isoCode is "AE" because the
     * comparison ignores case.
     */
    fun detectCountryData(context: Context): CountryData? {
        var countryIsoCode = "IN"

        try {
            val tm: TelephonyManager? =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?

            if (tm != null) {
                val simIso = tm.simCountryIso
                // Only a two-letter SIM code is used; otherwise the network code is tried, but not
                // on CDMA phones.
                if (simIso != null && simIso.length == 2) {
                    countryIsoCode = simIso.lowercase(Locale.US)
                } else if (tm.phoneType != TelephonyManager.PHONE_TYPE_CDMA) {
                    val networkCountryIso = tm.networkCountryIso
                    if (networkCountryIso != null && networkCountryIso.length == 2) {
                        countryIsoCode = networkCountryIso.lowercase(Locale.US)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Overrides whatever the device reported.
        if (CountryConfig.isDefaultCountryKsa) {
            countryIsoCode = "SA"
        }

        countries?.forEach {
            if (countryIsoCode.equals(it.isoCode, ignoreCase = true)) {
                return it
            }
        }
        return null
    }
}
