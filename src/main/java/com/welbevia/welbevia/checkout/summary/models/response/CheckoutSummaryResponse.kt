package com.welbevia.welbevia.checkout.summary.models.response

import app.checkout.summary.models.action.CheckoutSummaryAction
import app.checkout.summary.models.data.CheckoutSummaryData
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel

/**
 * Gson fills both fields by reflection despite private access; outside code can only read
 * response.
 */
class CheckoutSummaryResponse : ResponseBaseModel() {
  @SerializedName("action")
  private var action: CheckoutSummaryAction? = null

  @SerializedName("response")
  var response: CheckoutSummaryData? = null
    private set
}
