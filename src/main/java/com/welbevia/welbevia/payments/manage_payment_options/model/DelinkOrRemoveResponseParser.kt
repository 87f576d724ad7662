/*
 * Turns a delink or remove response into DelinkOrRemoveResponseModel by reading the object at
 * success.data and pulling out three optional parts. These are a payment options list decoded
 * through ManagePaymentOptionTypeDeserializer, a message dialog decoded with plain Gson, and a
 * delink status flag. Each part is null when its key is missing or set to JSON null.
 */
package com.welbevia.welbevia.payments.manage_payment_options.model

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.welbevia.welbevia.payments.manage_payment_options.deserializer.ManagePaymentOptionTypeDeserializer
import com.welbevia.welbevia.payments.manage_payment_options.deserializer.PaymentsItemBaseModel
import org.json.JSONObject

object DelinkOrRemoveResponseParser {
    fun parseDelinkOrRemoveResponse(response: String?): DelinkOrRemoveResponseModel {
        // A missing success or data object throws JSONException here.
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
                // Items that Gson decodes to null are dropped, so the list can be shorter than the
                // JSON array.
                base?.let(array::add)
            }
            array
        } else {
            null
        }
        val messageModel = if(data.isNull("message_dialog").not()) {
            val obj = data.getJSONObject("message_dialog").toString()
            Gson().fromJson(obj, DelinkDialogModel::class.java)
        } else {
            null
        }
        val status = if(data.isNull("delink_status").not()) {
            data.getBoolean("delink_status")
        } else {
            null
        }
        return DelinkOrRemoveResponseModel(paymentsList, messageModel, status)
    }
}
