/*
 * Gson-mapped pair made of an action name and an sdkPresent value, both held as nullable Strings.
 */
package com.welbevia.plugins.data.impl

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CheckEligibilityForInAppPaymentPayload(
    @SerializedName("action") val action: String?,
    @SerializedName("sdkPresent") val sdkPresent: String?
)
