/*
 * Bundles the authentication screen's state into one immutable snapshot that can be parceled and
 * restored as a whole.
 */
package com.braderia.authenticationv2.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable, so a value that was never set comes back as null after restoring.
 */
@Parcelize
data class AuthViewModelState(
    val phoneNumber: String?,
    val uuid: String?,
    val retryModes: ArrayList<RetryConfig>?,
    val policyData: PolicyResponseModel?,
    val currentCountry: LoginCountryModel?,
    val enableLoginButton: Boolean?,
    val disableCountryChange: Boolean?,
    val changeLanguageEnabled: Boolean?,
    val loginErrorMessage: String?,
    val oTPErrorMessage: String?,
    val oTPToastErrorMessage: String?,
    val enableEmailButton: Boolean?
) : Parcelable
