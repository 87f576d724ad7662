package app.core.features.login.ui

import android.content.Context
import app.core.features.common.login.BaseLoginListener
import app.core.features.login.LoginPresenter
import com.welbevia.welbevia.login.fragments.OtpFragment as LoginOtpFragment

/**
 * The full-page login's OTP page: the login OtpFragment, whose code goes to the host screen's
 * presenter and whose resend goes to the host's OtpListener.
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

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = object : LoginOtpFragment.OtpFragmentListener {
            override fun onResendOtp() {
                otpListener?.onRetry()
            }

            override fun onOtpByCall() {
                otpListener?.onRetry()
            }

            override fun onOtpComplete(otpCode: String) {
                (context as? BaseLoginListener)?.onFlowStarted()
                LoginPresenter.running[context]?.verifyOtp(otpCode)
            }

            override fun onBackspace() {}
        }
    }
}
