/*
 * Carries a header string with its item type as the header-kind entry of the sealed payment item
 * hierarchy.
 */
package com.welbevia.welbevia.payments.manage_payment_options.basemodels

import com.welbevia.welbevia.payments.manage_payment_options.PaymentItemType

data class HeaderItemModel(
    val type: PaymentItemType?,
    val header: String?
) : ManagePaymentItemBaseModel.Header() {
    override fun toString(): String = "Header(type=$type, header=$header)"
}
