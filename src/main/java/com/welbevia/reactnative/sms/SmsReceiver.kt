/*
 * Turns each SMS Retriever broadcast into one callback, either a code or an error string, and
 * races it against an optional timer on the main looper. setTimeout starts or stops the timer.
 * onReceive cancels the timer before it reports, so a message that arrives in time stops the
 * TIMEOUT error.
 */
package com.welbevia.reactnative.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS Retriever broadcast and hands the OTP in the message (its first run of 4 to 8
 * digits) to the callback. A timeout set by setTimeout reports "TIMEOUT" if no message came first.
 */
class SmsReceiver(private val otpCallback: OtpCallback) : BroadcastReceiver() {

    interface OtpCallback {
        fun onOtpReceived(otp: String)
        fun onOtpError(error: String)
    }

    private val handler = Handler(Looper.getMainLooper())
    private val timeoutRunnable = Runnable { otpCallback.onOtpError(TIMEOUT) }

    /**
     * Any earlier timer is removed first, so a second call restarts the countdown. A value of 0 or
     * less only cancels the timer. postDelayed reads the value as milliseconds.
     */
    fun setTimeout(timeout: Int) {
        handler.removeCallbacks(timeoutRunnable)
        if (timeout > 0) {
            handler.postDelayed(timeoutRunnable, timeout.toLong())
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION != intent.action) {
            return
        }
        handler.removeCallbacks(timeoutRunnable)
        // If the extra is missing or is not a Status, the code is null, which falls to the else
        // branch and reports FAILED.
        val status = intent.extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
        when (status?.statusCode) {
            CommonStatusCodes.SUCCESS -> {
                val message = intent.extras?.getString(SmsRetriever.EXTRA_SMS_MESSAGE).orEmpty()
                // The first match wins: in "code 123456, ref 99" the result is 123456. The word
                // boundaries stop a match from being taken out of a longer run of digits, such as
                // a 10-digit number.
                val otp = OTP_PATTERN.find(message)?.value
                if (otp != null) otpCallback.onOtpReceived(otp) else otpCallback.onOtpError(NO_OTP)
            }
            CommonStatusCodes.TIMEOUT -> otpCallback.onOtpError(TIMEOUT)
            else -> otpCallback.onOtpError(FAILED)
        }
    }

    companion object {
        const val TIMEOUT = "TIMEOUT"
        const val NO_OTP = "NO_OTP"
        const val FAILED = "FAILED"
        private val OTP_PATTERN = Regex("\\b\\d{4,8}\\b")
    }
}
