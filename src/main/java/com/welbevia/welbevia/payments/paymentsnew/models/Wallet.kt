package com.welbevia.welbevia.payments.paymentsnew.models

import com.welbevia.welbevia.payments.paymentsnew.other_models.Options

/**
 * A wallet row: its payment mode (the wallet's key, e.g. the linking screens' paymentMode) and the wallet (Options).
 * WalletOption, WalletOptionItem and WalletItem stand for this class.
 */
class Wallet(
    val type: PaymentOptionsTemplateTypes?,
    val paymentMode: String?,
    @get:JvmName("options") @set:JvmName("options") var options: Options?
) : PaymentOption() {
    override val title: String? get() = options?.displayName

    val name: String? get() = paymentMode
    @get:JvmName("walletName") val walletName: String? get() = paymentMode
    val walletKey: String? get() = paymentMode
    val option: Options? get() = options

    fun getOptions(): Options? = options
    fun setOptions(options: Options?) {
        this.options = options
    }

    fun getWalletName(): String? = paymentMode

    override fun errorMessage(): String? = if (options?.isDisable == true) options?.displayName else null

    override fun equals(other: Any?) = other is Wallet && other.paymentMode == paymentMode &&
            other.options?.paymentMethod == options?.paymentMethod

    override fun hashCode() = (paymentMode?.hashCode() ?: 0) * 31 + (options?.paymentMethod?.hashCode() ?: 0)
}
