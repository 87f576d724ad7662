/*
 * Carries the checkout gateway public key, read from the checkout_gateway_public_key JSON field.
 */
package com.welbevia.welbevia.ucshared.models.appconfig

import com.google.gson.annotations.SerializedName

data class CheckoutGatewaySdk(
        @SerializedName("checkout_gateway_public_key") val checkoutGatewayPublicKey: String
)
