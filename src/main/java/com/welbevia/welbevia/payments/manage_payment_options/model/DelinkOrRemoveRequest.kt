/*
 * Builds a network request whose JSON body is the Gson serialization of a
 * RemovePaymentModeRequestBody, and hands the raw response text to DelinkOrRemoveResponseParser to
 * get the typed result.
 */
package com.welbevia.welbevia.payments.manage_payment_options.model

import com.google.gson.Gson
import com.welbevia.postoffice.client.Request2
import com.welbevia.postoffice.client.RequestContractBaseModel
import org.json.JSONObject

class DelinkOrRemoveRequest(body: RemovePaymentModeRequestBody,
                            headers: MutableMap<String, String>,
                            requestContract: RequestContractBaseModel<DelinkOrRemoveResponseModel>)
    : Request2<DelinkOrRemoveResponseModel>
(requestContract, JSONObject(Gson().toJson(body)),  headers) {

    /**
     * Parsing throws JSONException when the response lacks success.data, instead of returning an
     * empty model.
     */
    override fun parseResponse(response: String?): DelinkOrRemoveResponseModel {
        return DelinkOrRemoveResponseParser.parseDelinkOrRemoveResponse(response)
    }
}
