/*
 * Gson request body carrying a transaction id, plus the device id and app version fields that are
 * passed up to the shared base model.
 */
package com.welbevia.welbevia.payments.postbox.request

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import com.welbevia.welbevia.ucshared.models.postbox.BodyBaseModel as BaseRequestModel

@Keep
class GatewayTransactionStatusRequestModel(
    @Expose @SerializedName("transaction_id") private val transaction_id: String?,
    mDeviceId: String,
    mVersionName: String,
    mVersionCode: String
) : BaseRequestModel(mDeviceId, mVersionName, mVersionCode)
