/*
 * Request body for a phone-based login step, mapped to JSON by Gson. Only constructor properties
 * are part of the generated equals, hashCode and toString, so the body fields below are not.
 */
package com.welbevia.welbevia.login.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.PhoneData

data class UserProvidedData(

    @Expose
    @SerializedName("country_id")
    private var countryId: String = "",

    @Expose
    @SerializedName("phone")
    private var phone: PhoneData,

    @Expose
    @SerializedName("source")
    private var source: String,

    @SerializedName("otp")
    private var otp: String? = null,

    @Expose
    @SerializedName("referral_code")
    private var referralCode: String? = null
) {

    @SerializedName("device")
    private var deviceData: DeviceData? = null

    @SerializedName("device_type")
    private var device: String? = "android"

    @Expose
    @SerializedName("resend")
    private var resendOtp: Boolean = false

}
