/*
 * Carries a CardOption with its type, payment mode and title as one card-kind entry of the sealed
 * payment item hierarchy.
 */
package com.welbevia.welbevia.payments.manage_payment_options.basemodels

import com.welbevia.welbevia.payments.manage_payment_options.PaymentItemType
import com.welbevia.welbevia.payments.manage_payment_options.model.CardOption

data class CardPaymentItemModel(
    val type: PaymentItemType?,
    var paymentMode: String?,
    var title: String?,
    var cardOption: CardOption?
) : ManagePaymentItemBaseModel.ManageCardItemBaseModel() {
    /**
     * Replaces the generated data class string, labelling output with the base class name
     * ManageCardItemBaseModel.
     */
    override fun toString(): String =
        "ManageCardItemBaseModel(type=$type, paymentMode=$paymentMode, title=$title, cardOption=$cardOption)"
}
