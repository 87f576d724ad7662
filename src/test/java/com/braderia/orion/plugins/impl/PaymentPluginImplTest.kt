package com.braderia.orion.plugins.impl

import androidx.fragment.app.FragmentActivity
import com.braderia.ucpaymentmodule.PaymentCallback
import com.braderia.ucpaymentmodule.UcDortarixManager
import com.google.gson.Gson
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.data.impl.ProcessPaymentPluginData
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * JS pays through the payment plugin: the gateway SDK (the stand-in, which answers unpaid) is
 * initiated as at app start, and a UPI payment JS hands the plugin comes back failed for its
 * request id.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentPluginImplTest {

    @Test
    fun upiPaymentThroughTheGatewayComesBackUnpaid() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        UcDortarixManager.initiatePaymentSDK(activity,
            "{\"requestId\":\"init_1\",\"service\":\"in.dortarix.hyperpay\",\"payload\":{\"action\":\"initiate\",\"customerId\":\"c_1\",\"merchantId\":\"welbevia\"}}",
            true, object : PaymentCallback {}, null)
        val data = Gson().fromJson("{\"gateway\":\"DORTARIX\",\"useNative\":false,\"data\":{\"requestId\":\"pay_7\"," +
            "\"service\":\"in.dortarix.hyperpay\",\"payload\":{\"action\":\"upiTxn\",\"orderId\":\"order_7\",\"custVpa\":\"me@okbank\"}}}",
            ProcessPaymentPluginData::class.java)
        var answer: String? = null
        var error: String? = null

        PaymentPluginImpl.processPayment(activity, data, object : PluginCallback<String, String> {
            override fun success(response: String) { answer = response }
            override fun error(e: String) { error = e }
        })

        assertNull(error)
        val result = JSONObject(answer!!).getJSONObject("payload")
        assertEquals("failed", result.getString("status"))
        assertEquals("pay_7", result.getString("requestId"))
        assertEquals("upiTxn", result.getString("action"))
    }
}
