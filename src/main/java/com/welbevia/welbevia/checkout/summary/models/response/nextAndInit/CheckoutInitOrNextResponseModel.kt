/*
 * Gson maps the "response" key into checkoutResponse and the "data" key into a private property,
 * so only checkoutResponse is readable from outside.
 */
package com.welbevia.welbevia.checkout.summary.models.response.nextAndInit

import android.annotation.SuppressLint
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel

@SuppressLint("ParcelCreator")
class CheckoutInitOrNextResponseModel(
    @SerializedName("response")
    val checkoutResponse: CheckoutResponse,
    @SerializedName("data")
    private val checkoutResponseData: CheckoutResponseData): ResponseBaseModel()
