/*
 * Carries a UpiOption in savedVpa, with its type, payment mode and title, as one UPI-kind entry of
 * the sealed hierarchy.
 */
package com.welbevia.welbevia.payments.manage_payment_options.basemodels

import com.welbevia.welbevia.payments.manage_payment_options.PaymentItemType
import com.welbevia.welbevia.payments.manage_payment_options.model.UpiOption

data class UpiPaymentItemModel(
    val type: PaymentItemType?,
    var paymentMode: String?,
    var title: String?,
    var savedVpa: UpiOption?
) : ManagePaymentItemBaseModel.ManageUpiItemBaseModel() {
    /**
     * Replaces the generated string, labelling output with the base class name
     * ManageUpiItemBaseModel.
     */
    override fun toString(): String =
        "ManageUpiItemBaseModel(type=$type, paymentMode=$paymentMode, title=$title, savedVpa=$savedVpa)"
}
