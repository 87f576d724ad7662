/*
 * Carries a WalletOption with its type, payment mode and title as one wallet-kind entry of the
 * sealed payment item hierarchy.
 */
package com.welbevia.welbevia.payments.manage_payment_options.basemodels

import com.welbevia.welbevia.payments.manage_payment_options.PaymentItemType
import com.welbevia.welbevia.payments.manage_payment_options.model.WalletOption

data class WalletPaymentItemModel(
    val type: PaymentItemType?,
    var paymentMode: String?,
    var title: String?,
    var wallet: WalletOption?
) : ManagePaymentItemBaseModel.ManageWalletItemBaseModel() {
    /**
     * Replaces the generated string, labelling output as ManageWalletItembaseModel rather than
     * WalletPaymentItemModel.
     */
    override fun toString(): String =
        "ManageWalletItembaseModel(type=$type, paymentMode=$paymentMode, title=$title, wallet=$wallet)"
}
