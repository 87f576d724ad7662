package com.welbevia.welbevia.payments.manage_payment_options.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A linked wallet in the manage-payment-options list: what its row shows and the ids a delink sends.
 */
@Parcelize
data class WalletOption(
    @com.google.gson.annotations.SerializedName("wallet_id") val walletId: Int? = null,
    @com.google.gson.annotations.SerializedName("wallet_name") val walletName: String? = null,
    @com.google.gson.annotations.SerializedName("title") val title: String? = null,
    @com.google.gson.annotations.SerializedName("subtitle") val subtitle: String? = null,
    @com.google.gson.annotations.SerializedName("image_url") val imageUrl: String? = null
) : Parcelable
