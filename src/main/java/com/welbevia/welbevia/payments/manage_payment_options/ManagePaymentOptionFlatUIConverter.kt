/*
 * Flattens deserialized payment-option sections into one list of row models for a list UI.
 * convertAll walks the sections in order and appends what convertTemplate yields for each.
 * convertTemplate picks the section kind by its key, casts the section to the matching
 * deserialized model, then emits a header, one row per saved entry and a separator.
 */
package com.welbevia.welbevia.payments.manage_payment_options

import com.welbevia.welbevia.payments.manage_payment_options.basemodels.CardPaymentItemModel
import com.welbevia.welbevia.payments.manage_payment_options.basemodels.HeaderItemModel
import com.welbevia.welbevia.payments.manage_payment_options.basemodels.ManagePaymentItemBaseModel
import com.welbevia.welbevia.payments.manage_payment_options.basemodels.SeparatorItemModel
import com.welbevia.welbevia.payments.manage_payment_options.basemodels.UpiPaymentItemModel
import com.welbevia.welbevia.payments.manage_payment_options.basemodels.WalletPaymentItemModel
import com.welbevia.welbevia.payments.manage_payment_options.deserializer.PaymentsItemBaseModel
import com.welbevia.welbevia.payments.manage_payment_options.deserializing_models.ManageCardItemModel
import com.welbevia.welbevia.payments.manage_payment_options.deserializing_models.ManageUpiItemModel
import com.welbevia.welbevia.payments.manage_payment_options.deserializing_models.ManageWalletItemModel
import com.welbevia.welbevia.payments.manage_payment_options.model.PaymentOptionType

class ManagePaymentOptionFlatUIConverter {

    /**
     * Returns an empty list, not null, when the key matches none of the three types. Example: a
     * card section with two saved cards yields four entries: header, two card rows, separator.
     */
    fun convertTemplate(templates: PaymentsItemBaseModel) : ArrayList<ManagePaymentItemBaseModel>? {
        val itemMap: ArrayList<ManagePaymentItemBaseModel> = ArrayList()
        when (templates.key) {
            PaymentOptionType.CARD.key -> {
                // The cast is a precondition: a CARD key on any subtype other than
                // ManageCardItemModel throws ClassCastException.
                templates as ManageCardItemModel
                itemMap.add(HeaderItemModel(PaymentItemType.HEADER,templates?.paymentOptionKeyData?.title))
                // The !! throws NullPointerException when the key data or its card list is null;
                // an empty list still produces header and separator.
                for (item in templates?.paymentOptionKeyData?.cardOptions!!) {
                    // Every row carries the section's payment mode and title alongside its own
                    // entry.
                    itemMap.add(CardPaymentItemModel(PaymentItemType.CARD, templates?.paymentOptionKeyData?.paymentMode,
                    templates?.paymentOptionKeyData?.title, item))
                }
                itemMap.add(SeparatorItemModel(PaymentItemType.SEPERATOR))
            }
            PaymentOptionType.WALLET.key -> {
                templates as ManageWalletItemModel
                itemMap.add(HeaderItemModel(PaymentItemType.HEADER,templates?.paymentOptionKeyData?.title))
                // Same shape as the card branch; a null wallet list throws here too.
                for (item in templates?.paymentOptionKeyData?.wallets!!) {
                    itemMap.add(WalletPaymentItemModel(PaymentItemType.CARD, templates?.paymentOptionKeyData?.paymentMode,
                    templates?.paymentOptionKeyData?.title, item))
                }
                itemMap.add(SeparatorItemModel(PaymentItemType.SEPERATOR))
            }
            PaymentOptionType.UPI.key -> {
                templates as ManageUpiItemModel
                itemMap.add(HeaderItemModel(PaymentItemType.HEADER,templates?.paymentOptionKeyData?.title))
                for (item in templates?.paymentOptionKeyData?.upiList!!) {
                    itemMap.add(UpiPaymentItemModel(PaymentItemType.CARD, templates?.paymentOptionKeyData?.paymentMode,
                    templates?.paymentOptionKeyData?.title, item).copy())
                }
                itemMap.add(SeparatorItemModel(PaymentItemType.SEPERATOR))
            }
        }
        return itemMap
    }

    /**
     * Sections keep their input order, and an empty input gives an empty list.
     */
    fun convertAll(responseModel: ArrayList<PaymentsItemBaseModel>) : ArrayList<ManagePaymentItemBaseModel> {
        val itemMap: ArrayList<ManagePaymentItemBaseModel> = ArrayList()
        for(paymentScreenTemplate in responseModel) {
           convertTemplate(paymentScreenTemplate)?.let {
               itemMap.addAll(it)
           }
        }
        return itemMap
    }
}
