package app.platform.features.payments.banks

import android.view.View
import com.welbevia.welbevia.payments.paymentsnew.models.PaymentOption
import com.welbevia.welbevia.payments.paymentsnew.other_models.ActiveBanks

/** A bank was tapped inside the net banking row of the list (position: the bank's place in it). */
interface BankListListener {
    fun onBankClicked(paymentOptionsOrBankLayout: View, item: PaymentOption, position: Int, activeBank: ActiveBanks)
}
