/*
 * Carries login-screen text and on/off flags; @Parcelize generates the Parcelable code, so it can
 * be passed in an Android Bundle.
 */
package com.braderia.authentication.dataModels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginHelperModel(
    val loginInfoText: String?,
    val isCountryChangeEnabled: Boolean,
    val showSkipLoginButton: Boolean,
    val showBackgroundImage : Boolean,
    val showMasterLoginField : Boolean,
    val hideNavBarVisibility : Boolean
): Parcelable
