/*
 * Runs the first wait, started from the login response, and updates the timer text on each tick
 * through the binding it is given. When it finishes it hides the timer, tracks TimerExpired
 * through the fragment's view model, and shows the resend layout only if the model lists at least
 * one retry mode.
 */
package com.braderia.authenticationv2.view.bottomsheet

import android.view.View
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.utils.CountDownTimer2
import com.braderia.authenticationv2.databinding.OtpBsBinding
import com.braderia.authenticationv2.events.GenericAuthEvent
import com.braderia.authenticationv2.events.OtpPageEvent
import com.braderia.authenticationv2.model.LoginResponseModel
import com.braderia.uicomponents.utility.NullableValues
import com.braderia.uicomponents.utility.UiUtils

internal class OtpRetryCountdownTimer(
    private val binding: OtpBsBinding,
    private val fragment: OtpBSFragment,
    private val model: LoginResponseModel,
    millisInFuture: Long,
    countDownIntervalInMillis: Long
) : CountDownTimer2(
    millisInFuture,
    countDownIntervalInMillis,
    true
) {

    override fun onTick(millisUntilFinished: Long) {

        binding.otpContent.timerText.text = UiUtils.formatMinutesSeconds(millisUntilFinished)

    }

    override fun onFinish() {

        binding.otpContent.timerLayout.visibility = View.GONE

        fragment.authViewModel.trackEvent(
            OtpPageEvent.TimerExpired.value,
            GenericAuthEvent.Viewed.value
        )

        (model.retryCommunicationModes?.size ?: 0).let {
            if (it > 0) {
                binding.otpContent.resendOtpLayout.visibility = View.VISIBLE
            }
        }
    }
}
