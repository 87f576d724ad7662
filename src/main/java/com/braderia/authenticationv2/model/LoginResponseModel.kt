/*
 * Holds a login reply whose fields are mapped from JSON keys by Gson, and is parcelable so it can
 * pass between Android components.
 */
package com.braderia.authenticationv2.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.braderia.authenticationv2.repo.AuthConfigRepository
import kotlinx.parcelize.Parcelize

/**
 * Retry modes default to AuthConfigRepository's configs whenever the constructor omits them.
 */
@Keep
@Parcelize
data class LoginResponseModel(
    @SerializedName("uuid")
    val uuid: String? = null,
    @SerializedName("retryTimeLapse")
    val retryTimeLapse: Int? = null,
    @SerializedName("retryTimeLapseUnit")
    val retryTimeLapseUnit: String? = null,
    @SerializedName("retryCommunicationModes")
    val retryCommunicationModes: ArrayList<RetryConfig>? = AuthConfigRepository.getRetryConfigs(),
    @SerializedName("secretLength")
    val secretLength: Int? = null
) : Parcelable
