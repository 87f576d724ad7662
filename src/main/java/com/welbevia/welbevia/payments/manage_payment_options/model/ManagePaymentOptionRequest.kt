/*
 * Network request for the payment options list. It sends the given JSONObject body, which may be
 * null, and the headers through Request2, then turns the raw response into a typed model with
 * ManagePaymentOptionResponseParser.
 */
package com.welbevia.welbevia.payments.manage_payment_options.model

import com.welbevia.postoffice.client.Request2
import com.welbevia.postoffice.client.RequestContractBaseModel
import org.json.JSONObject

class ManagePaymentOptionRequest(
        headers: MutableMap<String, String>,
        body: JSONObject?,
        requestContract: RequestContractBaseModel<ManagePaymentOptionResponseModel>
) : Request2<ManagePaymentOptionResponseModel>(requestContract, body, headers) {

    /**
     * Throws if success.data is absent.
     */
    override fun parseResponse(response: String?): ManagePaymentOptionResponseModel {
        return ManagePaymentOptionResponseParser.parseManagePaymentOptions(response)
    }
}
