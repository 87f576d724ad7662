/*
 * Groups a consent text, call-to-action label and Policy list; any of them may be null.
 */
package com.braderia.authenticationv2.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PolicyResponseModel(
    val ctaButtonText: String? = null,
    val consentText: String? = null,
    val policies: List<Policy>? = null
): Parcelable
