/*
 * Converts a process-payment request map from React Native into ProcessPaymentPluginData. The top
 * level supplies gateway, an optional redirectUrl and useNative. The optional data map is unpacked
 * into a PaymentProcessPayload of card, wallet, EMI, mandate and offer fields, then wrapped with
 * requestId and service. Inside the payload only action and orderId are required; every other
 * payload field is read with an OrNull extension and may be null.
 */
package com.welbevia.reactnative.processor.impl

import com.facebook.react.bridge.ReadableMap
import com.welbevia.plugins.data.impl.PaymentProcessPayload
import com.welbevia.plugins.data.impl.ProcessPaymentPayloadWrapper
import com.welbevia.plugins.data.impl.ProcessPaymentPluginData

class ProcessPaymentDataProcessor {

    fun parseProcessPayment(
        readableMap: ReadableMap
    ) : ProcessPaymentPluginData {
        // A null gateway throws NullPointerException through !!.
        val gateway: String = readableMap.getString("gateway")!!
        // This top-level redirectUrl is separate from the payload's own redirectUrl key read
        // further down; both are kept.
        val redirectUrl = readableMap.getStringOrNull("redirectUrl")
        var data: ProcessPaymentPayloadWrapper? = null
        // An absent useNative defaults to false.
        val useNative: Boolean = readableMap.getBooleanOrNull("useNative") ?: false
        // Without a data key, data stays null and the result carries only the top-level fields.
        val dataMap = readableMap.getMapOrNull("data")
        if (dataMap != null) {
            // requestId and service use the plain getter rather than the OrNull variant.
            val requestId = dataMap.getString("requestId")
            val service = dataMap.getString("service")
            val payloadMap = dataMap.getMap("payload")
            // When data is present, a null payload map, action or orderId throws
            // NullPointerException through !!. After this line the compiler smart-casts payloadMap
            // to non-null, so the later reads need no safe call.
            val action: String = payloadMap?.getString("action")!!
            val orderId: String = payloadMap.getString("orderId")!!
            val custVpa: String? = payloadMap.getStringOrNull("custVpa")
            val displayNote: String? = payloadMap.getStringOrNull("displayNote")
            val clientAuthToken: String? = payloadMap.getStringOrNull("clientAuthToken")
            val paymentMethod: String? = payloadMap.getStringOrNull("paymentMethod")
            val payWithApp: String? = payloadMap.getStringOrNull("payWithApp")
            val cardNumber: String? = payloadMap.getStringOrNull("cardNumber")
            val cardExpMonth: String? = payloadMap.getStringOrNull("cardExpMonth")
            val cardExpYear: String? = payloadMap.getStringOrNull("cardExpYear")
            val cardSecurityCode: String? = payloadMap.getStringOrNull("cardSecurityCode")
            val cardBin: String? = payloadMap.getStringOrNull("cardBin")
            val authType: String? = payloadMap.getStringOrNull("authType")
            val emiBank: String? = payloadMap.getStringOrNull("emiBank")
            val cardToken: String? = payloadMap.getStringOrNull("cardToken")
            val nameOnCard: String? = payloadMap.getStringOrNull("nameOnCard")
            val emiType: String? = payloadMap.getStringOrNull("emiType")
            // emiTenure is the only integer field. It and the Boolean fields below stay null when
            // their key is absent.
            val emiTenure: Int? = payloadMap.getIntOrNull("emiTenure")
            val directWalletToken: String? = payloadMap.getStringOrNull("directWalletToken")
            val sdkPresent: String? = payloadMap.getStringOrNull("sdkPresent")
            val saveToLocker: Boolean? = payloadMap.getBooleanOrNull("saveToLocker")
            val showLoader: Boolean? = payloadMap.getBooleanOrNull("showLoader")
            val upiSdkPresent: Boolean? = payloadMap.getBooleanOrNull("upiSdkPresent")
            val isEmi: Boolean? = payloadMap.getBooleanOrNull("isEmi")
            // endUrls, allowedMethods and offers are each converted with toArrayList, or stay null
            // when their key is absent.
            val endUrls = payloadMap.getArrayOrNull("endUrls")?.toArrayList()
            val walletName = payloadMap.getStringOrNull("walletName")
            val walletId = payloadMap.getStringOrNull("walletId")
            val paymentMethodType = payloadMap.getStringOrNull("paymentMethodType")
            val application = payloadMap.getStringOrNull("application")
            val allowedMethods = payloadMap.getArrayOrNull("allowedMethods")?.toArrayList()
            val amount = payloadMap.getStringOrNull("amount")
            // This value goes into the payload, while the top-level redirectUrl goes into the
            // plugin data.
            val payloadRedirectUrl = payloadMap.getStringOrNull("redirectUrl")
            val shouldCreateMandate = payloadMap.getBooleanOrNull("shouldCreateMandate")
            val tokenize = payloadMap.getBooleanOrNull("tokenize")
            val mandateType = payloadMap.getStringOrNull("mandateType")
            val offers = payloadMap.getArrayOrNull("offers")?.toArrayList()
            // The arguments are positional and their order differs from the read order:
            // allowedMethods comes before application, and authType and amount come late, just
            // before the mandate fields. Any change must follow the constructor's parameter order.
            val payload = PaymentProcessPayload(
                action, orderId, custVpa, displayNote, clientAuthToken, paymentMethod, payWithApp,
                cardNumber, cardExpMonth, cardExpYear, cardSecurityCode, cardBin, emiBank, cardToken,
                nameOnCard, emiType, emiTenure, directWalletToken, sdkPresent, saveToLocker,
                showLoader, upiSdkPresent, isEmi, endUrls, allowedMethods, application, walletName,
                walletId, paymentMethodType, payloadRedirectUrl, authType, amount,
                shouldCreateMandate, tokenize, mandateType, offers
            )
            // The third wrapper argument is null here, whereas the options-provider processor
            // passes betaAssets in that slot.
            data = ProcessPaymentPayloadWrapper(requestId, service, null, payload)
        }
        return ProcessPaymentPluginData(gateway, useNative, redirectUrl, data)
    }
}
