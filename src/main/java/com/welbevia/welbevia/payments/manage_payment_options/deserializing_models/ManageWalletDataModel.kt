package com.welbevia.welbevia.payments.manage_payment_options.deserializing_models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.payments.manage_payment_options.model.WalletOption
import kotlinx.android.parcel.Parcelize

/**
 * The data of a "wallet" payment-options entry: its title, payment mode and the saved wallets.
 */
@Parcelize
data class ManageWalletDataModel(
  @SerializedName("payment_mode")
  val paymentMode: String?,
  @SerializedName("title")
  val title: String?,
  @SerializedName("options")
  val wallets: ArrayList<WalletOption>?
) : Parcelable
