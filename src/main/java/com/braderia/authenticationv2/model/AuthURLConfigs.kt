/*
 * Parcelable endpoints for starting and retrying login, verifying OTP, validating the next page,
 * logout, and login policies, each a base URL plus path.
 */
package com.braderia.authenticationv2.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthURLConfigs(
    val initiateLoginConfig: APIEndpoint,
    val retryInitiateLoginConfig: APIEndpoint,
    val verifyOTPUrlConfig: APIEndpoint,
    val validateNextPageConfig: APIEndpoint,
    val logoutUrlConfig: APIEndpoint,
    val policiesForLogin: APIEndpoint
):Parcelable
