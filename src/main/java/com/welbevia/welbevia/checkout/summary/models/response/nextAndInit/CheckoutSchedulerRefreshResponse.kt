/*
 * Gson maps a refresh reply's "response" object into refreshResponse, which is declared as a
 * non-null ScreenData.
 */
package com.welbevia.welbevia.checkout.summary.models.response.nextAndInit

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel

class CheckoutSchedulerRefreshResponse(
    @SerializedName("response")
    val refreshResponse: ScreenData): ResponseBaseModel()
