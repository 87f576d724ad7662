package com.welbevia.welbevia.payments.wallet.confirmation

import androidx.lifecycle.ViewModel

/** The wallet payment the confirmation screen shows (wallet, mode, amount); kept across recreation. */
class WalletConfirmationViewModel : ViewModel() {
    private var model: WalletConfirmationModel? = null

    fun updateConfirmationModel(model: WalletConfirmationModel?) {
        if (model != null) this.model = model
    }

    fun confirmationModel(): WalletConfirmationModel? = model
}
