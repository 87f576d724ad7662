package app.core.features.login.ui

import com.welbevia.welbevia.login.fragments.OtpFragment as LoginOtpFragment

/**
 * The full-page login's OTP page: the login OtpFragment, whose code and resend go to the host
 * screen (an OtpFragmentListener, as the login OtpFragment casts it).
 */
class OtpFragment : LoginOtpFragment() {
    interface OtpListener {
        fun onRetry()
    }

    private var otpListener: OtpListener? = null

    fun setOtpListener(otpListener: OtpListener) {
        this.otpListener = otpListener
    }

    fun fillOtp(otp: String) = autoFillOtp(otp)
}
