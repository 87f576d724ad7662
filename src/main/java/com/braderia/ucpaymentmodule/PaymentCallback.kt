/*
 * Receives payment events, failures and results; every method defaults to a no-op.
 */
package com.braderia.ucpaymentmodule

import org.json.JSONObject

interface PaymentCallback {
    fun onEvent(obj: JSONObject?, event: String?) {}
    fun onFailure(x: String) {}
    fun onSuccess(x: String) {}
}
