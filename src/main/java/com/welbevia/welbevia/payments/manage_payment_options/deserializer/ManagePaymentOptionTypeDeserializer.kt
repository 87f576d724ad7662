package com.welbevia.welbevia.payments.manage_payment_options.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.welbevia.welbevia.payments.manage_payment_options.deserializing_models.ManageCardItemModel
import com.welbevia.welbevia.payments.manage_payment_options.deserializing_models.ManageUpiItemModel
import com.welbevia.welbevia.payments.manage_payment_options.deserializing_models.ManageWalletItemModel
import com.welbevia.welbevia.payments.manage_payment_options.model.PaymentOptionType
import com.welbevia.welbevia.ucshared.helpers.RequiredFieldDeserializer
import java.lang.reflect.Type

/**
 * Picks the concrete model from the JSON "key" field, then hands the element to
 * RequiredFieldDeserializer for that type.
 */
class ManagePaymentOptionTypeDeserializer : JsonDeserializer<PaymentsItemBaseModel> {

    /**
     * Gson deserialize method which alters deserialization based on the response
     * @param json element to be deserialized
     * @param typeOfT Type in which the element is to be deserialized
     * @param context Context of the whole Json Tree
     * @return PaymentsItemBaseModel root class of deserialized element
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): PaymentsItemBaseModel? {

        var reportElementType: Type? = null
        // Throws if the element is not a JSON object. A missing "key" gives null.
        val key = json?.asJsonObject?.get("key")?.asString

        // A key matching none of the three options leaves the type null, so the `!!` below throws
        // NullPointerException.
        when (key) {
            // The anonymous TypeToken subclass keeps the generic type available at runtime.
            PaymentOptionType.UPI.key -> reportElementType =
                    object : TypeToken<ManageUpiItemModel>() {
                    }.type
            PaymentOptionType.WALLET.key -> reportElementType =
                    object : TypeToken<ManageWalletItemModel>() {
                    }.type
            PaymentOptionType.CARD.key -> reportElementType =
                    object : TypeToken<ManageCardItemModel>() {
                    }.type
        }

        val requiredFieldsDeserializer = RequiredFieldDeserializer<Any>()

        // A null json or context also throws here. A non-null result that is not a
        // PaymentsItemBaseModel throws ClassCastException.
        return requiredFieldsDeserializer.deserialize(
            json!!,
            reportElementType!!,
            context!!
        ) as PaymentsItemBaseModel?
    }
}
