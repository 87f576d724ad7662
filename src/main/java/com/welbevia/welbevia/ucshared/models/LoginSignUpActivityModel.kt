package com.welbevia.welbevia.ucshared.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What a screen hands the login screens in the "data" extra: where the login was started from
 * (for analytics and the QnA flow), the text that says whom the pro will contact, and whether
 * onboarding follows the login.
 */
@Parcelize
data class LoginSignUpActivityModel(
    var source: String = "",
    var showContactText: Boolean = false,
    var displayText: String? = null,
    var showOnboarding: Boolean = false
) : Parcelable
