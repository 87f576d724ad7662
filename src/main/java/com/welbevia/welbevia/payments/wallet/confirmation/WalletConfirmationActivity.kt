/*
 * Shows a wallet payment confirmation screen. onCreate stores the Parcelable model from the
 * launching intent in the view model, then either shows a toast for the Amazon Pay gateway id or
 * fills the views. updateViews compares the amount with the wallet balance to choose a sufficient
 * or insufficient layout. The confirm button hands back a WalletConfirmationResultIntentModel with
 * RESULT_OK. A missing model or wallet ends the activity without setting a result, so the caller
 * sees RESULT_CANCELED.
 */
package com.welbevia.welbevia.payments.wallet.confirmation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.welbevia.welbevia.payments.PaymentGatewayIds
import com.welbevia.welbevia.widgetstore.CachedImageView
import com.welbevia.welbevia.widgetstore.UcProgressBar
import com.welbevia.welbevia.widgetstore.uc_custom_views.UcFrameLayout
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.payments.redirect.WalletResultContract
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.base.UcBaseActivity as BaseActivity
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl

class WalletConfirmationActivity : BaseActivity() {

    /**
     * Lazy, so the view model is only requested after the activity exists; ViewModelProvider
     * returns the same instance across configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(WalletConfirmationViewModel::class.java)
    }

    @SuppressLint("SetTextI18n")
    private fun updateViews() {
        // Both the model and its wallet must be present; if either is null, the code falls through
        // to finish.
        viewModel.confirmationModel()?.let { data ->
            data.wallet?.let { wallet ->
                findViewById<UcProgressBar>(R.id.progress_bar_wallet).visibility = View.GONE
                findViewById<LinearLayout>(R.id.confirm_payment_container).visibility = View.VISIBLE
                findViewById<UCTextView>(R.id.toolbar_header_text_wallet).text = wallet.displayName
                // Amounts are shown as whole numbers with grouping, prefixed by the country's
                // currency symbol: 1234.75 becomes 1234 through toInt, and %,d prints it as 1,234.
                findViewById<UCTextView>(R.id.amount_to_pay_text_view).text =
                    "${CodeUtil.getCurrencyPrefix(LocationUtilImpl.countryId, this)}${String.format("%,d", data.amount.toInt())}"
                CodeUtil.setImage(
                    findViewById<CachedImageView>(R.id.wallet_image_view),
                    wallet.pgImageUrl
                )
                findViewById<UCTextView>(R.id.wallet_balance_text_view).text =
                    "${CodeUtil.getCurrencyPrefix(LocationUtilImpl.countryId, this)}${String.format("%,d", wallet.getCurrentBalance()?.toInt())}"
                // Equality counts as sufficient, so an amount of 500.0 against a balance of 500.0
                // takes this branch, and so does 450.0 against 500.0.
                if (data.amount <= wallet.getCurrentBalance()!!) {
                    findViewById<UCTextView>(R.id.wallet_balance_text_view)
                        .setTextColor(ContextCompat.getColor(this, R.color.sufficient_balance))
                    val rupee: String =
                        CodeUtil.getCurrencyPrefix(LocationUtilImpl.countryId, this)

                    findViewById<UCTextView>(R.id.confirm_payment_text_view).text = getString(
                        R.string.confirm_payment_message,
                        "$rupee${String.format(
                            "%,d",
                            data.amount.toInt()
                        )}", wallet.displayName
                    )
                } else {
                    findViewById<UCTextView>(R.id.wallet_balance_text_view)
                        .setTextColor(ContextCompat.getColor(this, R.color.insufficient_balance))
                    val rupee: String =
                        CodeUtil.getCurrencyPrefix(LocationUtilImpl.countryId, this)
                    val paymentAmount: Double = data.amount
                    val currentBalance: Double? = wallet.getCurrentBalance()

                    // The shortfall is computed from truncated values: an amount of 500.0 and a
                    // balance of 320.5 give 500 - 320, which is shown as 180.
                    findViewById<UCTextView>(R.id.insufficient_balance_text_view1).visibility = View.VISIBLE
                    findViewById<UCTextView>(R.id.insufficient_balance_text_view2).text = getString(
                        R.string.insufficient_balance_message,
                        "$rupee${String.format(
                            "%,d",
                            paymentAmount.toInt() - currentBalance?.toInt()!!
                        )}"
                    )

                    findViewById<UCTextView>(R.id.confirm_payment_text_view)
                        .setText(R.string.insufficient_balance_action)
                }

                // The listener is set after both branches, so the insufficient case also returns
                // RESULT_OK with the same payment mode and wallet; only the button text differs.
                findViewById<UcFrameLayout>(R.id.confirm_payment_button).setOnClickListener {
                    Intent()
                        .apply {
                            putExtra(
                                WalletResultContract.getResultKey(),
                                WalletConfirmationResultIntentModel(
                                    data.paymentMode,
                                    data.wallet
                                )
                            )
                        }.let {
                            setResult(
                                Activity.RESULT_OK,
                                it
                            )
                        }
                    finish()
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
        setContentView(R.layout.activity_wallet_confirmation)
        setToolbar(findViewById<Toolbar>(R.id.wallet_confirmation_toolbar))
        // This must run before confirmationModel() is read below, because the model arrives only
        // through the launching intent's extra under the shared result key.
        viewModel.updateConfirmationModel(
            intent.getParcelableExtra(
                WalletResultContract.getResultKey()
            )
        )
        // Only the Amazon Pay gateway id skips updateViews, which leaves the layout unpopulated
        // while the toast shows; any other result fills the views.
        when (PaymentGatewayIds.get(viewModel.confirmationModel()?.wallet?.pgName)) {
            PaymentGatewayIds.WALLET_AMAZON_PAY -> {
                showToast("Direct A-pay Integration Removed")
            }
            else -> updateViews()
        }
    }
}
