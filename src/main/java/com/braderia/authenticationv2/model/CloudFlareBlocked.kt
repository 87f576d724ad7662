/*
 * Carries a blocked request's details, parsed by Gson and parcelable for passing between
 * components.
 */
package com.braderia.authenticationv2.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Keep retains this class under shrinking, so Gson can still build it reflectively.
 */
@Keep
@Parcelize
data class CloudFlareBlocked(
    @SerializedName("clientIp")
    val clientIp: String,
    @SerializedName("rayId")
    val rayId: String,
    @SerializedName("supportEmail")
    val supportEmail: String
) : Parcelable
