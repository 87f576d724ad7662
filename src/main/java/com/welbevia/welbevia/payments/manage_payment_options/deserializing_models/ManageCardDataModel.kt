package com.welbevia.welbevia.payments.manage_payment_options.deserializing_models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.payments.manage_payment_options.model.CardOption
import kotlinx.android.parcel.Parcelize

/**
 * The data of a "card" payment-options entry: its title, payment mode and the saved cardOptions.
 */
@Parcelize
data class ManageCardDataModel(
  @SerializedName("payment_mode")
  val paymentMode: String?,
  @SerializedName("title")
  val title: String?,
  @SerializedName("options")
  val cardOptions: ArrayList<CardOption>?
) : Parcelable
