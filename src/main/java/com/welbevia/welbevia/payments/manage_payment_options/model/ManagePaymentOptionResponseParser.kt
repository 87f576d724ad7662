/*
 * Reads success.data from a response string and builds ManagePaymentOptionResponseModel from its
 * payment_options array. Each element is decoded with a Gson instance that routes
 * PaymentsItemBaseModel through ManagePaymentOptionTypeDeserializer. A missing or JSON null
 * payment_options gives a null list, while an empty array gives an empty list.
 */
package com.welbevia.welbevia.payments.manage_payment_options.model

import com.google.gson.GsonBuilder
import com.welbevia.welbevia.payments.manage_payment_options.deserializer.ManagePaymentOptionTypeDeserializer
import com.welbevia.welbevia.payments.manage_payment_options.deserializer.PaymentsItemBaseModel
import org.json.JSONObject

object ManagePaymentOptionResponseParser {

    fun parseManagePaymentOptions(response: String?): ManagePaymentOptionResponseModel {
        val data = JSONObject(response).getJSONObject("success").getJSONObject("data")
        val paymentsList = if (data.isNull("payment_options").not()) {
            val jsonArray = data.getJSONArray("payment_options")
            val gson =
                    GsonBuilder().registerTypeAdapter(PaymentsItemBaseModel::class.java, ManagePaymentOptionTypeDeserializer())
                            .create()
            val array = arrayListOf<PaymentsItemBaseModel>()
            (0 until jsonArray.length()).forEach { i ->
                val jsonObject = jsonArray.getJSONObject(i)
                val base = gson.fromJson(jsonObject.toString(), PaymentsItemBaseModel::class.java)
                // Null decode results are skipped, and an element that is not a JSON object makes
                // getJSONObject throw.
                base?.let(array::add)
            }
            array
        } else {
            null
        }
    return ManagePaymentOptionResponseModel(paymentsList)
    }
}
