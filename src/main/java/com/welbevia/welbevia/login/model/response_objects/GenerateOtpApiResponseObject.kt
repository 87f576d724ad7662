package com.welbevia.welbevia.login.model.response_objects

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel

/**
 * Answer to profile/generateOTP: whether an OTP was sent, or which fields the user must fill
 * first (a new user signing up).
 */
class GenerateOtpApiResponseObject : ResponseBaseModel() {

    @SerializedName("is_otp_sent")
    var isOtpSent: Boolean = false
        private set

    @SerializedName("missing_fields")
    var missingFields: List<MissingFieldType>? = null
        private set
}
