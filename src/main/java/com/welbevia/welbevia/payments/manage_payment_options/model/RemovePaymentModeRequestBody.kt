/*
 * Request body naming a payment mode to remove, serialized with device and app version details
 * handled by BodyBaseModel.
 */
package com.welbevia.welbevia.payments.manage_payment_options.model

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.postbox.BodyBaseModel

/**
 * The identifiers are all nullable, so callers set only those that fit the mode; customerId
 * defaults to null. The last three values are plain parameters passed to the parent constructor.
 */
class RemovePaymentModeRequestBody(
    @SerializedName("payment_mode") private val paymentMode: String?,
    @SerializedName("gateway_id") private val gatewayId: Int?,
    @SerializedName("wallet_id") private val walletId: String?,
    @SerializedName("card_token") private val cardToken: String?,
    @SerializedName("customer_id") private var customerId: String? = null,
    @SerializedName("upi_id") private var upiId: ArrayList<Int>?,
    mDeviceId: String,
    mVersionName: String,
    mVersionCode: String

) : BodyBaseModel(mDeviceId, mVersionName, mVersionCode )
