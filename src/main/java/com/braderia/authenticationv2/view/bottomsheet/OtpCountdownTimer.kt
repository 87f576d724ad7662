/*
 * Counts down the wait after a resend, writing the remaining time as minutes and seconds into the
 * fragment's timer text on each tick. When it finishes it hides the timer, shows the resend layout
 * and tracks TimerExpired. It reaches the views through the fragment's binding.
 */
package com.braderia.authenticationv2.view.bottomsheet

import android.view.View
import com.welbevia.reactnative.core.nativeComponents.headerStoriesV2.utils.CountDownTimer2
import com.braderia.authenticationv2.events.GenericAuthEvent
import com.braderia.authenticationv2.events.OtpPageEvent
import com.braderia.authenticationv2.viewmodel.AuthViewModel
import com.braderia.uicomponents.utility.UiUtils

internal class OtpCountdownTimer(
    private val fragment: OtpBSFragment,
    private val model: AuthViewModel,
    millisInFuture: Long,
    countDownIntervalInMillis: Long
) : CountDownTimer2(
    millisInFuture,
    countDownIntervalInMillis,
    true
) {

    override fun onTick(millisUntilFinished: Long) {

        fragment.binding.otpContent.timerText.text = UiUtils.formatMinutesSeconds(millisUntilFinished)

    }

    override fun onFinish() {
        fragment.binding.otpContent.timerLayout.visibility = View.GONE
        // The resend layout is shown whether or not any retry modes exist.
        fragment.binding.otpContent.resendOtpLayout.visibility = View.VISIBLE
        model.trackEvent(
            OtpPageEvent.TimerExpired.value,
            GenericAuthEvent.Viewed.value
        )
    }
}
