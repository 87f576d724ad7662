package com.welbevia.welbevia.login

import android.content.Context
import com.braderia.authenticationv2.model.AuthInitModel
import com.braderia.authenticationv2.model.CountriesConfig
import com.braderia.authenticationv2.model.TOTPConfig
import com.braderia.authenticationv2.model.TitleSubTitleCTA
import com.braderia.authenticationv2.model.UserType
import com.braderia.authenticationv2.repo.AuthInitRepository
import com.braderia.authenticationv2.repo.LoginCountryRepository
import com.braderia.uicomponents.totp.HmacAlgorithm
import com.welbevia.welbevia.core.R
import utility.AuthUrlProvider
import java.util.concurrent.TimeUnit

/**
 * What the v2 login (AuthActivityV2) reads from AuthInitRepository, handed over by the app at start:
 * its endpoints (AuthUrlProvider), the page texts, the TOTP settings its login requests are signed
 * with (the secret is a setting, "welbevia.authSecret") and the countries offered.
 */
object LoginV2Config {
    fun init(context: Context) {
        val default = LoginCountryRepository.getDefaultCountry()
        AuthInitRepository.setAuthInitData(
            AuthInitModel(
                AuthUrlProvider.createAuthConfigs(),
                TitleSubTitleCTA(context.getString(R.string.auth_login_title), context.getString(R.string.auth_login_subtitle), context.getString(R.string.auth_login_cta)),
                TitleSubTitleCTA(context.getString(R.string.auth_otp_title), context.getString(R.string.auth_otp_subtitle), context.getString(R.string.auth_otp_cta)),
                TitleSubTitleCTA(context.getString(R.string.auth_email_title), context.getString(R.string.auth_email_subtitle), context.getString(R.string.auth_email_cta)),
                TOTPConfig(System.getProperty("welbevia.authSecret", "welbevia-standin"), 30, TimeUnit.SECONDS, 6, HmacAlgorithm.SHA1),
                UserType.CONSUMER,
                CountriesConfig(default.isoCode ?: "IN", listOf(default))
            )
        )
    }
}
