package app.core.feature.payments.options.items

import com.welbevia.welbevia.payments.paymentsnew.models.PaymentOption
import com.welbevia.welbevia.payments.paymentsnew.models.PaymentOptionsTemplateTypes
import com.welbevia.welbevia.payments.paymentsnew.other_models.ActiveBanks

/** The net banking row: its banks and the row's position. NetBankingOption stands for this class. */
class Netbanking(
    val type: PaymentOptionsTemplateTypes?,
    val paymentMode: String?,
    val gatewayId: Int,
    val pgName: String?,
    override val title: String?,
    val banks: ArrayList<ActiveBanks>?,
    val position: Int
) : PaymentOption() {
    /** The code the payment requests name this row by: its mode (a bank is named by the chosen bank's ibibo code). */
    val bankCode: String? get() = paymentMode
}
