/*
 * Runs the OTP step of linking a wallet. onCreate loads the linking model from the intent into a
 * view model built by a factory around WalletRepository, then fills the OTP screen and registers
 * observers. Verify and resend clicks call validateOtp and resendOtp on the view model, whose
 * loading and validation LiveData drive a progress dialog and the outcome. A successful validation
 * updates the wallet in place and returns it with RESULT_OK. A two-minute countdown gates the
 * resend link, and a missing model or wallet finishes the activity.
 */
package com.welbevia.welbevia.payments.wallet.linking

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.welbevia.welbevia.widgetstore.CachedImageView
import com.welbevia.welbevia.widgetstore.uc_custom_views.UcFrameLayout
import com.welbevia.welbevia.widgetstore.uc_font.UCEditText
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

import com.welbevia.ucutils.DialogUtils
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.payments.redirect.WalletResultContract
import com.welbevia.welbevia.payments.wallet.data.WalletRepository
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.base.UcBaseActivity as BaseActivity
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl

class WalletLinkingActivity : BaseActivity() {

    /**
     * Held so onDestroy can cancel it; each call to startResendTimer replaces it.
     */
    private var resendTimer: CountDownTimer? = null

    /**
     * Holds the ViewModelProvider factory that supplies a new WalletRepository to
     * WalletLinkingViewModel.
     */
    private val repository by lazy {
        WalletLinkingViewModelFactory(WalletRepository())
    }

    private val viewModel by lazy {
        ViewModelProvider(this, repository).get(WalletLinkingViewModel::class.java)
    }

    private fun setupListeners() {
        // This watcher only recolours the verify button, which stays clickable when the field is
        // empty; the click handler is what rejects blank input.
        findViewById<UCEditText>(R.id.otp_edit_text).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s?.isEmpty() == true) {
                    findViewById<UcFrameLayout>(R.id.verify_otp_button).setBackgroundColor(
                        ContextCompat.getColor(
                            this@WalletLinkingActivity, R.color.button_disabled
                        )
                    )
                } else {
                    findViewById<UcFrameLayout>(R.id.verify_otp_button).setBackgroundColor(
                        ContextCompat.getColor(
                            this@WalletLinkingActivity, R.color.button_enabled
                        )
                    )
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })

        // The observers are bound to this activity's lifecycle, so they stop delivering after
        // destroy. A value of true shows the linking progress dialog; anything else, including
        // null, hides it.
        viewModel.loadingState().observe(this, Observer {
            if (it == true) {
                DialogUtils.showProgressDialog(
                    this, getString(
                        R.string.linking_wallet_progress
                    )
                )
            } else {
                DialogUtils.hideProgressDialog(this)
            }
        })

        // A null response is ignored; a failed link shows the server message and keeps the screen
        // open for another attempt.
        viewModel.validationResponse().observe(this, Observer { responseModel ->
            responseModel?.let {
                if (it.linked) {
                    Toast.makeText(
                        this,
                        "${viewModel.linkingModel()?.wallet?.displayName} linked",
                        Toast.LENGTH_SHORT
                    ).show()
                    val intent = Intent()
                    // The wallet object in the linking model is changed before it is parcelled, so
                    // the caller receives the linked flag, token and balance from the response.
                    viewModel.linkingModel()?.wallet?.let {
                        it.setLinked(responseModel.linked)
                        it.walletToken = responseModel.walletToken
                        it.setCurrentBalance(responseModel.currentBalance)
                    }
                    intent.putExtra(
                        WalletResultContract.getResultKey(),
                        WalletLinkingResultIntentModel(
                            viewModel.linkingModel()?.paymentMode,
                            viewModel.linkingModel()?.wallet
                        )
                    )
                    setResult(
                        Activity.RESULT_OK,
                        intent
                    )
                    finish()
                } else {
                    Toast.makeText(
                        this,
                        it.message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun startResendTimer() {
        // Two minutes, ticking once per second.
        val seconds = 2 * 60
        findViewById<UCTextView>(R.id.resend_otp_text_view).visibility = View.GONE
        resendTimer = object : CountDownTimer(
            seconds * 1000L,
            1000L
        ) {
            // This counter is kept apart from millisUntilFinished and is decremented after each
            // label is set. Starting at 120, the first tick shows minutes 2 and seconds 0, and the
            // next shows 1 and 59.
            var timerSecondsLeft = seconds
            // Reveals the resend link only when the countdown ends; it was hidden when the timer
            // started.
            override fun onFinish() {
                findViewById<UCTextView>(R.id.not_received_otp_text_view).text =
                    "${getString(R.string.otp_not_received)}"
                findViewById<UCTextView>(
                    R.id.resend_otp_text_view
                ).visibility = View.VISIBLE
            }

            override fun onTick(millisUntilFinished: Long) {
                findViewById<UCTextView>(
                    R.id.not_received_otp_text_view
                ).text = "${getString(R.string.resend_otp_timer_prefix)} ${timerSecondsLeft / 60}:${timerSecondsLeft.rem(
                    60
                )}"
                timerSecondsLeft--
            }
        }
        resendTimer?.start()
    }

    private fun setupOtpScreen() {
        viewModel.linkingModel()?.let { data ->
            data.wallet?.let { wallet ->
                findViewById<UCTextView>(R.id.toolbar_header_text).text = wallet.displayName
                CodeUtil.setImage(
                    findViewById<CachedImageView>(R.id.wallet_logo_image_view),
                    wallet.pgImageUrl
                )
                findViewById<UCTextView>(R.id.otp_sent_text_view).text =
                    getString(
                        R.string.otp_sent_message,
                        wallet.displayName,
                        LoginUtilImpl.getUserPhoneNumber()
                    )
                // Starts the countdown as soon as the OTP screen is shown, which keeps the resend
                // link hidden until it finishes.
                startResendTimer()
                findViewById<UCTextView>(
                    R.id.resend_otp_text_view
                ).setOnClickListener {
                    Toast
                        .makeText(
                            this,
                            getString(
                                R.string.resending_otp
                            ),
                            Toast.LENGTH_SHORT
                        ).show()
                    viewModel.resendOtp()
                }
                findViewById<UcFrameLayout>(
                    R.id.verify_otp_button
                ).setOnClickListener {
                    // Trims surrounding whitespace and treats null text as empty, so input of only
                    // spaces shows the empty OTP error instead of calling the view model.
                    val otp: CharSequence =
                        findViewById<UCEditText>(
                            R.id.otp_edit_text
                        ).text?.trim() ?: ""
                    if (otp.isEmpty()) {
                        Toast.makeText(
                            this,
                            getString(
                                R.string.empty_otp_error
                            ), Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        viewModel.validateOtp(
                            findViewById<UCEditText>(
                                R.id.otp_edit_text
                            ).text?.trim().toString()
                        )
                    }
                }
            } ?: run {
                finish()
            }
        } ?: run {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(
            R.layout.activity_wallet_linking
        )
        setToolbar(
            findViewById<Toolbar>(R.id.wallet_linking_toolbar)
        )
        // This must come before setupOtpScreen, which reads linkingModel() and finishes the
        // activity if the model or wallet is missing.
        viewModel.updateLinkingModel(
            intent.getParcelableExtra(
                WalletResultContract.getResultKey()
            )
        )
        setupOtpScreen()
        // Runs even when setupOtpScreen has called finish, because finish does not stop onCreate
        // from completing.
        setupListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further onTick and onFinish calls from touching the views of a
        // destroyed activity.
        resendTimer?.cancel()
    }
}
