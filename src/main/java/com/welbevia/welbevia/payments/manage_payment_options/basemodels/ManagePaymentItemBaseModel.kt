/*
 * Declares five item kinds (header, separator, wallet, UPI and card) as abstract subclasses of one
 * sealed root.
 */
package com.welbevia.welbevia.payments.manage_payment_options.basemodels

/**
 * Because the root is sealed, a when over these five kinds needs no else branch.
 */
sealed class ManagePaymentItemBaseModel {
    abstract class Header : ManagePaymentItemBaseModel()
    abstract class Seperator : ManagePaymentItemBaseModel()
    abstract class ManageWalletItemBaseModel() : ManagePaymentItemBaseModel()
    abstract class ManageUpiItemBaseModel() : ManagePaymentItemBaseModel()
    abstract class ManageCardItemBaseModel() : ManagePaymentItemBaseModel()
}
