/*
 * Wraps a checkout summary API reply on top of ResponseBaseModel, with the request action and
 * response data types imported under alias names.
 */
package com.welbevia.welbevia.checkout.summary.models.response

import com.welbevia.welbevia.checkout.summary.models.request.CheckoutActionRequest as CheckoutSummaryAction
import com.welbevia.welbevia.checkout.summary.models.response.nextAndInit.CheckoutResponse as CheckoutSummaryData
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel

class CheckoutSummaryResponse : ResponseBaseModel() {
  @SerializedName("action")
  private var action: CheckoutSummaryAction? = null

  @SerializedName("response")
  var response: CheckoutSummaryData? = null
    /**
     * Outside code can read response but not assign it; Gson sets it by reflection.
     */
    private set
}
