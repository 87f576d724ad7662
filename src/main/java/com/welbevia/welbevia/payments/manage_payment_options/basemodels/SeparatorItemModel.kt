/*
 * Marks a separator entry in the payment item hierarchy, carrying only its item type.
 */
package com.welbevia.welbevia.payments.manage_payment_options.basemodels

import com.welbevia.welbevia.payments.manage_payment_options.PaymentItemType

data class SeparatorItemModel(
    val type: PaymentItemType?
) : ManagePaymentItemBaseModel.Seperator() {
    override fun toString(): String = "Seperator(type=$type)"
}
