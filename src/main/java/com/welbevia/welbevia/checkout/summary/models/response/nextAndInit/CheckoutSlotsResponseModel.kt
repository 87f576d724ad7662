/*
 * Gson fills two private nullable fields: the "response" object as slot data and "data" as
 * checkout response data. Either field stays null if its key is missing.
 */
package com.welbevia.welbevia.checkout.summary.models.response.nextAndInit

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.checkout.scheduler.models.SlotsApiResponseModel
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel

class CheckoutSlotsResponseModel: ResponseBaseModel() {
    @SerializedName("response")
    private var slotsResponse: SlotsApiResponseModel? = null
    @SerializedName("data")
    private var data: CheckoutResponseData? = null
}
