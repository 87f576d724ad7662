/*
 * Gson maps the "response" and "data" keys into two private nullable fields. The response field is
 * typed as this same class, so Gson parses that nested object with these same two keys.
 */
package com.welbevia.welbevia.checkout.summary.models.response.nextAndInit

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel

class SchedulerNextResponseModel: ResponseBaseModel() {
    @SerializedName("response")
    private var response: SchedulerNextResponseModel? = null
    @SerializedName("data")
    private var data: CheckoutResponseData? = null
}
