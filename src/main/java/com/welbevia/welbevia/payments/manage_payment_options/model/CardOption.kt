package com.welbevia.welbevia.payments.manage_payment_options.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A saved card in the manage-payment-options list: what its row shows and the ids a removal sends.
 */
@Parcelize
data class CardOption(
    @com.google.gson.annotations.SerializedName("card_id") val cardId: Int? = null,
    @com.google.gson.annotations.SerializedName("card_number") val cardNumber: String? = null,
    @com.google.gson.annotations.SerializedName("card_token") val cardToken: String? = null,
    @com.google.gson.annotations.SerializedName("title") val title: String? = null,
    @com.google.gson.annotations.SerializedName("subtitle") val subtitle: String? = null,
    @com.google.gson.annotations.SerializedName("image_url") val imageUrl: String? = null
) : Parcelable
