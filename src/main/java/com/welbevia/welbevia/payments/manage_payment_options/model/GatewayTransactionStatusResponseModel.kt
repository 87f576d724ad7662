/*
 * Holds a gateway transaction status response whose JSON "success" object maps to a nullable
 * field.
 */
package com.welbevia.welbevia.payments.manage_payment_options.model

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel code from the constructor property.
 */
@Parcelize
data class GatewayTransactionStatusResponseModel(
  @SerializedName("success") private var success: Success?
) :
  ResponseBaseModel() {

}
