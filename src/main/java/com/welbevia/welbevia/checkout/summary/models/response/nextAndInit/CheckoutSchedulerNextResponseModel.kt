/*
 * Gson fills two private nullable fields from the "response" and "action" keys, typed through the
 * import aliases as CheckoutResponse and CheckoutActionRequest. Each field stays null when its key
 * is absent.
 */
package com.welbevia.welbevia.checkout.summary.models.response.nextAndInit

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel
import com.welbevia.welbevia.checkout.summary.models.request.CheckoutActionRequest as CheckoutAction
import com.welbevia.welbevia.checkout.summary.models.response.nextAndInit.CheckoutResponse as SchedulerNextResponse

class CheckoutSchedulerNextResponseModel: ResponseBaseModel() {
    @SerializedName("response")
    private var response: SchedulerNextResponse? = null
    @SerializedName("action")
    private var action: CheckoutAction? = null
}
