package com.welbevia.welbevia.login.callbacks

import com.welbevia.welbevia.compass.locationselection.CountriesData

/** A screen hosting the login step: the OTP read from SMS or timed out, the country picked, login given up. */
interface LoginCallback {
    fun onOtpReceived(otp: String)
    fun onOtpTimeout()
    fun onCountrySelected(countriesData: CountriesData)
    fun onLoginCancelled()
}
