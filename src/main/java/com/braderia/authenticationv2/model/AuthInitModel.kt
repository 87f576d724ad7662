/*
 * Parcelable authentication setup: endpoint URLs, title, subtitle and CTA text for the login, OTP
 * and email pages, plus TOTP, user type and country settings.
 */
package com.braderia.authenticationv2.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthInitModel(
    val urlConfigs: AuthURLConfigs,
    val loginConfig: TitleSubTitleCTA,
    val otpConfig: TitleSubTitleCTA,
    val emailConfig: TitleSubTitleCTA,
    val totpConfig: TOTPConfig,
    val userType: UserType,
    val countriesConfig: CountriesConfig
):Parcelable
